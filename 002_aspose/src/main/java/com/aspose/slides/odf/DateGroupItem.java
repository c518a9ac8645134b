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
 * A dateGroupItem element of an auto filter: the year and the optional month, day, hour,
 * minute and second of a date group, and the level it groups by (dateTimeGrouping).
 */
public class DateGroupItem extends ElementBase2
{
    // year
    private String year;
    // month
    private String month;
    // day
    private String day;
    // hour
    private String hour;
    // minute
    private String minute;
    // second
    private String second;
    // dateTimeGrouping
    private String dateTimeGrouping;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("year", "month", "day", "hour", "minute",
            "second", "dateTimeGrouping");

    public DateGroupItem(XmlReader reader)
    {
        super(reader);
    }

    public DateGroupItem()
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
                    year = reader.getValue();
                    break;
                case 1:
                    month = reader.getValue();
                    break;
                case 2:
                    day = reader.getValue();
                    break;
                case 3:
                    hour = reader.getValue();
                    break;
                case 4:
                    minute = reader.getValue();
                    break;
                case 5:
                    second = reader.getValue();
                    break;
                case 6:
                    dateTimeGrouping = reader.getValue();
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
        writer.writeAttributeString("year", this.year);
        if (this.month != null)
            writer.writeAttributeString("month", this.month);
        if (this.day != null)
            writer.writeAttributeString("day", this.day);
        if (this.hour != null)
            writer.writeAttributeString("hour", this.hour);
        if (this.minute != null)
            writer.writeAttributeString("minute", this.minute);
        if (this.second != null)
            writer.writeAttributeString("second", this.second);
        writer.writeAttributeString("dateTimeGrouping", this.dateTimeGrouping);
        writer.writeEndElement();
    }

    /**
     * Produces a DateGroupItem; the async pair runs compute on the invoker and returns its result.
     */
    public abstract static class DateGroupItemFactory extends MulticastDelegate
    {
        public abstract DateGroupItem compute();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    DateGroupItemFactory.this.pushResult(DateGroupItemFactory.this.compute());
                }
            });
        }

        public final DateGroupItem end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (DateGroupItem) peekResult();
        }
    }

    /**
     * Receives a DateGroupItem; the async pair runs apply on the invoker.
     */
    public abstract static class DateGroupItemHandler extends MulticastDelegate
    {
        public abstract void apply(DateGroupItem value);

        public final AsyncResult begin(final DateGroupItem value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    DateGroupItemHandler.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
