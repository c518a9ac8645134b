/*
 * Maps a hyperlink element's attributes to fields: the link target, link type, show mode, section
 * name and filter name. Child content is not kept. `readElement` reads the attributes, then skips
 * every child node up to the end tag with the element's own name. `writeElement` writes each
 * string attribute only when it is non-null, and each int attribute only when it differs from its
 * default; that default comes from `reset`. The int codes come from LinkTypeConverter and
 * LinkShowConverter, which both parse them from text and format them back to text. The nested
 * Applier, Updater and Computer delegates add AsyncInvoker-based begin/end calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.LinkShowConverter;

public class Hyperlink extends com.aspose.slides.odf.ElementBase2
{
    private String href;

    /**
     * The integer code produced by `LinkTypeConverter.parse`; it is written only when it differs
     * from DEFAULT_TYPE.
     */
    private int type;

    /**
     * The integer code produced by `LinkShowConverter.parse`; 0 counts as the default and is never
     * written.
     */
    private int show;

    private String sectionName;

    private String filterName;

    /**
     * The code for "simple"; for example, reading `xlink:type="simple"` and writing it back drops
     * the attribute, because it equals this default.
     */
    public static final int DEFAULT_TYPE = LinkTypeConverter.parse("simple");

    public static final int DEFAULT_SHOW = 0;

    /**
     * The position in this list is the case number in `readAttributes`: 0 href, 1 type, 2 show, 3
     * section-name, 4 filter-name.
     */
    private static final NameIndex attributeNames = new NameIndex("xlink:href",
        "xlink:type",
        "xlink:show",
        "text:section-name",
        "text:filter-name");

    @Override
    protected void readElement(XmlReader reader)
    {
        // The loop compares against this name to stop only at this element's closing tag.
        String elementName = reader.getName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading is complete once the
        // attributes are done.
        if (reader.isEmptyElement())
            return;
        boolean isEndRead = false;
        do
        {
            // If the last pass skipped a child, the reader has already moved and `hasNext()` is
            // bypassed; otherwise it advances, and reaching the end of input returns.
            if (isEndRead && !reader.isEnd()
                || reader.hasNext())
            {
            }
            else
            {
                return;
            }
            isEndRead = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Every child element goes to default and is skipped with its subtree; here
                // `break` leaves only the switch, and since the body ends there, the while test
                // runs next just as a `continue` would. Text nodes are not collected.
                switch (attributeNames.indexOf(reader.getName()))
                {
                default:
                    reader.skip();
                    isEndRead = true;
                    break;
                }
            }
        }
        // stop at the end node (type 15) that closes this element
        while (reader.getNodeType() != XmlNodeType.EndElement
            || !StringHelper.isEqual(reader.getName(), elementName));
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            // Any name not in the table gives no matching case and is ignored.
            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
            case 0:
                this.href = reader.getAttributeValue();
                break;

            case 1:
                // The string is turned into the int code that `writeElement` compares against
                // DEFAULT_TYPE.
                this.type = LinkTypeConverter.parse(reader.getAttributeValue());
                break;

            case 2:
                this.show = LinkShowConverter.parse(reader.getAttributeValue());
                break;

            case 3:
                this.sectionName = reader.getAttributeValue();
                break;

            case 4:
                this.filterName = reader.getAttributeValue();
                break;
            }
        }
        // This returns the reader to the element node so `isEmptyElement` looks at the element,
        // not its last attribute.
        reader.moveToElement();
    }

    public Hyperlink(XmlReader reader)
    {
        super(reader);
    }

    public Hyperlink()
    {
    }

    @Override
    protected void reset()
    {
        // Only the two int fields get defaults; the string fields keep their values, so a new
        // object leaves them null and unwritten.
        this.type = DEFAULT_TYPE;
        this.show = DEFAULT_SHOW;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (this.href != null)
            writer.writeAttribute("xlink:href", this.href);
        // Formatting goes through the same converter that parsed the value, so a non-default type
        // is written back as text.
        if (this.type != DEFAULT_TYPE)
            writer.writeAttribute("xlink:type", LinkTypeConverter.format(this.type));
        if (this.show != DEFAULT_SHOW)
            writer.writeAttribute("xlink:show", LinkShowConverter.format(this.show));
        if (this.sectionName != null)
            writer.writeAttribute("text:section-name", this.sectionName);
        if (this.filterName != null)
            writer.writeAttribute("text:filter-name", this.filterName);
        // The element is always written with attributes only, since no content was stored.
        writer.writeEndElement();
    }

    public String getHref()
    {
        return this.href;
    }

    public void setHref(String value)
    {
        this.href = value;
    }

    public int getType()
    {
        return this.type;
    }

    public void setType(int value)
    {
        this.type = value;
    }

    public int getShow()
    {
        return this.show;
    }

    public void setShow(int value)
    {
        this.show = value;
    }

    public String getSectionName()
    {
        return this.sectionName;
    }

    public void setSectionName(String value)
    {
        this.sectionName = value;
    }

    public String getFilterName()
    {
        return this.filterName;
    }

    public void setFilterName(String value)
    {
        this.filterName = value;
    }

    /**
     * Each begin method submits a call on the given object through AsyncInvoker with a context and
     * state; the paired end method completes it from its AsyncResult.
     */
    public abstract static class Applier extends MulticastDelegate
    {
        public abstract void apply(Hyperlink obj);

        public final AsyncResult beginApply(final Hyperlink obj,
            StreamContext context,
            Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Applier.this.apply(obj);
                }
            });
        }

        public final void endApply(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class Updater extends MulticastDelegate
    {
        public abstract void update(Hyperlink obj);

        public final AsyncResult beginUpdate(final Hyperlink obj,
            StreamContext context,
            Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Updater.this.update(obj);
                }
            });
        }

        public final void endUpdate(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class Computer extends MulticastDelegate
    {
        public abstract Hyperlink compute();

        public final AsyncResult beginCompute(StreamContext context,
            Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    // compute's value is pushed so `endCompute` can return it.
                    Computer.this.pushResult(Computer.this.compute());
                }
            });
        }

        public final Hyperlink endCompute(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            // After `endInvoke`, the pushed value is read and cast to Hyperlink.
            return (Hyperlink)peekResult();
        }
    }
}
