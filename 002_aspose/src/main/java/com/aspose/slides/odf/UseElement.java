/*
 * Reads and writes an XML element that carries an xlink reference made of href, type and actuate
 * attributes. readAttributes turns xlink:type and xlink:actuate into ints through
 * LinkTypeConverter and ActuateCodec, and readElement skips any child elements. reset sets
 * defaults of typeSimple and 0, and writeElement leaves out each attribute whose value equals its
 * default, so only non-default values appear beside xlink:href. ReadAction, WriteAction and
 * CreateAction wrap a run or create method for AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 Element holding an xlink reference (href, type and actuate).
*/
public class UseElement extends ElementBase2
{
    /**
     * The default type is whatever LinkTypeConverter returns for "simple", worked out once when
     * the class loads.
     */
    public static final int typeSimple = LinkTypeConverter.parse("simple");
    public static final int typeNone = 0;

    @Override
    protected void readElement(XmlReader reader) {
        // The name is read before the attributes so the loop can later recognise this element's
        // own end tag.
        String startName = reader.getName();
        readAttributes(reader);

        // A self-closing element has no end tag, so only its attributes are read.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // Because skip() leaves the reader on the following node, the flag stops that node from
        // being passed over by an extra read().
        while ((skipped && !reader.isEof()) || reader.read()) {
            // node type 15 closes an element, 1 opens one
            if (reader.getNodeType() == XmlNodeType.EndElement &&
                    StringHelper.areEqual(reader.getName(), startName)) {
                break;
            }
            skipped = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // The switch only has a default branch, so every child element is skipped whatever its
            // name.
            switch (xlinkAttributes.indexOf(reader.getName())) {
            default:
                reader.skip();
                skipped = true;
            }
        }
    }

    /**
     * Index 0 sets href as given, index 1 parses type and index 2 parses actuate; other
     * attributes, and those with the "xmlns" prefix, are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (xlinkAttributes.indexOf(getAttributeName(reader))) {
            case 0:
                href = reader.getValue();
                break;
            case 1:
                // For example, xlink:type="simple" parses to typeSimple, which writeElement later
                // omits as the default.
                type = LinkTypeConverter.parse(reader.getValue());
                break;
            case 2:
                actuate = ActuateCodec.parse(reader.getValue());
                break;
            }
        }

        // The reader must return to the element node before readElement asks isEmptyElement or
        // reads further.
        reader.moveToElement();
    }

    public UseElement(XmlReader reader) {
        super(reader);
    }

    public UseElement() {
    }

    @Override
    protected void reset() {
        // These defaults are the values writeElement leaves out, so an element never given a type
        // or actuate writes only xlink:href.
        type = typeSimple;
        actuate = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String name)
    {
        writer.writeStartElement(namespace, name, null);
        // xlink:href is written without a null check, unlike type and actuate.
        writer.writeAttributeString("xlink:href", href);
        // Only a type other than typeSimple is formatted back to text, so a default type never
        // appears in the output.
        if (type != typeSimple)
        {
            writer.writeAttributeString("xlink:type", LinkTypeConverter.format(type));
        }
        // An actuate of 0 is the default and is not written.
        if (actuate != 0)
        {
            writer.writeAttributeString("xlink:actuate", ActuateCodec.format(actuate));
        }
        writer.writeEndElement();
    }

    /// href attribute value.
    private String href;
    public String getHref() { return href; }
    public void setHref(String value) { href = value; }

    /// type attribute value.
    private int type;
    public int getType() { return type; }
    public void setType(int value) { type = value; }

    /// actuate attribute value.
    private int actuate;
    public int getActuate() { return actuate; }
    public void setActuate(int value) { actuate = value; }

    /**
     * Positions 0, 1 and 2 fix the case numbers used in readAttributes.
     */
    private static final StringSwitchMap xlinkAttributes;
    static {
        xlinkAttributes = new StringSwitchMap
            ("xlink:href", "xlink:type", "xlink:actuate"
            );
    }

    /**
     * begin passes run(element) to AsyncInvoker.beginInvoke and returns the handle, which end then
     * gives to AsyncInvoker.endInvoke.
     */
    public static abstract class ReadAction extends MulticastDelegate
    {
        public abstract void run(UseElement element);

        public final AsyncResult begin(UseElement element, StreamContext result, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, result, state)
            {
                @Override
                public void invoke() { ReadAction.this.run(element); }
            });
        }

        public final void end(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    public static abstract class WriteAction extends MulticastDelegate
    {
        public abstract void run(UseElement element);

        public final AsyncResult begin(UseElement element, StreamContext result, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, result, state)
            {
                @Override
                public void invoke() { WriteAction.this.run(element); }
            });
        }

        public final void end(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    /**
     * The invoked call stores create()'s result with pushResult, and end reads it with peekResult
     * and casts it to UseElement.
     */
    public static abstract class CreateAction extends MulticastDelegate
    {
        public abstract UseElement create();

        public final AsyncResult begin(StreamContext result, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, result, state)
            {
                @Override
                public void invoke() { CreateAction.this.pushResult(CreateAction.this.create()); }
            });
        }

        public final UseElement end(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
            return (UseElement)peekResult();
        }
    }
}
