/*
 * Maps an XML element with two optional attributes, embed and show, onto a boolean and an int
 * code, and writes them back on an element with no children. readElement takes the attributes
 * through readAttributes, then skips every child subtree, so only attributes are kept.
 * writeElement emits an attribute only when its value differs from the matching default constant.
 * The nested Consumer, Handler and Factory delegates wrap a call that takes or makes an
 * OleSettings so that it runs through AsyncInvoker: begin starts it and end completes it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;

public class OleSettings extends ElementBase2
{
    /**
     * Parsed with ValueConverter.toBoolean and written back as "1" or "0".
     */
    private boolean embed;
    /**
     * Integer code from ShowConverter.parse; ShowConverter.format turns it back into attribute
     * text.
     */
    private int show;

    public static final boolean DEFAULT_EMBED = false;
    /**
     * Computed once at class load by parsing "all"; writeElement omits show whenever it equals
     * this code, so a stored "all" never appears in output.
     */
    public static final int DEFAULT_SHOW = ShowConverter.parse("all");

    /**
     * Position 0 is embed and 1 is show, and readAttributes switches on these positions, so
     * reordering the names changes which field an attribute sets.
     */
    private static final NameLookup attributeNames = new NameLookup("embed", "show");

    /**
     * The local name is captured first because the reader moves onto child nodes inside the loop,
     * and the end-tag test must match this element's own name. A self-closing element returns
     * right after its attributes.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String selfName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Set after skip(), which already leaves the reader past the skipped subtree; the next
        // loop test then bypasses read() so the following node is not lost, and isEof stops the
        // loop if skip reached the end of input.
        boolean expr = false;
        while ((expr && !reader.isEof()) || reader.read())
        {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), selfName))
                break;

            expr = false;

            // 1: start element
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // The switch has only a default branch, so every child element is skipped with its
                // subtree, whatever its name.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        expr = true;
                        break;
                }
            }
        }
    }

    /**
     * Namespace declarations carrying the xmlns prefix are passed over, and a name outside
     * attributeNames leaves both fields unchanged.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
                case 0: // embed
					embed = ValueConverter.toBoolean(reader.getValue());
                    break;
                case 1: // show
					show = ShowConverter.parse(reader.getValue());
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, so isEmptyElement and
        // read in readElement act on the element itself.
        reader.moveToElement();
    }

    public OleSettings(XmlReader reader)
    {
        super(reader);
    }

    public OleSettings()
    {
    }

    @Override protected void reset()
    {
    }

    @Override protected void initCallbacks()
    {
    }

    /**
     * Assigns both defaults, overwriting whatever the fields hold at that moment.
     */
    @Override protected void finish()
    {
        embed = DEFAULT_EMBED;
        show = DEFAULT_SHOW;
    }

    /**
     * For example, embed true with show equal to DEFAULT_SHOW writes a start and end tag carrying
     * only embed="1".
     */
    @Override public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        if (embed != DEFAULT_EMBED)
            writer.writeAttributeString("embed", embed ? "1" : "0");
        if (show != DEFAULT_SHOW)
            writer.writeAttributeString("show", ShowConverter.format(show));

        writer.writeEndElement();
    }

    public boolean isEmbed() { return embed; }

    public void setEmbed(boolean value) { embed = value; }

    public int getShow() { return show; }

    public void setShow(int value) { show = value; }

    public abstract static class Consumer extends MulticastDelegate
    {
        /**
         * Captures value in an AsyncCall whose invoke calls apply, and hands it to
         * AsyncInvoker.beginInvoke; the returned AsyncResult is what end expects.
         */
        public final AsyncResult begin(final OleSettings value, StreamContext asyncContext, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, asyncState)
            {
                @Override
                public void invoke()
                {
                    Consumer.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult asyncTask)
        {
            AsyncInvoker.endInvoke(this, asyncTask);
        }

        public abstract void apply(OleSettings value);
    }

    /**
     * Same shape as Consumer: begin schedules apply(value), end completes it through
     * AsyncInvoker.endInvoke.
     */
    public abstract static class Handler extends MulticastDelegate
    {
        public final AsyncResult begin(final OleSettings value, StreamContext asyncContext, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, asyncState)
            {
                @Override
                public void invoke()
                {
                    Handler.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult asyncTask)
        {
            AsyncInvoker.endInvoke(this, asyncTask);
        }

        public abstract void apply(OleSettings value);
    }

    public abstract static class Factory extends MulticastDelegate
    {
        public final AsyncResult begin(StreamContext asyncContext, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, asyncState)
            {
                @Override
                public void invoke()
                {
                    // The new object is stored with pushResult so that end can read it back after
                    // the call completes.
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }

        /**
         * Completes the call started by begin, then returns the object that invoke pushed, read
         * through peekResult and cast to OleSettings.
         */
        public final OleSettings end(AsyncResult asyncTask)
        {
            AsyncInvoker.endInvoke(this, asyncTask);
            return (OleSettings)peekResult();
        }

        public abstract OleSettings create();
    }
}
