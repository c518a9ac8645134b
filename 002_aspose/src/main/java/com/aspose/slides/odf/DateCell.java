package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConvert;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

import java.util.Date;

/**
 * An ODF date cell holding a value type string and a date value. Each is written only when it
 * differs from its default.
 */
public class DateCell extends ElementBase2 {
    private String valueType;
    private DateTime dateValue = new DateTime();

    public final static String DATE_TYPE = "date";
    /**
     * resetDefaults copies from this value and writeElement compares against it. Its contents
     * therefore decide which date counts as unset and is left out of the output.
     */
    public final static DateTime DEFAULT_DATE = DateTime.MIN_VALUE.copy();

    @Override
    protected void readElement(XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // While preserveElement is true and the stream has not ended, the loop condition skips
        // read(), so the current node is examined again. Otherwise read() advances. The loop ends
        // at the end tag carrying this element's name, or when read() returns false.
        boolean preserveElement = false;
        // node type 15 is an end tag, node type 1 a start tag
        while (preserveElement && !reader.isEof()
                || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.areEqual(reader.getName(), name)) {
                break;
            }
            preserveElement = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The map holds attribute names and lists no case, so every child start tag takes
                // the default branch.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        preserveElement = true;
                        break;
                }
            }
        }
    }

    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap("table:value-type", "table:date-value");


    /**
     * Reads the element's attributes, then moves the reader back to the element. That way the
     * isEmptyElement check in readContent applies to the element and not to its last attribute.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped; they are not values of the cell.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 0:
                    this.valueType = reader.getValue();
                    break;
                case 1:
                    // The parsed value is copied into the existing dateValue object, so the field
                    // keeps its own instance.
                    DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(dateValue);
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    public DateCell(XmlReader reader) {
        super(reader);
    }

    public DateCell() {
    }

    @Override
    protected void reset() {
        valueType = DATE_TYPE;
        // Copied rather than assigned, so later changes to dateValue leave DEFAULT_DATE untouched.
        DEFAULT_DATE.copyTo(dateValue);
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // "date" is the default and is omitted. A null value type is not equal to DATE_TYPE, so it
        // still reaches writeAttribute.
        if (!DATE_TYPE.equals(valueType)) {
            writer.writeAttribute("table:value-type", valueType);
        }

        // Omitted when equal to DEFAULT_DATE. formatDate is handed a copy, not the stored
        // instance. The pattern writes seconds with seven fractional digits.
        if (DateTime.notEquals(dateValue, DEFAULT_DATE)) {
            writer.writeAttribute("table:date-value", XmlValueConvert.formatDateTime(dateValue.copy(),
                "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        writer.writeEndElement();
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String value) {
        valueType = value;
    }

    DateTime getDateValue() {
        return dateValue;
    }

    public Date getDate() {
        return DateTime.toDate(getDateValue());
    }

    /**
     * Copies the argument's contents into the field, so the cell never holds the caller's object.
     */
    void setDateValue(DateTime value) {
        value.copyTo(dateValue);
    }

    public void setDate(java.util.Date value) {
        // Goes through setDateValue, so the same copy into dateValue applies.
        setDateValue(DateTime.fromDate(value));
    }

    /**
     * Delegate that applies properties to a {@link DateCell} and can be invoked asynchronously.
     */
    public static abstract class DateCellWriter extends MulticastDelegate {

        /**
         * Apply properties on the object given by the <code>obj</code> parameter.
         * @param obj Object for which properties should be applied.
         */
        public abstract void applyTo(DateCell obj);

        /**
         * Starts {@link #applyTo(DateCell)} asynchronously for the given object.
         * @param obj Instance of object to which properties should be applied.
         * @param streamWriter Callback passed to the asynchronous invocation.
         * @return Handle that can be passed to {@link #waitFor(AsyncResult)}.
         */
        public final AsyncResult schedule(final DateCell obj, final StreamContext streamWriter, final
                Object userContext) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamWriter, userContext) {
                @Override
                public void invoke() {
                    DateCellWriter.this.applyTo(obj);
                }
            });
        }

        /**
         * Ends the invocation started by {@link #schedule(DateCell, StreamContext, Object)}.
         * @param task Handle returned by schedule.
         */
        public final void waitFor(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }


    /**
     * Delegate that applies properties to a {@link DateCell} and can be invoked asynchronously.
     */
    public static abstract class DateCellReader extends MulticastDelegate {

        /**
         * Apply properties on the object given by the <code>obj</code> parameter.
         * @param obj Object for which properties should be applied.
         */
        public abstract void applyTo(DateCell obj);

        /**
         * Starts {@link #applyTo(DateCell)} asynchronously for the given object.
         * @param obj Instance of object to which properties should be applied.
         * @param streamWriter Callback passed to the asynchronous invocation.
         * @return Handle that can be passed to {@link #waitFor(AsyncResult)}.
         */
        public final AsyncResult schedule(final DateCell obj, final StreamContext streamWriter, final
                Object userContext) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamWriter, userContext) {
                @Override
                public void invoke() {
                    DateCellReader.this.applyTo(obj);
                }
            });
        }

        /**
         * Ends the invocation started by {@link #schedule(DateCell, StreamContext, Object)}.
         * @param task Handle returned by schedule.
         */
        public final void waitFor(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
    /**
     * Delegate that builds a DateCell through createResult, run through AsyncInvoker.
     */
    public static abstract class DateCellResult extends MulticastDelegate {


        public abstract DateCell createResult();


        public final AsyncResult schedule(final StreamContext context, final Object userContext) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userContext) {
                @Override
                public void invoke() {
                    // The created cell is pushed so that waitFor can read it back with peekResult.
                    DateCellResult.this.pushResult(DateCellResult.this.createResult());
                }
            });
        }


        /**
         * Ends the invocation before reading, so the pushed result is read only after the
         * invocation is ended. The cast assumes the result came from createResult.
         */
        public final DateCell waitFor(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (DateCell)peekResult();
        }
    }
}
