package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A text:illustration-index-entry-template (or object index entry template) element: the
 * paragraph style of the entries and the entry parts (chapter, page number, text, span, tab stop)
 * in document order.
 */
public class IllustrationEntryTemplate extends ElementBase2
{
    // text:style-name
    private String styleName;
    // The index-entry-chapter, index-entry-page-number, index-entry-text, index-entry-span, index-entry-tab-stop children in document order, each under its element name.
    private List<StyleAttribute> children;

    /**
     * Indexes 0 to 4 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("index-entry-chapter",
            "index-entry-page-number", "index-entry-text", "index-entry-span", "index-entry-tab-stop",
            "text:style-name");

    public IllustrationEntryTemplate(XmlReader reader)
    {
        super(reader);
    }

    public IllustrationEntryTemplate()
    {
    }

    @Override
    protected void reset()
    {
        children = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    /**
     * Reads the attributes, then the known children up to the end tag; other children are
     * skipped.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // Node type 1 starts an element and 15 ends one.
        while ((skip && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
        {
            skip = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            switch (NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    children.addItem(StyleAttribute.ofElement("index-entry-chapter", new TextDisplayStyle(reader)));
                    break;
                case 1:
                    children.addItem(StyleAttribute.ofElement("index-entry-page-number", new FrameStyleRef(reader)));
                    break;
                case 2:
                    children.addItem(StyleAttribute.ofElement("index-entry-text", new FrameStyleRef(reader)));
                    break;
                case 3:
                    children.addItem(StyleAttribute.ofElement("index-entry-span", new TextStyleWithContent(reader)));
                    break;
                case 4:
                    children.addItem(StyleAttribute.ofElement("index-entry-tab-stop", new TabStopStyle(reader)));
                    break;
                default:
                    reader.skip();
                    skip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                continue;
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 5:
                    styleName = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    /**
     * Writes the attributes that are set, then the children in a fixed order.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttributeString("text:style-name", this.styleName);
        for (StyleAttribute child : this.children)
        {
            switch (NAMES.indexOf(child.getName()))
            {
                case 0:
                    ((TextDisplayStyle) child.readValue()).writeElement("text", writer, child.getName());
                    break;
                case 1:
                    ((FrameStyleRef) child.readValue()).writeElement("text", writer, child.getName());
                    break;
                case 2:
                    ((FrameStyleRef) child.readValue()).writeElement("text", writer, child.getName());
                    break;
                case 3:
                    ((TextStyleWithContent) child.readValue()).writeElement("text", writer, child.getName());
                    break;
                case 4:
                    ((TabStopStyle) child.readValue()).writeElement("text", writer, child.getName());
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }

    /**
     * Produces a IllustrationEntryTemplate. Its users name the handler create or produce; a subclass overrides one of the
     * two and the other passes the call on to it.
     */
    public abstract static class EntryTemplateFactory extends MulticastDelegate
    {
        public IllustrationEntryTemplate create()
        {
            return produce();
        }

        public IllustrationEntryTemplate produce()
        {
            return create();
        }

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    EntryTemplateFactory.this.pushResult(EntryTemplateFactory.this.create());
                }
            });
        }

        public final IllustrationEntryTemplate end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (IllustrationEntryTemplate) peekResult();
        }
    }

    /**
     * Receives a IllustrationEntryTemplate. Its users name the handler set or apply; a subclass overrides one of them and
     * each of the others passes the call on to the next, so the call reaches the overridden one.
     */
    public abstract static class EntryTemplateSetter extends MulticastDelegate
    {
        public void set(IllustrationEntryTemplate value)
        {
            apply(value);
        }

        public void apply(IllustrationEntryTemplate value)
        {
            set(value);
        }

        public final AsyncResult begin(final IllustrationEntryTemplate value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    EntryTemplateSetter.this.set(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
