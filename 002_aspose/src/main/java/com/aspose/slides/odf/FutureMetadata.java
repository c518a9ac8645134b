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
 * A futureMetadata element of a metadata part: the name of the metadata type, the number of
 * blocks, its bk blocks in document order and an optional extLst.
 */
public class FutureMetadata extends ElementBase2
{
    // name
    private String name;
    // count
    private String count;
    private ExtensionList5 extLst;
    private List<FutureMetadataBlock> blocks;

    /**
     * Indexes 0 to 1 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("extLst", "bk", "name", "count");

    public FutureMetadata(XmlReader reader)
    {
        super(reader);
    }

    public FutureMetadata()
    {
    }

    @Override
    protected void reset()
    {
        blocks = new List<FutureMetadataBlock>();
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
                    extLst = new ExtensionList5(reader);
                    break;
                case 1:
                    blocks.addItem(new FutureMetadataBlock(reader));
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
                case 2:
                    name = reader.getValue();
                    break;
                case 3:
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
        writer.writeAttributeString("name", this.name);
        if (this.count != null)
            writer.writeAttributeString("count", this.count);
        if (this.extLst != null)
            this.extLst.writeElement(prefix, writer, "extLst");
        for (FutureMetadataBlock item : this.blocks)
            item.writeElement(prefix, writer, "bk");
        writer.writeEndElement();
    }

    /**
     * Produces a FutureMetadata; the async pair runs produce on the invoker and returns its result.
     */
    public abstract static class Creator extends MulticastDelegate
    {
        public abstract FutureMetadata produce();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Creator.this.pushResult(Creator.this.produce());
                }
            });
        }

        public final FutureMetadata end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (FutureMetadata) peekResult();
        }
    }

    /**
     * Receives a FutureMetadata; the async pair runs apply on the invoker.
     */
    public abstract static class Appender extends MulticastDelegate
    {
        public abstract void apply(FutureMetadata value);

        public final AsyncResult begin(final FutureMetadata value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Appender.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
