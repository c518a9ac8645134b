/*
 * Holds the list of pivot conditional formats together with a count attribute. readElement reads
 * count, then builds a PivotConditionalFormat for each <conditionalFormat> child in document order
 * and appends it to the list; other children are skipped. writeElement writes count only when it
 * differs from zero, followed by every listed item in list order. Outside code can also add items:
 * the factory callback creates and appends an empty item, and the setter callback appends an item
 * it is given.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class PivotConditionalFormats extends ElementBase2
{
    /**
     * writeElement compares count with this value and leaves out a count of zero.
     */
    public static final long COUNT_DEFAULT = 0L;

    /**
     * Stored as read or set and never recomputed from the list. For example, reading count="3"
     * over two children keeps 3, and 3 is written back.
     */
    private long count;
    /**
     * Created in reset. readElement and both callbacks append to this list, so it must exist
     * before any of them runs.
     */
    private List<PivotConditionalFormat> conditionalFormats;
    private PivotConditionalFormat.PivotConditionalFormatFactory conditionalFormatFactory;
    private PivotConditionalFormat.PivotConditionalFormatSetter conditionalFormatSetter;

    /**
     * Position 0 names the child element and position 1 the attribute. readElement acts only on 0
     * and readAttributes only on 1, so a child named "count" is skipped as unknown.
     */
    private static final NameIndex ATTRIBUTE_KEYS = new NameIndex("conditionalFormat", "count");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Remembered so the loop ends at the event of type 15 carrying this element's own name.
        String endElement = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean unknown = false;
        // After an unknown child the reader skips it instead of reading the next node.
        while ((unknown && !reader.skip()) || reader.hasNext())
        {
            if (reader.getEventType() == 15 && StringHelper.equals(reader.getName(), endElement)) break;
            unknown = false;

            switch (reader.getEventType())
            {
                // Element conditionalFormats
                case 1:
                    switch (ATTRIBUTE_KEYS.indexOf(reader.getName()))
                    {
                        // <conditionalFormat>
                        case 0:
                            // Each child gets its own PivotConditionalFormat built from the reader
                            // and appended. Repeated children therefore accumulate rather than
                            // replace one another.
                            PivotConditionalFormat item = new PivotConditionalFormat(reader);
                            conditionalFormats.addItem(item);
                            break;
                        default:
                            unknown = true;
                            break;
                    }

                    break;
            }
        }
    }

    /**
     * Ignores xmlns and any name other than count, so a missing count leaves the field at its
     * current value.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName())) continue;
            switch (ATTRIBUTE_KEYS.indexOf(getAttributeName(reader)))
            {
                // Attribute count
                case 1:
                    // Parsed as unsigned 32-bit, which is why the field is a long.
                    count = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
                    break;
            }
        }

        reader.endAttributes();
    }

    public PivotConditionalFormats(XmlReader reader)
    {
        super(reader);
    }

    public PivotConditionalFormats()
    {
        super();
    }

    @Override
    protected void reset()
    {
        // Starts from a zero count and a new empty list, dropping any items held before.
        count = COUNT_DEFAULT;
        conditionalFormats = new List<>();
    }

    @Override
    protected void initCallbacks()
    {
        conditionalFormatFactory = new PivotConditionalFormat.PivotConditionalFormatFactory()
        {
            @Override
            public PivotConditionalFormat produce()
            {
                return createConditionalFormat();
            }
        };
        conditionalFormatSetter = new PivotConditionalFormat.PivotConditionalFormatSetter()
        {
            @Override
            public void accept(PivotConditionalFormat element)
            {
                addConditionalFormat(element);
            }
        };
    }

    @Override
    protected void finish()
    {

    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementTagName)
    {
        // The start tag uses the prefix and name passed in, while every child is written as "ssml"
        // conditionalFormat.
        writer.writeStartElement(prefix, elementTagName, null);

        // Write count
        if (TypeConverter.convert(Long.valueOf(count), 10) != TypeConverter.convert(Long.valueOf(COUNT_DEFAULT), 10))
        {
            // Reached only when count differs from COUNT_DEFAULT after both values pass through
            // the same TypeConverter conversion.
            writer.writeAttribute("count", ValueConverter.format(count));
        }

        // Write children
        for (PivotConditionalFormat value : conditionalFormats)
            value.writeElement("ssml", writer, "conditionalFormat");
        writer.writeEndElement();
    }

    public PivotConditionalFormat.PivotConditionalFormatFactory getConditionalFormatFactory()
    {
        return conditionalFormatFactory;
    }

    public PivotConditionalFormat.PivotConditionalFormatSetter getConditionalFormatSetter()
    {
        return conditionalFormatSetter;
    }

    /**
     * The new item is appended before it is returned, so the caller fills in an element that is
     * already in the list.
     */
    private PivotConditionalFormat createConditionalFormat()
    {
        PivotConditionalFormat conditionalFormat = new PivotConditionalFormat();
        conditionalFormats.addItem(conditionalFormat);
        return conditionalFormat;
    }

    /**
     * There is no duplicate check, so passing the same instance twice writes it twice.
     */
    private void addConditionalFormat(PivotConditionalFormat value)
    {
        conditionalFormats.addItem(value);
    }

    public long getCount()
    {
        return count;
    }

    /**
     * Does not touch the list, and changes to the list do not update count.
     */
    public void setCount(long value)
    {
        count = value;
    }

    /**
     * Returns the items as an array in the order they were appended.
     */
    public PivotConditionalFormat[] getConditionalFormats()
    {
        return conditionalFormats.toArray(new PivotConditionalFormat[0]);
    }

    /**
     * Delegate whose schedule runs produce through AsyncInvoker and keeps the result with
     * pushResult. complete waits with endInvoke and returns that result from peekResult.
     */
    public abstract static class PivotConditionalFormatsFactory extends MulticastDelegate
    {
        public abstract PivotConditionalFormats produce();

        public final AsyncResult schedule(StreamContext resolverContext, Object state)
        {
            return com.aspose.slides.ms.core.System.convert.AsyncInvoker.beginInvoke(new com
                    .aspose.slides.ms.core.System.convert.AsyncCall(this, resolverContext, state)
            {
                @Override
                public void invoke()
                {
                    PivotConditionalFormatsFactory.this.pushResult(PivotConditionalFormatsFactory.this.produce());
                }
            });
        }

        public final PivotConditionalFormats complete(AsyncResult asyncResult_)
        {
            com.aspose.slides.ms.core.System.convert.AsyncInvoker.endInvoke(this, asyncResult_);
            return (PivotConditionalFormats) peekResult();
        }
    }

    /**
     * Delegate that accepts an existing element asynchronously. Its complete waits and returns
     * nothing.
     */
    public abstract static class PivotConditionalFormatsSetter extends MulticastDelegate
    {
        public abstract void accept(PivotConditionalFormats element);

        public final AsyncResult schedule(PivotConditionalFormats formel, StreamContext resolverContext, Object state)
        {
            return com.aspose.slides.ms.core.System.convert.AsyncInvoker.beginInvoke(new com
                    .aspose.slides.ms.core.System.convert.AsyncCall(this, resolverContext, state)
            {
                @Override
                public void invoke()
                {
                    PivotConditionalFormatsSetter.this.accept(formel);
                }
            });
        }

        public final void complete(AsyncResult asyncResult_)
        {
            com.aspose.slides.ms.core.System.convert.AsyncInvoker.endInvoke(this, asyncResult_);
        }
    }

    /**
     * Consumer variant with the same schedule and complete pairing as the setter.
     */
    public abstract static class PivotConditionalFormatsConsumer extends MulticastDelegate
    {
        public abstract void accept(PivotConditionalFormats element);

        public final AsyncResult schedule(PivotConditionalFormats formel, StreamContext resolverContext, Object state)
        {
            return com.aspose.slides.ms.core.System.convert.AsyncInvoker.beginInvoke(new com
                    .aspose.slides.ms.core.System.convert.AsyncCall(this, resolverContext, state)
            {
                @Override
                public void invoke()
                {
                    PivotConditionalFormatsConsumer.this.accept(formel);
                }
            });
        }

        public final void complete(AsyncResult asyncResult_)
        {
            com.aspose.slides.ms.core.System.convert.AsyncInvoker.endInvoke(this, asyncResult_);
        }
    }

}
