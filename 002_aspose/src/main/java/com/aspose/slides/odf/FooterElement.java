package com.aspose.slides.odf;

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
 * A chart:footer element: the cell range it is taken from, its position and style, and the
 * text:p paragraph holding its text.
 */
public class FooterElement extends ElementBase2
{
    // table:cell-range
    private String cellRange;
    // svg:x
    private String x;
    // svg:y
    private String y;
    // chart:style-name
    private String styleName;
    private ParagraphElement paragraph;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("p", "table:cell-range", "svg:x", "svg:y",
            "chart:style-name");

    public FooterElement(XmlReader reader)
    {
        super(reader);
    }

    public FooterElement()
    {
    }

    @Override
    protected void reset()
    {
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
                    paragraph = new ParagraphElement(reader);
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
                    cellRange = reader.getValue();
                    break;
                case 2:
                    x = reader.getValue();
                    break;
                case 3:
                    y = reader.getValue();
                    break;
                case 4:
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
        if (this.cellRange != null)
            writer.writeAttributeString("table:cell-range", this.cellRange);
        if (this.x != null)
            writer.writeAttributeString("svg:x", this.x);
        if (this.y != null)
            writer.writeAttributeString("svg:y", this.y);
        if (this.styleName != null)
            writer.writeAttributeString("chart:style-name", this.styleName);
        if (this.paragraph != null)
            this.paragraph.writeElement("text", writer, "p");
        writer.writeEndElement();
    }

    /**
     * Produces a FooterElement; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class FooterProvider extends MulticastDelegate
    {
        public abstract FooterElement create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    FooterProvider.this.pushResult(FooterProvider.this.create());
                }
            });
        }

        public final FooterElement end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (FooterElement) peekResult();
        }
    }

    /**
     * Receives a FooterElement; the async pair runs apply on the invoker.
     */
    public abstract static class FooterSetter extends MulticastDelegate
    {
        public abstract void apply(FooterElement value);

        public final AsyncResult begin(final FooterElement value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    FooterSetter.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
