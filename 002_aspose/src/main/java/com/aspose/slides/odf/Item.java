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
 * An "i" element of a pivot table row or column item list: the item type (t), how many leading
 * member indexes it repeats from the previous item (r), the data field index (i) and its "x"
 * member index children.
 */
public class Item extends ElementBase2
{
    // t
    private String type;
    // r
    private String repeatedCount;
    // i
    private String dataFieldIndex;
    private List<IntValueElement6> memberIndexes;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("x", "t", "r", "i");

    public Item(XmlReader reader)
    {
        super(reader);
    }

    public Item()
    {
    }

    @Override
    protected void reset()
    {
        memberIndexes = new List<IntValueElement6>();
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
                    memberIndexes.addItem(new IntValueElement6(reader));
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
                    type = reader.getValue();
                    break;
                case 2:
                    repeatedCount = reader.getValue();
                    break;
                case 3:
                    dataFieldIndex = reader.getValue();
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
        if (this.type != null)
            writer.writeAttributeString("t", this.type);
        if (this.repeatedCount != null)
            writer.writeAttributeString("r", this.repeatedCount);
        if (this.dataFieldIndex != null)
            writer.writeAttributeString("i", this.dataFieldIndex);
        for (IntValueElement6 item : this.memberIndexes)
            item.writeElement(prefix, writer, "x");
        writer.writeEndElement();
    }

    /**
     * Produces a Item; the async pair runs supply on the invoker and returns its result.
     */
    public abstract static class ItemSupplier extends MulticastDelegate
    {
        public abstract Item supply();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ItemSupplier.this.pushResult(ItemSupplier.this.supply());
                }
            });
        }

        public final Item end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (Item) peekResult();
        }
    }

    /**
     * Receives a Item; the async pair runs accept on the invoker.
     */
    public abstract static class ItemConsumer extends MulticastDelegate
    {
        public abstract void accept(Item value);

        public final AsyncResult begin(final Item value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ItemConsumer.this.accept(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
