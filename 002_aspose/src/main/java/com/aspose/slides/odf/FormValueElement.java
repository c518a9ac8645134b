/*
 * Reads and writes one ODF form value element, whose typed value (number, currency, date,
 * duration, boolean or string) is carried only in attributes. readElement parses the attributes
 * through parseAttributes and then skips any child content, while writeElement emits the required
 * property name and value type plus only those optional attributes that differ from their "unset"
 * sentinels. reset puts the numeric, date, time and boolean fields back to those sentinels, so
 * reading and writing rely on the same defaults. Three nested delegate types let callers apply or
 * create elements through AsyncInvoker.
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
import com.aspose.slides.internal.conversion.NameIndex;

import java.util.Date;

public class FormValueElement extends ElementBase2 {
    private String propertyName;
    private int valueType;
    private double value;
    private String currency;
    /**
     * Created once and then overwritten in place with copyTo, so this object is shared with anyone
     * holding the result of getDateValueRaw.
     */
    private DateTime dateValueRaw = new DateTime();
    private Duration timeValueRaw = new Duration();
    /**
     * Three-state flag: 1 is true, 0 is false, and -1 (NO_BOOLEAN) means no boolean attribute.
     */
    private byte booleanValue;
    private String stringValue;
    public static final double EMPTY_VALUE = Double.NaN;
    public static final DateTime DEFAULT_DATE;
    public static final Duration DEFAULT_TIME;
    public static final byte NO_BOOLEAN = -1;
    private static final NameIndex ATTRIBUTE_NAMES;

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getName();
        this.parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // When a child was just skipped, short-circuit evaluation tests only isEof and does not
        // call hasNext for that pass.
        boolean shouldAdvance = false;
        // Walks the content until the matching end element (node type 15); node type 1 is a child element
        while((shouldAdvance && !reader.isEof() || reader.hasNext()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), name))) {
            shouldAdvance = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element is skipped whole
                // and never stored.
                switch(ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        shouldAdvance = true;
                }
            }
        }

    }

    private void parseAttributes(XmlReader reader) {
        while(true) {
            while(reader.hasNextAttribute()) {
                // Namespace declarations are passed over so they are never matched against the
                // attribute names.
                if (!"xmlns".equals(reader.getAttributeName())) {
                    // Case numbers follow the order of names in ATTRIBUTE_NAMES; an index outside
                    // 0 to 7 matches no case and the attribute has no effect.
                    switch(ATTRIBUTE_NAMES.indexOf(this.getAttributeName(reader))) {
                        case 0:
                            this.propertyName = reader.getValue();
                            break;
                        case 1:
                            this.valueType = com.aspose.slides.internal.odf.ValueType.parse(reader.getValue());
                            break;
                        case 2:
                            this.value = parseDouble(reader.getValue());
                            break;
                        case 3:
                            this.currency = reader.getValue();
                            break;
                        case 4:
                            // The parsed date is copied into the existing field rather than
                            // replacing the reference.
                            DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(this.dateValueRaw);
                            break;
                        case 5:
                            parseDuration(reader.getValue()).copyTo(this.timeValueRaw);
                            break;
                        case 6:
                            // Any parsed value becomes 1 or 0, so a read never produces the -1
                            // "unset" state.
                            this.booleanValue = (byte)(NumberParser.parseBoolean(reader.getValue()) ? 1 : 0);
                            break;
                        case 7:
                            this.stringValue = reader.getValue();
                    }
                }
            }

            reader.skipElement();
            return;
        }
    }

    public FormValueElement(XmlReader reader) {
        super(reader);
    }

    public FormValueElement() {
    }

    @Override
    protected void reset() {
        this.valueType = 0;
        // 0.0/0.0 is NaN, the same value as EMPTY_VALUE, which writeElement treats as "no
        // office:value".
        this.value = (0.0D / 0.0);
        DEFAULT_DATE.copyTo(this.dateValueRaw);
        DEFAULT_TIME.copyTo(this.timeValueRaw);
        // Matches NO_BOOLEAN. propertyName, currency and stringValue are left as they are.
        this.booleanValue = -1;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.startElement(prefix, localName, (String)null);
        // Property name and value type are written every time, even when null or 0.
        writer.writeAttribute("form:property-name", this.propertyName);
        writer.writeAttribute("office:value-type", com.aspose.slides.internal.odf.ValueType.format(this.valueType));
        // For example, after reset value is NaN and no office:value is written; after
        // setValue(2.5) the attribute is written as formatted by NumberParser.formatDouble.
        if (!DoubleHelper.isNaN(this.value)) {
            writer.writeAttribute("office:value", NumberParser.formatDouble(this.value));
        }

        if (this.currency != null) {
            writer.writeAttribute("office:currency", this.currency);
        }

        // A date equal to DEFAULT_DATE (DateTime.MIN_VALUE) counts as unset and is left out, so
        // that exact date cannot be written.
        if (DateTime.notEquals(this.dateValueRaw, DEFAULT_DATE)) {
            writer.writeAttribute("office:date-value", NumberParser.formatDateTime(this.dateValueRaw.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }

        // Likewise a zero duration is treated as unset and no office:time-value is written.
        if (Duration.notEquals(this.timeValueRaw, DEFAULT_TIME)) {
            writer.writeAttribute("office:time-value", formatDuration(this.timeValueRaw.copy()));
        }

        if (this.booleanValue != -1) {
            // Only 1 gives "true"; any other byte apart from -1, such as 0 or 2, is written as
            // "false".
            writer.writeAttribute("office:boolean-value", this.booleanValue == 1 ? "true" : "false");
        }

        if (this.stringValue != null) {
            writer.writeAttribute("office:string-value", this.stringValue);
        }

        writer.endElement();
    }

    public String getPropertyName() {
        return this.propertyName;
    }

    public void setPropertyName(String value) {
        this.propertyName = value;
    }

    public int getValueType() {
        return this.valueType;
    }

    public void setValueType(int value) {
        this.valueType = value;
    }

    public double getValue() {
        return this.value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    /**
     * Returns the live field, not a copy, so changes to the result change this element.
     */
    DateTime getDateValueRaw() {
        return this.dateValueRaw;
    }

    public Date getDateValue() {
        // Converts the stored DateTime to java.util.Date on each call.
        return DateTime.toDate(this.getDateValueRaw());
    }

    void setDateValueRaw(DateTime value) {
        // Copies into the existing field, so later changes to the argument do not affect this
        // element.
        value.copyTo(this.dateValueRaw);
    }

    public void setDateValue(Date value) {
        this.setDateValueRaw(DateTime.fromDate(value));
    }

    Duration getTimeValueRaw() {
        return this.timeValueRaw;
    }

    public double getTimeValue() {
        // Exposes the stored Duration as a number of seconds through Duration.toSeconds.
        return Duration.toSeconds(this.getTimeValueRaw());
    }

    void setTimeValueRaw(Duration value) {
        value.copyTo(this.timeValueRaw);
    }

    public void setTimeValue(double value) {
        // Builds a Duration from seconds and copies it into the field; passing 0 makes the time
        // equal DEFAULT_TIME, so it will not be written.
        this.setTimeValueRaw(Duration.fromSeconds(value));
    }

    public byte getBooleanValue() {
        return this.booleanValue;
    }

    public void setBooleanValue(byte value) {
        this.booleanValue = value;
    }

    public String getStringValue() {
        return this.stringValue;
    }

    public void setStringValue(String value) {
        this.stringValue = value;
    }

    static {
        // Copies are kept so the shared MIN_VALUE and ZERO instances are never the objects
        // compared or copied from.
        DEFAULT_DATE = DateTime.MIN_VALUE.copy();
        DEFAULT_TIME = Duration.ZERO.copy();
        // The order of these names defines the case numbers 0 to 7 used in parseAttributes.
        ATTRIBUTE_NAMES = new NameIndex("form:property-name", "office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value");
    }

    /**
     * Delegate wrapping an action on an element; applyAsync runs apply through AsyncInvoker and
     * await blocks on the returned AsyncResult via endInvoke.
     */
    public abstract static class FormValueSetter extends MulticastDelegate {
        public abstract void apply(FormValueElement copy);

        public final AsyncResult applyAsync(final FormValueElement element, StreamContext context, Object callbackState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callbackState) {
                @Override
                public void invoke() {
                    // The element captured from applyAsync's parameter is what apply receives when
                    // the call runs.
                    FormValueSetter.this.apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same shape as FormValueSetter: apply is run on an element through beginInvoke and collected
     * with await.
     */
    public abstract static class FormValueHandler extends MulticastDelegate {
        public abstract void apply(FormValueElement copy);

        public final AsyncResult applyAsync(final FormValueElement element, StreamContext context, Object callbackState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callbackState) {
                @Override
                public void invoke() {
                    FormValueHandler.this.apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Delegate producing new elements; the result travels through the delegate's push/peek result
     * store instead of through the AsyncResult.
     */
    public abstract static class FormValueFactory extends MulticastDelegate {
        public abstract FormValueElement create();

        public final AsyncResult createAsync(StreamContext context, Object callbackState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callbackState) {
                @Override
                public void invoke() {
                    // The created element is pushed onto the delegate's result store so await can
                    // read it back.
                    FormValueFactory.this.pushResult(FormValueFactory.this.create());
                }
            });
        }

        public final FormValueElement await(AsyncResult task) {
            // endInvoke must complete before peekResult, otherwise the created element may not
            // have been pushed yet.
            AsyncInvoker.endInvoke(this, task);
            return (FormValueElement)this.peekResult();
        }
    }
}
