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
 * An iconSet element of a conditional format: the icon set used, whether values are shown,
 * whether the thresholds are percentages, whether the icon order is reversed, and the cfvo
 * thresholds in document order.
 */
public class IconSet extends ElementBase2
{
    // iconSet
    private String iconSet;
    // showValue
    private String showValue;
    // percent
    private String percent;
    // reverse
    private String reverse;
    private List<ConditionalFormatValueObject> cfvos;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("cfvo", "iconSet", "showValue", "percent",
            "reverse");

    public IconSet(XmlReader reader)
    {
        super(reader);
    }

    public IconSet()
    {
    }

    @Override
    protected void reset()
    {
        cfvos = new List<ConditionalFormatValueObject>();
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
                    cfvos.addItem(new ConditionalFormatValueObject(reader));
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
                    iconSet = reader.getValue();
                    break;
                case 2:
                    showValue = reader.getValue();
                    break;
                case 3:
                    percent = reader.getValue();
                    break;
                case 4:
                    reverse = reader.getValue();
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
        if (this.iconSet != null)
            writer.writeAttributeString("iconSet", this.iconSet);
        if (this.showValue != null)
            writer.writeAttributeString("showValue", this.showValue);
        if (this.percent != null)
            writer.writeAttributeString("percent", this.percent);
        if (this.reverse != null)
            writer.writeAttributeString("reverse", this.reverse);
        for (ConditionalFormatValueObject item : this.cfvos)
            item.writeElement(prefix, writer, "cfvo");
        writer.writeEndElement();
    }

    /**
     * Produces a IconSet; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class Creator extends MulticastDelegate
    {
        public abstract IconSet create();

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

        public final IconSet end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (IconSet) peekResult();
        }
    }

    /**
     * Receives a IconSet; the async pair runs update on the invoker.
     */
    public abstract static class Updater extends MulticastDelegate
    {
        public abstract void update(IconSet value);

        public final AsyncResult begin(final IconSet value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Updater.this.update(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
