/*
 * Models an XML element that carries five attributes, three numbers parsed as unsigned 32-bit
 * values (id, min, max) and two flags (man, pt), and has no child content of its own.
 * readAttributes parses each known attribute into its field, and readElement skips every child
 * subtree until this element's end tag. writeElement emits an attribute only when its field
 * differs from the matching DEFAULT constant, so an element holding only defaults is written with
 * no attributes. Nested delegate types wrap apply and create calls for asynchronous invocation
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class IdRangeElement extends ElementBase2
{
    /**
     * A long holds the whole unsigned 32-bit range accepted by parseUInt32, up to 4294967295,
     * without going negative.
     */
    private long id;
    private long min;
    private long max;
    private boolean manual;
    private boolean point;

    /**
     * These defaults are assigned by reset and compared against in writeElement, so a field equal
     * to its default is left out of the output.
     */
    public static final long DEFAULT_ID = 0L;
    public static final long DEFAULT_MIN = 0L;
    public static final long DEFAULT_MAX = 0L;
    public static final boolean DEFAULT_MANUAL = false;
    public static final boolean DEFAULT_POINT = false;

    /**
     * The order matters: readAttributes switches on positions 0 to 4 in exactly this order.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("id", "min", "max", "man", "pt");

    @Override
    protected void readElement(XmlReader reader)
    {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmpty())
            return;

        boolean skip = false;
        // After reader.skip() the reader already sits on the next node, so skip makes the loop
        // examine that node without another read(), and it does so only while the reader is not at
        // its end.
        while ((skip && !reader.isAtEnd()) || reader.read())
        {
            skip = false;
            // 15: end element
            if (reader.getEventType() == 15 && StringHelper.isEqual(reader.getName(), name))
                break;

            // 1: start element
            if (reader.getEventType() == 1)
            {
                // This switch has only a default case, so every child element, whatever its name,
                // has its whole subtree skipped.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    default:
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            // Each known attribute overwrites its field, and an attribute that is absent leaves
            // its field unchanged.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0: // id=
                    id = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
                    break;
                case 1: // min=
                    min = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
                    break;
                case 2: // max=
                    max = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
                    break;
                case 3: // man=
                    // Flag text is read through ValueConverter.parseBoolean, while writeElement
                    // emits the flags as "1" or "0".
                    manual = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 4: // pt=
                    point = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                default:
                    break;
            }
        }
        // Returns the reader from its attributes to the element node, so that isEmpty and the
        // child loop in readElement act on the element itself.
        reader.moveToElement();
    }


    public IdRangeElement(XmlReader reader)
    {
        super(reader);
    }

    public IdRangeElement()
    {
    }

    @Override
    protected void reset()
    {
        // These values are the same constants that writeElement compares against, so right after
        // reset no attributes are written.
        id = DEFAULT_ID;
        min = DEFAULT_MIN;
        max = DEFAULT_MAX;
        manual = DEFAULT_MANUAL;
        point = DEFAULT_POINT;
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
    public void writeElement(String nsPrefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(nsPrefix, name, null);
        // Each numeric attribute is written only when this comparison against its default finds a
        // difference, and its value is formatted with ValueConverter.format.
        if (TypeConverter.convert(Long.valueOf(id), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_ID), 10))
            writer.writeAttribute("id", ValueConverter.format(id));
        if (TypeConverter.convert(Long.valueOf(min), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_MIN), 10))
            writer.writeAttribute("min", ValueConverter.format(min));
        if (TypeConverter.convert(Long.valueOf(max), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_MAX), 10))
            writer.writeAttribute("max", ValueConverter.format(max));
        // Both flag defaults are false, so a flag is written only when it is true, which gives
        // man="1" or pt="1".
        if (manual != DEFAULT_MANUAL)
            writer.writeAttribute("man", manual ? "1" : "0");
        if (point != DEFAULT_POINT)
            writer.writeAttribute("pt", point ? "1" : "0");
        writer.writeEndElement();
    }

    public long getId()
    {
        return id;
    }

    public void setId(long value)
    {
        id = value;
    }

    public long getMin()
    {
        return min;
    }

    public void setMin(long value)
    {
        min = value;
    }

    public long getMax()
    {
        return max;
    }

    public void setMax(long value)
    {
        max = value;
    }

    public boolean isManual()
    {
        return manual;
    }

    public void setManual(boolean value)
    {
        manual = value;
    }

    public boolean isPoint()
    {
        return point;
    }

    public void setPoint(boolean value)
    {
        point = value;
    }

    /**
     * beginApply schedules apply on the given element through AsyncInvoker, and endApply completes
     * that call through endInvoke with the returned AsyncResult.
     */
    public static abstract class ApplyAction extends MulticastDelegate
    {
        public abstract void apply(IdRangeElement idRangeElement);

        public final AsyncResult beginApply(final IdRangeElement idRangeElement,
                                            StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    ApplyAction.this.apply(idRangeElement);
                }
            });
        }

        public final void endApply(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class UpdateAction extends MulticastDelegate
    {
        public abstract void apply(IdRangeElement idRangeElement);

        public final AsyncResult beginApply(final IdRangeElement idRangeElement,
                                            StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    UpdateAction.this.apply(idRangeElement);
                }
            });
        }

        public final void endApply(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class CreateAction extends MulticastDelegate
    {
        public abstract IdRangeElement create();

        public final AsyncResult beginCreate(StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    // The created element is stored with pushResult so that endCreate can return
                    // it through peekResult once endInvoke completes.
                    CreateAction.this.pushResult(CreateAction.this.create());
                }
            });
        }

        public final IdRangeElement endCreate(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (IdRangeElement)peekResult();
        }
    }
}
