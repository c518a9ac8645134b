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
import com.aspose.slides.ms.System.Xml.NumberParser;

/**
 * A col element of a worksheet: the one-based first and last column it covers (min, max), the
 * width and style of those columns and their hidden, best-fit, custom-width, phonetic, outline
 * level and collapsed settings.
 */
public class Color3 extends ElementBase2
{
    // min
    private String min;
    // max
    private String max;
    // width
    private String width;
    // style
    private String style;
    // hidden
    private String hidden;
    // bestFit
    private String bestFit;
    // customWidth
    private String customWidth;
    // phonetic
    private String phonetic;
    // outlineLevel
    private String outlineLevel;
    // collapsed
    private String collapsed;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("min", "max", "width", "style", "hidden",
            "bestFit", "customWidth", "phonetic", "outlineLevel", "collapsed");

    public Color3(XmlReader reader)
    {
        super(reader);
    }

    public Color3()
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
                    min = reader.getValue();
                    break;
                case 1:
                    max = reader.getValue();
                    break;
                case 2:
                    width = reader.getValue();
                    break;
                case 3:
                    style = reader.getValue();
                    break;
                case 4:
                    hidden = reader.getValue();
                    break;
                case 5:
                    bestFit = reader.getValue();
                    break;
                case 6:
                    customWidth = reader.getValue();
                    break;
                case 7:
                    phonetic = reader.getValue();
                    break;
                case 8:
                    outlineLevel = reader.getValue();
                    break;
                case 9:
                    collapsed = reader.getValue();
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
        writer.writeAttributeString("min", this.min);
        writer.writeAttributeString("max", this.max);
        if (this.width != null)
            writer.writeAttributeString("width", this.width);
        if (this.style != null)
            writer.writeAttributeString("style", this.style);
        if (this.hidden != null)
            writer.writeAttributeString("hidden", this.hidden);
        if (this.bestFit != null)
            writer.writeAttributeString("bestFit", this.bestFit);
        if (this.customWidth != null)
            writer.writeAttributeString("customWidth", this.customWidth);
        if (this.phonetic != null)
            writer.writeAttributeString("phonetic", this.phonetic);
        if (this.outlineLevel != null)
            writer.writeAttributeString("outlineLevel", this.outlineLevel);
        if (this.collapsed != null)
            writer.writeAttributeString("collapsed", this.collapsed);
        writer.writeEndElement();
    }

    public long getFirstColumn()
    {
        return NumberParser.parseUInt32(min);
    }

    public long getLastColumn()
    {
        return NumberParser.parseUInt32(max);
    }

    /**
     * False when the hidden attribute is absent.
     */
    public boolean isHidden()
    {
        return hidden != null && NumberParser.parseBoolean(hidden);
    }

    /**
     * Produces a Color3; the async pair runs get on the invoker and returns its result.
     */
    public abstract static class ColorSupplier extends MulticastDelegate
    {
        public abstract Color3 get();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ColorSupplier.this.pushResult(ColorSupplier.this.get());
                }
            });
        }

        public final Color3 end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (Color3) peekResult();
        }
    }

    /**
     * Receives a Color3; the async pair runs set on the invoker.
     */
    public abstract static class ColorCallback extends MulticastDelegate
    {
        public abstract void set(Color3 value);

        public final AsyncResult begin(final Color3 value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ColorCallback.this.set(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
