/*
 * Keeps a style code and an optional calendar name taken from the attributes of an ODF number
 * element, and writes them back as attributes. readElement records the element name and lets
 * readAttributes fill both fields. It then consumes nodes up to the matching end tag, skipping
 * every child element. writeElement leaves out the style when it equals DEFAULT_STYLE and the
 * calendar when it is null. The nested delegate classes run apply on an element, or compute one,
 * through AsyncInvoker and end the call with endInvoke.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.NumberStyleCodes;
import com.aspose.slides.internal.odf.TransliterationStyleConverter;
import com.aspose.slides.internal.odf.FormatSource;

public class CalendarNumberStyle extends ElementBase2
{
    private int styleId;
    /**
     * Raw number:calendar text, stored unparsed; null means writeElement emits no calendar
     * attribute.
     */
    private String calendar;

    public static final int DEFAULT_STYLE;
    /**
     * Positions in this map are the case labels of readAttributes: 0 selects number:style and 1
     * selects number:calendar.
     */
    private static final StringSwitchMap STYLE_ATTRIBUTES = new StringSwitchMap(
        "number:style",
        "number:calendar");


    @Override
protected void readElement(XmlReader reader)
    {
        // Taken before readAttributes moves onto the attributes, so the loop can stop at the end
        // tag carrying this name.
        String endNodeName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }
        
        // Set once skip() has moved the reader past a child; while it holds and input remains,
        // read() is not called, so the node after that child is not lost.
        boolean skipRead = false;
        // reads until the end tag of this element
        while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), endNodeName)))
        {
            skipRead = false;

            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // With only a default branch, every child element is skipped whole, so its inner
                // end tags never reach the loop condition.
                switch (STYLE_ATTRIBUTES.indexOf(reader.getName()))
                {

                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // Names outside the map match no case and are ignored.
            switch (STYLE_ATTRIBUTES.indexOf(getAttributeName(reader)))
            {

                case 0:
                    styleId = NumberStyleCodes.parse(reader.getValue());
                    break;

                case 1:
                    calendar = reader.getValue();                    
                    break;
            }
        }
        // Puts the reader back on the element node after the last attribute, which readElement
        // relies on for isEmptyElement and the next read().
        reader.moveToElement();
    }

    /**
     * Creates the element from an XML reader.
     */
    public CalendarNumberStyle(XmlReader reader)     
    {
        super(reader);
    }

    public CalendarNumberStyle() {
    }

    /**
     * Resets the style to its default value.
     */
    @Override
    protected void reset()
    {
        styleId = DEFAULT_STYLE;
    }

    @Override
    protected void initCallbacks() {} // has no subelements

    @Override
    protected void finish() {} // has no subelements

    /**
     * Writes the element to the XML writer.
     */
    @Override
    public void writeElement(String nsOdfNumber, XmlWriter writer, String tagName)     
    {
        writer.writeStartElement(nsOdfNumber, tagName, null);

        // Because a default style is omitted, a style set to DEFAULT_STYLE is written exactly like
        // one never set.
        if (styleId != CalendarNumberStyle.DEFAULT_STYLE)
        {
            writer.writeAttributeString("number:style", NumberStyleCodes.format(styleId));
        }

        if (calendar != null)
        {
            writer.writeAttributeString("number:calendar", calendar);
        }

        writer.writeEndElement();
    }

    public int getStyleId()
    {
        return styleId;
    }

    public void setStyleId(int value)
    {
        styleId = value;
    }

    public String getCalendar()
    {
        return calendar;
    }

    public void setCalendar(String value)
    {
        calendar = value;
    }

    // TASKS
    public static abstract class CalendarVoidCallback extends MulticastDelegate
    {
        public abstract void apply(CalendarNumberStyle element);

        /**
         * The anonymous AsyncCall captures element and calls this delegate's apply when invoked;
         * the AsyncResult returned is the handle that await takes.
         */
        public final AsyncResult begin(CalendarNumberStyle element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     CalendarVoidCallback.this.apply(element);
                 }
             });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class CalendarVoidTask extends MulticastDelegate
    {
        public abstract void apply(CalendarNumberStyle element);

        public final AsyncResult begin(CalendarNumberStyle element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     CalendarVoidTask.this.apply(element);
                 }
             });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class CalendarResultTask extends MulticastDelegate
    {
        public abstract CalendarNumberStyle compute();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     // compute's return value is stored on the delegate with pushResult, where
                     // awaitResult reads it back.
                     CalendarResultTask.this.pushResult(CalendarResultTask.this.compute());
                 }
             });
        }

        public final CalendarNumberStyle awaitResult(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            // Read only after endInvoke returns for the task; the cast holds because invoke stores
            // nothing but compute's CalendarNumberStyle.
            return (CalendarNumberStyle)peekResult();
        }
    }
    static {
        // The blank final is set once at class initialization; static initializers run in textual
        // order, so STYLE_ATTRIBUTES already exists here.
        DEFAULT_STYLE = NumberStyleCodes.parse("short");
    }
}
