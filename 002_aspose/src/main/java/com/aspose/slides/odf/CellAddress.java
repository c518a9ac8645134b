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
 * A table:cell-address element of a tracked change: the column, row and table of one cell.
 */
public class CellAddress extends ElementBase2
{
    // table:column
    private String column;
    // table:row
    private String row;
    // table:table
    private String table;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("table:column", "table:row",
            "table:table");

    public CellAddress(XmlReader reader)
    {
        super(reader);
    }

    public CellAddress()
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
                    column = reader.getValue();
                    break;
                case 1:
                    row = reader.getValue();
                    break;
                case 2:
                    table = reader.getValue();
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
        if (this.column != null)
            writer.writeAttributeString("table:column", this.column);
        if (this.row != null)
            writer.writeAttributeString("table:row", this.row);
        if (this.table != null)
            writer.writeAttributeString("table:table", this.table);
        writer.writeEndElement();
    }

    /**
     * Produces a CellAddress; the async pair runs invoke on the invoker and returns its result.
     */
    public abstract static class CellAddressFactory extends MulticastDelegate
    {
        public abstract CellAddress invoke();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    CellAddressFactory.this.pushResult(CellAddressFactory.this.invoke());
                }
            });
        }

        public final CellAddress end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (CellAddress) peekResult();
        }
    }

    /**
     * Receives a CellAddress; the async pair runs invoke on the invoker.
     */
    public abstract static class CellAddressSetter extends MulticastDelegate
    {
        public abstract void invoke(CellAddress value);

        public final AsyncResult begin(final CellAddress value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    CellAddressSetter.this.invoke(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
