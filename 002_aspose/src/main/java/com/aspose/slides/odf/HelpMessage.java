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
 * A table:help-message element of a content validation: its title, whether it is displayed, and
 * its text:p paragraphs.
 */
public class HelpMessage extends ElementBase2
{
    // table:title
    private String title;
    // table:display
    private String display;
    private List<ParagraphElement> paragraphs;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("p", "table:title", "table:display");

    public HelpMessage(XmlReader reader)
    {
        super(reader);
    }

    public HelpMessage()
    {
    }

    @Override
    protected void reset()
    {
        paragraphs = new List<ParagraphElement>();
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
                    paragraphs.addItem(new ParagraphElement(reader));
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
                case 1:
                    title = reader.getValue();
                    break;
                case 2:
                    display = reader.getValue();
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
        if (this.title != null)
            writer.writeAttributeString("table:title", this.title);
        if (this.display != null)
            writer.writeAttributeString("table:display", this.display);
        for (ParagraphElement item : this.paragraphs)
            item.writeElement("text", writer, "p");
        writer.writeEndElement();
    }

    /**
     * Produces a HelpMessage; the async pair runs invoke on the invoker and returns its result.
     */
    public abstract static class Factory extends MulticastDelegate
    {
        public abstract HelpMessage invoke();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Factory.this.pushResult(Factory.this.invoke());
                }
            });
        }

        public final HelpMessage end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (HelpMessage) peekResult();
        }
    }

    /**
     * Receives a HelpMessage; the async pair runs invoke on the invoker.
     */
    public abstract static class Setter extends MulticastDelegate
    {
        public abstract void invoke(HelpMessage value);

        public final AsyncResult begin(final HelpMessage value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Setter.this.invoke(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
