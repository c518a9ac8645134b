/*
 * Reads and writes an ODF draw-style element whose data sits entirely in attributes: a name, a
 * display name, a hatch style code, a color, a distance and an integer rotation. readElement
 * stores the attributes through parseAttributes, then walks the element body and skips every child
 * until the matching end tag. writeElement writes the attributes back and leaves out optional ones
 * that are null or zero. The three nested abstract classes wrap a factory, a callback and an
 * action over DrawStyle, so each can be started through AsyncInvoker with begin and completed with
 * end.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.internal.odf.HatchStyleConverter;

public class DrawStyle
    extends ElementBase2
{
    private String        name;
    private String        displayName;
    /**
     * Hatch style code made by HatchStyleConverter.parse when reading and turned back into text by
     * HatchStyleConverter.format when writing.
     */
    private int           style;
    private String        color;
    private String        distance;
    /**
     * Parsed with NumberParser.parseInt. Zero also means "not set": writeElement omits the
     * attribute when rotation is zero, so an explicit rotation of 0 is not written back.
     */
    private int           rotation;

    public static final int NONE = 0;

    /**
     * The switch in parseAttributes maps indices 0 to 5, in this order, to the fields, so
     * reordering these names changes which field each attribute lands in.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("draw:name",
        "draw:display-name", "draw:style", "draw:color",
        "draw:distance", "draw:rotation");

    @Override
    protected void readElement(XmlReader reader)
    {
        // The local name of the start tag is kept so the loop can tell this element's own end tag
        // from the end tags of nested children.
        String startName = reader.getLocalName();
        parseAttributes(reader);
        // An empty element has no body and no end tag, so reading further would consume nodes that
        // belong to the parent.
        if (reader.isEmptyElement())
        {
            return;
        }

        // Event type 1 starts a child element, 15 ends one.
        boolean advanced = false;
        for (;;)
        {
            // After reader.skip() the reader already stands on the node after the skipped child,
            // and advancing again would lose that node. The advanced flag lets the loop handle
            // that node directly unless the reader is at end of input. Otherwise the reader
            // advances, and the loop ends when advance reports nothing more to read.
            if (advanced && !reader.isEof() || reader.advance())
            {}
            else
            {
                break;
            }

            advanced = false;
            switch (reader.getEventType())
            {
                case 15:
                    if (StringHelper.areEqual(reader.getLocalName(), startName))
                    {
                        return;
                    }
                    break;
                case 1:
                    // This switch has only a default branch, so every child element is skipped
                    // whole, even one whose local name matches an attribute name.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            advanced = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.nextAttribute())
        {
            // Namespace declarations named exactly xmlns are passed over rather than looked up.
            if ("xmlns".equals(reader.getName()))
            {
                continue;
            }

            // Attribute names other than the six listed reach the default branch and are dropped.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    name = reader.getAttributeValue();
                    break;
                case 1:
                    displayName = reader.getAttributeValue();
                    break;
                case 2:
                    style = HatchStyleConverter.parse(reader.getAttributeValue());
                    break;
                case 3:
                    color = reader.getAttributeValue();
                    break;
                case 4:
                    distance = reader.getAttributeValue();
                    break;
                case 5:
                    rotation = NumberParser.parseInt(reader.getAttributeValue());
                    break;
                default:
                    break;
            }
        }
        reader.endAttributes();
    }

    public DrawStyle(XmlReader reader)
    {
        super(reader);
    }

    public DrawStyle()
    {
    }

    @Override
    protected void reset()
    {
        // Only the two int fields get defaults here; the string fields keep whatever they already
        // hold.
        this.style = NONE;
        this.rotation = 0;
    }

    @Override
    protected void initCallbacks()
    {}

    @Override
    protected void finish()
    {}

    @Override
    public void writeElement(String prefix, XmlWriter writer, String qName)
    {
        writer.startElement(prefix, qName, null);
        // draw:name is written without a null check, unlike the display name, color and distance.
        writer.writeAttribute("draw:name", name);
        if (displayName != null)
        {
            writer.writeAttribute("draw:display-name", displayName);
        }
        // draw:style is written every time, even when style is NONE, by formatting the stored
        // code.
        writer.writeAttribute("draw:style", HatchStyleConverter.format(style));
        if (color != null)
        {
            writer.writeAttribute("draw:color", color);
        }
        if (distance != null)
        {
            writer.writeAttribute("draw:distance", distance);
        }
        if (rotation != 0)
        {
            writer.writeAttribute("draw:rotation", NumberParser.format(rotation));
        }
        writer.endElement();
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDisplayName()
    {
        return this.displayName;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public int getStyle()
    {
        return this.style;
    }

    public void setStyle(int style)
    {
        this.style = style;
    }

    public String getColor()
    {
        return this.color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public String getDistance()
    {
        return this.distance;
    }

    public void setDistance(String distance)
    {
        this.distance = distance;
    }

    public int getRotation()
    {
        return this.rotation;
    }

    public void setRotation(int rotation)
    {
        this.rotation = rotation;
    }

    public abstract static class DrawStyleFactory extends MulticastDelegate
    {
        public abstract DrawStyle invoke();

        /**
         * Wraps this factory in an AsyncCall and hands it to AsyncInvoker.beginInvoke. When the
         * call runs, it pushes the DrawStyle returned by invoke as its result. The AsyncResult
         * returned here is the ticket to pass to end.
         */
        public final AsyncResult begin(final StreamContext streamContext,
            final Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    DrawStyleFactory.this.pushResult(DrawStyleFactory.this.invoke());
                }
            });
        }

        /**
         * Passes the ticket to AsyncInvoker.endInvoke, then returns the pushed result through
         * peekResult, cast to DrawStyle.
         */
        public final DrawStyle end(AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
            return (DrawStyle) peekResult();
        }
    }

    public abstract static class DrawStyleCallback extends MulticastDelegate
    {
        public abstract void invoke(DrawStyle instance);

        /**
         * The AsyncCall captures the drawStyle argument and passes it to invoke when the call
         * runs. No result is pushed, so end returns nothing.
         */
        public final AsyncResult begin(final DrawStyle drawStyle,
            final StreamContext streamContext, final Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    DrawStyleCallback.this.invoke(drawStyle);
                }
            });
        }

        public final void end(AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
        }
    }

    public abstract static class DrawStyleAction extends MulticastDelegate
    {
        public abstract void invoke(DrawStyle instance);

        /**
         * Follows the same pattern as DrawStyleCallback.begin: the captured drawStyle is passed to
         * invoke when the call runs.
         */
        public final AsyncResult begin(final DrawStyle drawStyle,
            final StreamContext streamContext, final Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    DrawStyleAction.this.invoke(drawStyle);
                }
            });
        }

        public final void end(AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
        }
    }
}
