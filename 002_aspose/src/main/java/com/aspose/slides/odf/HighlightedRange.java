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
 * A table:highlighted-range element of the detective data: the marked cell range, the direction
 * of the trace, and whether the range contains an error or was marked invalid.
 */
public class HighlightedRange extends ElementBase2
{
    // table:cell-range-address
    private String cellRangeAddress;
    // table:direction
    private String direction;
    // table:contains-error
    private String containsError;
    // table:marked-invalid
    private String markedInvalid;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("table:cell-range-address",
            "table:direction", "table:contains-error", "table:marked-invalid");

    public HighlightedRange(XmlReader reader)
    {
        super(reader);
    }

    public HighlightedRange()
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
            // No child element is kept.
            reader.skip();
            skip = true;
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
                case 0:
                    cellRangeAddress = reader.getValue();
                    break;
                case 1:
                    direction = reader.getValue();
                    break;
                case 2:
                    containsError = reader.getValue();
                    break;
                case 3:
                    markedInvalid = reader.getValue();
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
        if (this.cellRangeAddress != null)
            writer.writeAttributeString("table:cell-range-address", this.cellRangeAddress);
        if (this.direction != null)
            writer.writeAttributeString("table:direction", this.direction);
        if (this.containsError != null)
            writer.writeAttributeString("table:contains-error", this.containsError);
        if (this.markedInvalid != null)
            writer.writeAttributeString("table:marked-invalid", this.markedInvalid);
        writer.writeEndElement();
    }

    /**
     * Produces a HighlightedRange; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class ElementFactory extends MulticastDelegate
    {
        public abstract HighlightedRange create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final HighlightedRange end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (HighlightedRange) peekResult();
        }
    }

    /**
     * Receives a HighlightedRange; the async pair runs perform on the invoker.
     */
    public abstract static class ElementCallback extends MulticastDelegate
    {
        public abstract void perform(HighlightedRange value);

        public final AsyncResult begin(final HighlightedRange value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ElementCallback.this.perform(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
