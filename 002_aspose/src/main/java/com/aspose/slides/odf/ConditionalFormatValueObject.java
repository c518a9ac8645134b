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
 * A cfvo element of a conditional format: the kind of threshold (type), its value (val), whether
 * the threshold is inclusive (gte) and an optional extLst.
 */
public class ConditionalFormatValueObject extends ElementBase2
{
    // type
    private String type;
    // val
    private String val;
    // gte
    private String gte;
    private ExtensionList5 extLst;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("extLst", "type", "val", "gte");

    public ConditionalFormatValueObject(XmlReader reader)
    {
        super(reader);
    }

    public ConditionalFormatValueObject()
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
                    extLst = new ExtensionList5(reader);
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
                    val = reader.getValue();
                    break;
                case 3:
                    gte = reader.getValue();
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
        writer.writeAttributeString("type", this.type);
        if (this.val != null)
            writer.writeAttributeString("val", this.val);
        if (this.gte != null)
            writer.writeAttributeString("gte", this.gte);
        if (this.extLst != null)
            this.extLst.writeElement(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Produces a ConditionalFormatValueObject; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class Creator extends MulticastDelegate
    {
        public abstract ConditionalFormatValueObject create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Creator.this.pushResult(Creator.this.create());
                }
            });
        }

        public final ConditionalFormatValueObject end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (ConditionalFormatValueObject) peekResult();
        }
    }

    /**
     * Receives a ConditionalFormatValueObject; the async pair runs apply on the invoker.
     */
    public abstract static class Applier extends MulticastDelegate
    {
        public abstract void apply(ConditionalFormatValueObject value);

        public final AsyncResult begin(final ConditionalFormatValueObject value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Applier.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
