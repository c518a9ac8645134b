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
 * A colHierarchiesUsage element of a pivot table: the OLAP hierarchies used on the column axis,
 * as colHierarchyUsage children in document order, and their count.
 */
public class ColHierarchiesUsage extends ElementBase2
{
    // count
    private String count;
    private List<HierarchyUsage> items;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("colHierarchyUsage", "count");

    public ColHierarchiesUsage(XmlReader reader)
    {
        super(reader);
    }

    public ColHierarchiesUsage()
    {
    }

    @Override
    protected void reset()
    {
        items = new List<HierarchyUsage>();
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
                    items.addItem(new HierarchyUsage(reader));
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
                    count = reader.getValue();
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
        if (this.count != null)
            writer.writeAttributeString("count", this.count);
        for (HierarchyUsage item : this.items)
            item.writeElement(prefix, writer, "colHierarchyUsage");
        writer.writeEndElement();
    }

    /**
     * Produces a ColHierarchiesUsage; the async pair runs produce on the invoker and returns its result.
     */
    public abstract static class ColHierarchiesUsageSupplier extends MulticastDelegate
    {
        public abstract ColHierarchiesUsage produce();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ColHierarchiesUsageSupplier.this.pushResult(ColHierarchiesUsageSupplier.this.produce());
                }
            });
        }

        public final ColHierarchiesUsage end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (ColHierarchiesUsage) peekResult();
        }
    }

    /**
     * Receives a ColHierarchiesUsage; the async pair runs accept on the invoker.
     */
    public abstract static class ColHierarchiesUsageConsumer extends MulticastDelegate
    {
        public abstract void accept(ColHierarchiesUsage value);

        public final AsyncResult begin(final ColHierarchiesUsage value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ColHierarchiesUsageConsumer.this.accept(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
