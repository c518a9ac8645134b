/*
 * Reads and writes an ODF number element whose only data are two attributes, a style code and a
 * calendar name; child elements are read past and dropped. readElement first hands the attributes
 * to readAttributes and returns at once for a self-closing element. Otherwise it walks to the end
 * tag matching the captured name. writeElement mirrors this, writing number:style only when
 * styleId differs from DEFAULT_STYLE and number:calendar only when it is not null. Three nested
 * MulticastDelegate subclasses start an apply or compute call through AsyncInvoker.beginInvoke and
 * finish it with endInvoke.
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

public class CalendarNumberStyleAlt extends ElementBase2
{
    /**
     * Parsed from number:style by NumberStyleCodes.parse and turned back into text by
     * NumberStyleCodes.format when written.
     */
    private int styleId;
    private String calendar;

    public static final int DEFAULT_STYLE;
    private static final StringSwitchMap STYLE_ATTRIBUTES = new StringSwitchMap(
        "number:style",
        "number:calendar");


    @Override
protected void readElement(XmlReader reader)
    {
        // The loop compares end tags against this name, which must be read while the reader is
        // still on the element, before attribute navigation.
        String endNodeName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }
        
        // When set and not at end of input, the loop condition does not call read(), and the node
        // skip() left the reader on is examined.
        boolean skipRead = false;
        // reads until the end tag of this element
        while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), endNodeName)))
        {
            // Cleared on each pass, so the flag covers only the one node that follows a skip.
            skipRead = false;

            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // No case is listed, so the default branch skips each child element with all its
                // content, whatever its name.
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
            // Namespace declarations appear as attributes with the xmlns prefix and are passed
            // over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // Attributes missing from STYLE_ATTRIBUTES match no case and leave the fields
            // unchanged.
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
        // Leaves the reader on the element itself again, so isEmptyElement in readElement tests
        // the element and not its last attribute.
        reader.moveToElement();
    }

    /**
     * Creates the element from an XML reader.
     */
    public CalendarNumberStyleAlt(XmlReader reader)     
    {
        super(reader);
    }

    public CalendarNumberStyleAlt() {
    }

    /**
     * Resets the style to its default value.
     */
    @Override
    protected void reset()
    {
        // calendar is not touched here and keeps its value.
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

        if (styleId != CalendarNumberStyleAlt.DEFAULT_STYLE)
        {
            writer.writeAttributeString("number:style", NumberStyleCodes.format(styleId));
        }

        // A null calendar means no attribute; any other value is written as stored, without
        // parsing.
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
    public static abstract class AltCalendarVoidCallback extends MulticastDelegate
    {
        public abstract void apply(CalendarNumberStyleAlt element);

        /**
         * Builds an AsyncCall for the context and state whose invoke calls apply on the captured
         * element, then starts it through AsyncInvoker.beginInvoke.
         */
        public final AsyncResult begin(CalendarNumberStyleAlt element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     AltCalendarVoidCallback.this.apply(element);
                 }
             });
        }

        /**
         * Completes a call started by begin; task should be the AsyncResult that begin returned.
         */
        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class AltCalendarVoidTask extends MulticastDelegate
    {
        public abstract void apply(CalendarNumberStyleAlt element);

        public final AsyncResult begin(CalendarNumberStyleAlt element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     AltCalendarVoidTask.this.apply(element);
                 }
             });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class AltCalendarResultTask extends MulticastDelegate
    {
        public abstract CalendarNumberStyleAlt compute();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     // Stores compute's result on this delegate with pushResult so that
                     // awaitResult can fetch it.
                     AltCalendarResultTask.this.pushResult(AltCalendarResultTask.this.compute());
                 }
             });
        }

        public final CalendarNumberStyleAlt awaitResult(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            // Fetched with peekResult only after endInvoke for the task; the cast matches what
            // invoke pushed.
            return (CalendarNumberStyleAlt)peekResult();
        }
    }
    static {
        // The blank final is assigned once here during class initialization, after
        // STYLE_ATTRIBUTES, because static initializers run top to bottom.
        DEFAULT_STYLE = NumberStyleCodes.parse("short");
    }
}
