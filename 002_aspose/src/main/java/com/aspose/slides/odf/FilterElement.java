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
 * A table:filter element of a database range: the range the result goes to, where the
 * conditions come from, whether duplicates are shown, and the filter-and, filter-or or
 * filter-condition child holding the conditions.
 */
public class FilterElement extends ElementBase2
{
    // table:target-range-address
    private String targetRangeAddress;
    // table:condition-source
    private String conditionSource;
    // table:condition-source-range-address
    private String conditionSourceRangeAddress;
    // table:display-duplicates
    private String displayDuplicates;
    private FilterGroup filterAnd;
    private FilterOr filterOr;
    private FilterCondition filterCondition;

    /**
     * Indexes 0 to 2 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("filter-and", "filter-or",
            "filter-condition", "table:target-range-address", "table:condition-source",
            "table:condition-source-range-address", "table:display-duplicates");

    public FilterElement(XmlReader reader)
    {
        super(reader);
    }

    public FilterElement()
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
                    filterAnd = new FilterGroup(reader);
                    break;
                case 1:
                    filterOr = new FilterOr(reader);
                    break;
                case 2:
                    filterCondition = new FilterCondition(reader);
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
                case 3:
                    targetRangeAddress = reader.getValue();
                    break;
                case 4:
                    conditionSource = reader.getValue();
                    break;
                case 5:
                    conditionSourceRangeAddress = reader.getValue();
                    break;
                case 6:
                    displayDuplicates = reader.getValue();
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
        if (this.targetRangeAddress != null)
            writer.writeAttributeString("table:target-range-address", this.targetRangeAddress);
        if (this.conditionSource != null)
            writer.writeAttributeString("table:condition-source", this.conditionSource);
        if (this.conditionSourceRangeAddress != null)
            writer.writeAttributeString("table:condition-source-range-address", this.conditionSourceRangeAddress);
        if (this.displayDuplicates != null)
            writer.writeAttributeString("table:display-duplicates", this.displayDuplicates);
        if (this.filterAnd != null)
            this.filterAnd.writeElement("table", writer, "filter-and");
        if (this.filterOr != null)
            this.filterOr.writeElement("table", writer, "filter-or");
        if (this.filterCondition != null)
            this.filterCondition.writeElement("table", writer, "filter-condition");
        writer.writeEndElement();
    }

    /**
     * Produces a FilterElement; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class FilterFactory extends MulticastDelegate
    {
        public abstract FilterElement create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    FilterFactory.this.pushResult(FilterFactory.this.create());
                }
            });
        }

        public final FilterElement end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (FilterElement) peekResult();
        }
    }

    /**
     * Receives a FilterElement. Its users name the handler set or apply; a subclass overrides one of them and
     * each of the others passes the call on to the next, so the call reaches the overridden one.
     */
    public abstract static class FilterSetter extends MulticastDelegate
    {
        public void set(FilterElement value)
        {
            apply(value);
        }

        public void apply(FilterElement value)
        {
            set(value);
        }

        public final AsyncResult begin(final FilterElement value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    FilterSetter.this.set(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
