/*
 * Reads and writes a sort-info element with three attributes: a sort mode and an order, each kept
 * as an int code through DataPilotSortMode and DataPilotSortOrder, and a data-field name kept as
 * text. readElement reads the attributes, then skips every child up to the element's own end tag,
 * so no child content is kept. writeElement always writes the sort mode and the order but writes
 * the data field only when it is non-null. The nested delegate types wrap accept and create
 * operations for callers such as PivotTable to run through AsyncInvoker.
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
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.DataPilotSortMode;
import com.aspose.slides.internal.odf.DataPilotSortOrder;

public class PivotSortInfo extends ElementBase2
{
    /**
     * Int code from DataPilotSortMode.parse, turned back into text by DataPilotSortMode.format on
     * write; reset sets it to 0.
     */
    private int sortMode;
    /**
     * Stays null until the attribute or setDataField supplies a value; while it is null the
     * attribute is left out on write.
     */
    private String dataField;
    /**
     * Int code from DataPilotSortOrder.parse, written back through DataPilotSortOrder.format;
     * reset sets it to 0.
     */
    private int order;

    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured before parseAttributes moves the reader, so the end-tag test below compares
        // against the element's own name.
        String localName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing tag has no end tag, so nothing more is read.
        if (reader.isEmptyElement())
            return;

        // Node type 1 starts an element, node type 15 ends one.
        boolean objectStart = false;
        // reader.skip() already leaves the reader on the next node; objectStart stops read() from
        // being called again and passing over it.
        while ((objectStart && !reader.isEof()) ||
               reader.read())
        {
            objectStart = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Only attribute names are in the map and the switch has only a default, so every
                // child element is skipped whole.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        objectStart = true;
                        break;
                }
            }
            else if ((reader.getNodeType() ==  XmlNodeType.EndElement) &&
                     StringHelper.areEqual(reader.getLocalName(), localName))
            {
                break;
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are attributes too and are left out of the lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Case numbers follow the order of attributeNames: 0 is sort-mode, 1 is data-field, 2
            // is order; any other attribute is ignored.
            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
                case 0:
                    sortMode = DataPilotSortMode.parse(reader.getValue());
                    break;
                case 1:
                    // Kept as the raw attribute text with no conversion.
                    dataField = reader.getValue();
                    break;
                case 2:
                    order = DataPilotSortOrder.parse(reader.getValue());
                    break;
            }
        }
        // Puts the reader back on the element node so readElement's isEmptyElement test applies to
        // the element, not to its last attribute.
        reader.moveToElement();
    }

    public PivotSortInfo(XmlReader reader)
    {
        super(reader);
    }

    public PivotSortInfo()
    {
    }

    @Override
    protected void reset()
    {
        // dataField is not touched here, so on a new object it keeps its null default until
        // something sets it.
        sortMode = 0;
        order = 0;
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
    public void writeElement(String nsPrefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(nsPrefix, localName, null);
        // Output order is fixed: sort-mode, then data-field when present, then order.
        writer.writeAttributeString("table:sort-mode", DataPilotSortMode.format(sortMode));
        // Only null suppresses the attribute; an empty string is written as an empty attribute
        // value.
        if (dataField != null)
            writer.writeAttributeString("table:data-field", dataField);
        writer.writeAttributeString("table:order", DataPilotSortOrder.format(order));
        writer.writeEndElement();
    }

    public int getSortMode()
    {
        return sortMode;
    }

    public void setSortMode(int value)
    {
        sortMode = value;
    }

    public String getDataField()
    {
        return dataField;
    }

    public void setDataField(String value)
    {
        dataField = value;
    }

    public int getOrder()
    {
        return order;
    }

    public void setOrder(int value)
    {
        order = value;
    }

    /**
     * schedule wraps accept in an AsyncCall carrying the element and starts it with
     * AsyncInvoker.beginInvoke; await hands the AsyncResult to endInvoke.
     */
    public static abstract class ElementConsumer extends MulticastDelegate
    {
            public abstract void accept(PivotSortInfo element);

            public final AsyncResult schedule(final PivotSortInfo element, StreamContext callback, Object state)
            {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
                {
                    @Override
                    public void invoke()
                    {
                        ElementConsumer.this.accept(element);
                    }
                });
            }

            public final void await(AsyncResult t)
            {
                AsyncInvoker.endInvoke(this, t);
            }
    }

    /**
     * Same shape as ElementConsumer, with an identical accept signature.
     */
    public static abstract class ElementHandler extends MulticastDelegate
    {
        public abstract void accept(PivotSortInfo element);

        public final AsyncResult schedule(final PivotSortInfo element, StreamContext callback, Object state)
        {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
                {
                    @Override
                    public void invoke()
                    {
                        ElementHandler.this.accept(element);
                    }
                });
        }

        public final void await(AsyncResult t)
        {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    /**
     * The scheduled call stores createElement's result with pushResult; await calls endInvoke and
     * then returns that result, read with peekResult and cast to PivotSortInfo.
     */
    public static abstract class ElementFactory extends MulticastDelegate
    {
        public abstract PivotSortInfo createElement();

        public final AsyncResult schedule(StreamContext callback, Object state)
        {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
                {
                    @Override
                    public void invoke()
                    {
                        ElementFactory.this.pushResult(ElementFactory.this.createElement());
                    }
                });
        }

        public final PivotSortInfo await(AsyncResult t)
        {
            AsyncInvoker.endInvoke(this, t);
            return (PivotSortInfo)peekResult();
        }
    }

    /**
     * The position of each name is its case number in parseAttributes, so the order of these
     * entries must match that switch.
     */
    private final static StringSwitchMap attributeNames = new StringSwitchMap(
        "table:sort-mode",
        "table:data-field",
        "table:order"
    );
}
