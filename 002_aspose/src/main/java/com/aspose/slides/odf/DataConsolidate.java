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
 * A dataConsolidate element of a worksheet: the function used to consolidate, whether labels
 * are taken from the top row and left column and whether the result links to its sources, and the
 * dataRefs naming the source ranges.
 */
public class DataConsolidate extends ElementBase2
{
    // function
    private String function;
    // startLabels
    private String startLabels;
    // leftLabels
    private String leftLabels;
    // topLabels
    private String topLabels;
    // link
    private String link;
    private DataRefs dataRefs;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("dataRefs", "function", "startLabels",
            "leftLabels", "topLabels", "link");

    public DataConsolidate(XmlReader reader)
    {
        super(reader);
    }

    public DataConsolidate()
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
                    dataRefs = new DataRefs(reader);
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
                    function = reader.getValue();
                    break;
                case 2:
                    startLabels = reader.getValue();
                    break;
                case 3:
                    leftLabels = reader.getValue();
                    break;
                case 4:
                    topLabels = reader.getValue();
                    break;
                case 5:
                    link = reader.getValue();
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
        if (this.function != null)
            writer.writeAttributeString("function", this.function);
        if (this.startLabels != null)
            writer.writeAttributeString("startLabels", this.startLabels);
        if (this.leftLabels != null)
            writer.writeAttributeString("leftLabels", this.leftLabels);
        if (this.topLabels != null)
            writer.writeAttributeString("topLabels", this.topLabels);
        if (this.link != null)
            writer.writeAttributeString("link", this.link);
        if (this.dataRefs != null)
            this.dataRefs.writeElement(prefix, writer, "dataRefs");
        writer.writeEndElement();
    }

    /**
     * Produces a DataConsolidate; the async pair runs produce on the invoker and returns its result.
     */
    public abstract static class DataConsolidateSupplier extends MulticastDelegate
    {
        public abstract DataConsolidate produce();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    DataConsolidateSupplier.this.pushResult(DataConsolidateSupplier.this.produce());
                }
            });
        }

        public final DataConsolidate end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (DataConsolidate) peekResult();
        }
    }

    /**
     * Receives a DataConsolidate; the async pair runs accept on the invoker.
     */
    public abstract static class DataConsolidateConsumer extends MulticastDelegate
    {
        public abstract void accept(DataConsolidate value);

        public final AsyncResult begin(final DataConsolidate value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    DataConsolidateConsumer.this.accept(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
