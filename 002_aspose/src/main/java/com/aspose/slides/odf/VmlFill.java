/*
 * Holds the attributes of one XML fill element and moves them between XML and fields. readElement
 * reads the attributes into fields, then skips any child elements until the element's own end tag.
 * writeElement writes back only the attributes that are set. The three nested delegate types run a
 * callback on a VmlFill, or produce one, through AsyncInvoker. Each of them pairs a schedule call
 * with a later complete call.
 */
package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.FillTypeConverter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class VmlFill extends ElementBase2
{
    /**
     * String attributes keep their raw text, and null means absent. The int fields on, type and
     * obscured use 0 to mean unset.
     */
    private String id;
    private int on;
    private int type;
    private int obscured;
    private String color;
    private String opacity;
    private String offset;
    private String color2;
    private String offset2;
    private String origin;
    private String matrix;

    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is captured before attributes are read, so the loop below can stop at the end
        // tag with this same name.
        String elementName = reader.getName();

        // Attributes are read first because the reader still sits on the start element here;
        // read() would move off it.
        readAttributes(reader);

        // An empty element has no end tag, so looping here would consume the content that follows
        // it.
        if (reader.isEmptyElement())
            return;

        // reminder is set after skip(), which has already moved the reader forward. When the
        // current node is not an end element, the next pass inspects it instead of calling read()
        // again.
        boolean reminder = false;
        // event type 15 is the end of an element, 1 the start of one
        while (((reminder && !reader.isEndElement()) || reader.read())
                && (reader.getEventType() != 15 || !StringHelper.isEqual(reader.getName(), elementName)))
        {
            reminder = false;
            if (reader.getEventType() == 1)
            {
                // No child name has a case of its own, so every child start element, whatever its
                // index, is skipped together with its subtree.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    default:
                        reader.skip();
                        reminder = true;
                        // continue re-tests the loop condition with reminder true, so the node
                        // that skip() landed on is not read past.
                        continue;
                }
            }
        }
    }

    /**
     * Each attribute name is looked up in ATTRIBUTE_NAMES, and its index selects the field. For
     * example, "color2" is position 7 and so goes to case 7. A name that is not listed matches no
     * case and is ignored. If a name repeats, the last value wins.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            // Namespace declarations are not fill data and are skipped before the lookup.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    id = reader.getAttributeValue();
                    continue;
                case 1:
                    on = TrueFalseConverter.parse(reader.getAttributeValue());
                    continue;
                case 2:
                    // The text is turned into an int code by FillTypeConverter; formatFillType
                    // turns the code back into text when writing.
                    type = FillTypeConverter.parseFillType(reader.getAttributeValue());
                    continue;
                case 3:
                    obscured = TrueFalseConverter.parse(reader.getAttributeValue());
                    continue;
                case 4:
                    color = reader.getAttributeValue();
                    continue;
                case 5:
                    opacity = reader.getAttributeValue();
                    continue;
                case 6:
                    offset = reader.getAttributeValue();
                    continue;
                case 7:
                    color2 = reader.getAttributeValue();
                    continue;
                case 8:
                    offset2 = reader.getAttributeValue();
                    continue;
                case 9:
                    origin = reader.getAttributeValue();
                    continue;
                case 10:
                    matrix = reader.getAttributeValue();
                    continue;
            }
        }

        // Called once, after every attribute has been consumed.
        reader.endAttributes();
    }

    public VmlFill(XmlReader reader)
    {
        super(reader);
    }

    public VmlFill()
    {
    }

    /**
     * Only the int codes go back to their 0 sentinels here; the string fields keep whatever values
     * they hold.
     */
    @Override
    protected void reset()
    {
        on = ON_NONE;
        type = TYPE_NONE;
        obscured = OBSCURED_NONE;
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
     * Attributes are written in the fixed order of ATTRIBUTE_NAMES. Null strings and 0 codes are
     * omitted, so a fill with only type set and color null writes a single type attribute.
     */
    @Override
    public void writeElement(String infix, XmlWriter writer, String xmlns)
    {
        writer.writeStartElement(infix, xmlns, null);
        if (id != null)
            writer.writeAttributeString("id", id);
        // A caller who sets on to ON_NONE removes the attribute from the output, because it is
        // indistinguishable from unset.
        if (on != ON_NONE)
            writer.writeAttributeString("on", TrueFalseConverter.format(on));
        if (type != TYPE_NONE)
            writer.writeAttributeString("type", FillTypeConverter.formatFillType(type));
        if (obscured != OBSCURED_NONE)
            writer.writeAttributeString("obscured", TrueFalseConverter.format(obscured));
        if (color != null)
            writer.writeAttributeString("color", color);
        if (opacity != null)
            writer.writeAttributeString("opacity", opacity);
        if (offset != null)
            writer.writeAttributeString("offset", offset);
        if (color2 != null)
            writer.writeAttributeString("color2", color2);
        if (offset2 != null)
            writer.writeAttributeString("offset2", offset2);
        if (origin != null)
            writer.writeAttributeString("origin", origin);
        if (matrix != null)
            writer.writeAttributeString("matrix", matrix);
        writer.writeEndElement();
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Returns the parsed code, or ON_NONE (0) when the attribute was absent or reset.
     */
    public int getOn()
    {
        return on;
    }

    public void setOn(int on)
    {
        this.on = on;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getObscured()
    {
        return obscured;
    }

    public void setObscured(int obscured)
    {
        this.obscured = obscured;
    }

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public String getOpacity()
    {
        return opacity;
    }

    public void setOpacity(String opacity)
    {
        this.opacity = opacity;
    }

    public String getOffset()
    {
        return offset;
    }

    public void setOffset(String offset)
    {
        this.offset = offset;
    }

    public String getColor2()
    {
        return color2;
    }

    public void setColor2(String color2)
    {
        this.color2 = color2;
    }

    public String getOffset2()
    {
        return offset2;
    }

    public void setOffset2(String offset2)
    {
        this.offset2 = offset2;
    }

    public String getOrigin()
    {
        return origin;
    }

    public void setOrigin(String origin)
    {
        this.origin = origin;
    }

    public String getMatrix()
    {
        return matrix;
    }

    public void setMatrix(String matrix)
    {
        this.matrix = matrix;
    }

    /**
     * The three sentinels are all 0, which is also the default of an int field, so a new VmlFill
     * starts unset.
     */
    public static final int ON_NONE = 0;
    public static final int TYPE_NONE = 0;
    public static final int OBSCURED_NONE = 0;
    /**
     * The position of each name here fixes its case number in readAttributes; reordering this list
     * requires renumbering those cases.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("id", "on", "type", "obscured", "color", "opacity", "offset", "color2", "offset2", "origin", "matrix");

    /**
     * schedule starts run(fill) through AsyncInvoker, and complete is given the AsyncResult that
     * schedule returned.
     */
    public static abstract class FillVisitor extends MulticastDelegate
    {
        public abstract void run(VmlFill fill);

        /**
         * fill is final so the anonymous AsyncCall can capture it and pass it to run when invoke
         * executes.
         */
        public final AsyncResult schedule(final VmlFill fill, StreamContext streamContext, Object pool)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, pool)
            {
                @Override
                public void invoke()
                {
                    FillVisitor.this.run(fill);
                }
            });
        }

        public final void complete(AsyncResult future)
        {
            AsyncInvoker.endInvoke(this, future);
        }
    }

    /**
     * compute's return value is stored with pushResult inside invoke. complete then takes it back
     * through peekResult and casts it to VmlFill.
     */
    public static abstract class FillProvider extends MulticastDelegate
    {
        public abstract VmlFill compute();

        public final AsyncResult schedule(StreamContext context, Object pool)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, pool)
            {
                @Override
                public void invoke()
                {
                    FillProvider.this.pushResult(FillProvider.this.compute());
                }
            });
        }

        public final VmlFill complete(AsyncResult future)
        {
            // endInvoke comes before peekResult in this method, so the value is read only after
            // the end call for this future.
            AsyncInvoker.endInvoke(this, future);
            return (VmlFill) peekResult();
        }
    }

    /**
     * Has the same schedule and complete shape as FillVisitor, with run receiving the captured
     * fill.
     */
    public static abstract class FillAction extends MulticastDelegate
    {
        public abstract void run(VmlFill fill);

        public final AsyncResult schedule(final VmlFill fill, StreamContext streamContext, Object pool)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, pool)
            {
                @Override
                public void invoke()
                {
                    FillAction.this.run(fill);
                }
            });
        }

        public final void complete(AsyncResult future)
        {
            AsyncInvoker.endInvoke(this, future);
        }
    }
}
