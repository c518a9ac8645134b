/*
 * Holds the typed value attributes of an ODF element and moves them between XML and fields: a
 * number, a currency, a date, a time, a boolean and a string. readElement loads the attributes
 * through readAttributes and then skips every child element. writeElement emits only the
 * attributes whose fields differ from their "unset" markers, and reset puts those markers back in
 * place. Three nested delegate types let callers run a callback that takes or produces a CellValue
 * through AsyncInvoker, then collect it with waitFor.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.StringSwitchMap;

import java.util.Date;

public class CellValue extends ElementBase2
{

    /**
     * Numeric value, where NaN marks it as unset and writeElement then omits office:value. Any
     * other double, including 0, is written out.
     */
    private double value;
    private String currency;
    private DateTime dateValueRaw = new DateTime();
    private Duration timeValueRaw = new Duration();
    /**
     * Three-state flag: NO_BOOLEAN (-1) means unset, 1 means true and 0 means false. writeElement
     * writes "true" only for 1, so any other byte except -1, such as 2, comes out as "false".
     */
    private byte booleanValue;
    private String stringValue;

    public static final double DEFAULT_VALUE = Double.NaN;
    /**
     * Sentinel that writeElement compares against dateValueRaw; a date equal to it is treated as
     * absent and not written.
     */
    public static final DateTime DEFAULT_DATE = DateTime.MIN_VALUE.copy();
    public static final Duration DEFAULT_TIME = Duration.MIN_VALUE.copy();
    public static final byte NO_BOOLEAN = -1;

    @Override
    protected void readElement(XmlReader reader)
    {
        // Name of the start element, which the loop below uses to recognise the matching end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // Reads child nodes up to the matching end element; unknown child elements are skipped.
        boolean skipElement = false;
        while ((skipElement && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName)))
        {
            skipElement = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // The switch has only a default branch, so every child element is flagged for
                // skipping whatever its name.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    default:
                        skipElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not value attributes, so they are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            // The index in ATTRIBUTE_NAMES picks the field: 0 value, 1 currency, 2 date, 3 time, 4
            // boolean and 5 string. Names that match no entry fall through and change nothing.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    value = parseDouble(reader.getValue());
                    break;
                case 1:
                    currency = reader.getValue();
                    break;
                case 2:
                    DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 0x10).copyTo(dateValueRaw);
                    break;
                case 3:
                    parseDuration(reader.getValue()).copyTo(timeValueRaw);
                    break;
                case 4:
                    // Stored as 1 or 0, which replaces the NO_BOOLEAN marker; for example, "true"
                    // gives 1.
                    booleanValue = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : 0;
                    break;
                case 5:
                    stringValue = reader.getValue();
                    break;
            }
        }
        // Returns the reader to the element node, so the isEmptyElement and read calls in
        // readElement work from the element rather than from the last attribute.
        reader.moveToElement();
    }

    public CellValue(XmlReader reader)
    {
        super(reader);
    }

    public CellValue()
    {

    }

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value");

    @Override
    protected void reset()
    {
        // Only value, date, time and boolean are reset, so currency and stringValue keep what they
        // hold. The date and time defaults are copied into the existing objects instead of
        // reassigning the fields.
        value = DEFAULT_VALUE;
        DEFAULT_DATE.copyTo(dateValueRaw);
        DEFAULT_TIME.copyTo(timeValueRaw);
        booleanValue = NO_BOOLEAN;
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
    public void writeElement(String prefix, XmlWriter xmlWriter, String elementName)
    {
        xmlWriter.writeStartElement(prefix, elementName, null);
        if (!DoubleHelper.isNaN(value))
        {
            xmlWriter.writeAttributeString("office:value", NumberParser.formatDouble(value));
        }
        if (currency != null)
        {
            xmlWriter.writeAttributeString("office:currency", currency);
        }
        // Comparing against DEFAULT_DATE means the attribute is left out after reset.
        if (DateTime.notEquals(dateValueRaw, DEFAULT_DATE))
        {
            // The pattern writes seven fractional-second digits followed by the K time-zone
            // designator.
            String valText = NumberParser.formatDateTime(dateValueRaw.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK");
            xmlWriter.writeAttributeString("office:date-value", valText);
        }
        if (Duration.notEquals(timeValueRaw, DEFAULT_TIME))
        {
            xmlWriter.writeAttributeString("office:time-value", formatDuration(timeValueRaw.copy()));
        }
        if (booleanValue != NO_BOOLEAN)
        {
            xmlWriter.writeAttributeString("office:boolean-value", (booleanValue == 1 ? "true" : "false"));
        }
        if (stringValue != null)
        {
            xmlWriter.writeAttributeString("office:string-value", stringValue);
        }
        xmlWriter.writeEndElement();
    }

    public double getValue()
    {
        return value;
    }

    public void setValue(double value)
    {
        this.value = value;
    }

    public String getCurrency()
    {
        return currency;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    /**
     * Returns the field object itself, so changing it changes this cell. setDateValueRaw instead
     * copies the given value into the field.
     */
    DateTime getDateValueRaw()
    {
        return dateValueRaw;
    }

    /**
     * Converts the stored DateTime, so after reset this is the conversion of DEFAULT_DATE.
     */
    public Date getDateValue()
    {
        return DateTime.toDate(getDateValueRaw());
    }

    void setDateValueRaw(DateTime value)
    {
        value.copyTo(dateValueRaw);
    }

    public void setDateValue(Date value)
    {
        setDateValueRaw(DateTime.fromDate(value));
    }

    Duration getTimeValueRaw()
    {
        return timeValueRaw;
    }

    public double getTimeValue()
    {
        return Duration.toDouble(getTimeValueRaw());
    }

    void setTimeValueRaw(Duration value)
    {
        value.copyTo(timeValueRaw);
    }

    public void setTimeValue(double value)
    {
        setTimeValueRaw(Duration.fromDouble(value));
    }

    public byte getBooleanValue()
    {
        return booleanValue;
    }

    public void setBooleanValue(byte value)
    {
        booleanValue = value;
    }

    public String getStringValue()
    {
        return stringValue;
    }

    public void setStringValue(String value)
    {
        stringValue = value;
    }

    /**
     * Wraps apply in an AsyncCall. schedule starts it through AsyncInvoker and returns the handle
     * that must be passed to waitFor to end the call.
     */
    public static abstract class ValueCallback extends MulticastDelegate
    {
        public abstract void apply(CellValue value);

        public final AsyncResult schedule(final CellValue value, StreamContext streamContext, Object asyncState)
        {
            final AsyncCall asyncOp = new AsyncCall(this, streamContext, asyncState)
            {
                @Override
                public void invoke()
                {
                    ValueCallback.this.apply(value);
                }
            };
            return AsyncInvoker.beginInvoke(asyncOp);
        }

        public final void waitFor(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Uses the same scheduling scheme as ValueCallback.
     */
    public static abstract class ValueCallbackAsync extends MulticastDelegate
    {
        public abstract void apply(CellValue value);

        public final AsyncResult schedule(final CellValue value, StreamContext streamContext, Object asyncState)
        {
            final AsyncCall asyncOp = new AsyncCall(this, streamContext, asyncState)
            {
                @Override
                public void invoke()
                {
                    ValueCallbackAsync.this.apply(value);
                }
            };
            return AsyncInvoker.beginInvoke(asyncOp);
        }

        public final void waitFor(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * The scheduled call pushes the result of compute(). waitFor must follow schedule with the
     * handle it returned; it ends the call and returns that pushed result cast to CellValue.
     */
    public static abstract class ValueFactory extends MulticastDelegate
    {
        public abstract CellValue compute();

        public final AsyncResult schedule(StreamContext streamContext, Object asyncState)
        {
            final AsyncCall asyncOp = new AsyncCall(this, streamContext, asyncState)
            {
                @Override
                public void invoke()
                {
                    ValueFactory.this.pushResult(ValueFactory.this.compute());
                }
            };
            return AsyncInvoker.beginInvoke(asyncOp);
        }

        public final CellValue waitFor(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CellValue) peekResult();
        }
    }
}
