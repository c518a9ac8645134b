/*
 * Reads and writes one table-cell value element. readElement puts each attribute named in the
 * attributes index into a typed field, skips every child element and joins the element's text
 * nodes into text. writeElement writes those fields back, leaving out each one still at its unset
 * marker: null for strings, NaN for the number, DEFAULT_DATE and DEFAULT_TIME for the two holders,
 * UNSET (-1) for the boolean byte and 0 for the value-type and display codes. reset puts every one
 * of these back except the strings. The three nested delegate classes run an apply or create call
 * through AsyncInvoker: schedule starts the call and complete ends it.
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
import com.aspose.slides.internal.odf.DisplayFormat;

public class CellValue2 extends ElementBase2 {
    private String formula;
    private int valueType;
    private double value;
    private String currency;
    /**
     * The holder is created once here and then overwritten in place with copyTo by reset, by
     * parsing and by setDateHolder, so this object keeps referring to the same instance.
     */
    private DateTime dateHolder = new DateTime();
    private Duration timeHolder = new Duration();
    /**
     * Three states: 1 for true, 0 for false and UNSET (-1) when the attribute was absent;
     * writeElement emits office:boolean-value only when the field is not UNSET.
     */
    private byte booleanValue;
    private String stringValue;
    private int display;
    private String styleName;
    /**
     * Holds the element's text content; each text or whitespace node that is read is appended in
     * order.
     */
    private String text;
    public static final int DEFAULT_DISPLAY = 0;
    public static final double DEFAULT_VALUE = Double.NaN;
    /**
     * Equality with this value means "no date", so a cell whose date is exactly the minimum
     * DateTime is written without office:date-value.
     */
    public static final DateTime DEFAULT_DATE = DateTime.MIN_VALUE
            .copy();
    public static final Duration DEFAULT_TIME = Duration.ZERO
            .copy();
    public static final byte UNSET = -1;
    public static final int DEFAULT_VALUE_TYPE = 0;

    @Override
    protected void readElement(XmlReader reader) {
        // Keeps the start element's local name so the loop can recognise this element's own end
        // tag.
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no content, so once its attributes are read there is nothing more
        // to consume.
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // When skip is set and isSkipped() returns false, short-circuit evaluation keeps hasNext()
        // from being called, so the node the reader reached through skip() is examined on this
        // pass instead of being passed over.
        while ((skip && !reader.isSkipped()) || reader.hasNext()) {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement &&
                    StringHelper.isSameName(reader.getLocalName(), name))
                break;
            skip = false;
            // 1: element
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element is skipped with its
                // subtree whatever its name; skip tells the loop condition that the reader has
                // already moved.
                switch (attributes.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skip = true;
                        continue;
                }
            }
            // 3: text, 13: whitespace, 14: significant whitespace
            if (reader.getNodeType() == XmlNodeType.Text ||
                    reader.getNodeType() == XmlNodeType.Whitespace ||
                    reader.getNodeType() == XmlNodeType.SignificantWhitespace)
                this.text = StringHelper.append(this.text, reader.getValue());
        }
    }

    /**
     * Walks the attribute list and maps each known name to a setter by its position in the
     * attributes index; names that are not in the index fall through the switch and are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // A bare namespace declaration carries no cell data and is passed over.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            switch (attributes.indexOf(getAttributeName(reader))) {
                case 0:
                    setFormula(reader.getValue());
                    continue;
                case 1:
                    // The value type is kept as an int code from ValueType.parse, and writeElement
                    // turns it back into text with ValueType.format.
                    setValueType(com.aspose.slides.internal.odf.ValueType.parse(reader.getValue()));
                    continue;
                case 2:
                    setValue(parseDouble(reader.getValue()));
                    continue;
                case 3:
                    setCurrency(reader.getValue());
                    continue;
                case 4:
                    // The parsed date is copied into the existing holder rather than replacing the
                    // field.
                    DateTime.parse(reader.getValue(),
                            CultureInfo.getInvariantCulture(),
                            16).copyTo(getDateHolder());
                    continue;
                case 5:
                    parseDuration(reader.getValue())
                            .copyTo(getTimeHolder());
                    continue;
                case 6:
                    // A true result from parseBoolean becomes 1 and a false one becomes 0, so once
                    // the attribute has been read the field is no longer UNSET.
                    setBooleanValue(NumberParser.parseBoolean(reader.getValue()) ? (byte) 1 : (byte) 0);
                    continue;
                case 7:
                    setStringValue(reader.getValue());
                    continue;
                case 8:
                    setDisplay(DisplayFormat.parse(reader.getValue()));
                    continue;
                case 9:
                    setStyleName(reader.getValue());
                    continue;
            }
        }
        // Moves the reader off the last attribute and back to a content node, so that
        // isEmptyElement and the body loop look at the element itself.
        reader.moveToContent();
    }

    public CellValue2(XmlReader reader) {
        super(reader);
    }

    public CellValue2() {
    }

    /**
     * Puts the non-string fields back to their unset markers; formula, currency, string value,
     * style name and text are left as they are.
     */
    @Override
    protected void reset() {
        setValueType(DEFAULT_VALUE_TYPE);
        setValue(DEFAULT_VALUE);
        // The defaults are copied into the existing holders, so the shared DEFAULT_DATE and
        // DEFAULT_TIME objects are not handed to this instance.
        DEFAULT_DATE.copyTo(getDateHolder());
        DEFAULT_TIME.copyTo(getTimeHolder());
        setBooleanValue(UNSET);
        setDisplay(DEFAULT_DISPLAY);
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     * Attribute names are written fully qualified, so prefix applies only to the element name;
     * attributes come out in this fixed order, not in the order they were read.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer,
                             String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (getFormula() != null)
            writer.writeAttribute("text:formula", getFormula());
        if (getValueType() != DEFAULT_VALUE_TYPE)
            writer.writeAttribute("office:value-type", com.aspose.slides.internal.odf.ValueType.format(getValueType()));
        // NaN is the unset marker, so a cell with no numeric value writes no office:value; any
        // other double, 0 included, is written.
        if (!DoubleHelper.isNaN(getValue()))
            writer.writeAttribute("office:value", NumberParser.formatDouble(getValue()));
        if (getCurrency() != null)
            writer.writeAttribute("office:currency", getCurrency());
        // Formatted with seven fractional-second digits and the K offset specifier; the formatter
        // receives the result of copy() rather than the holder itself.
        if (DateTime.notEquals(getDateHolder(), DEFAULT_DATE))
            writer.writeAttribute("office:date-value", NumberParser.formatDateTime(
                    getDateHolder().copy(),
                    "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        // A time equal to the zero duration counts as unset, so a zero office:time-value is not
        // written back.
        if (Duration.notEquals(getTimeHolder(), DEFAULT_TIME))
            writer.writeAttribute("office:time-value", formatDuration(getTimeHolder()
                    .copy()));
        // Only 1 writes "true"; any other value except UNSET writes "false", so a stored 2 comes
        // out as "false".
        if (getBooleanValue() != UNSET)
            writer.writeAttribute("office:boolean-value", getBooleanValue() == 1 ? "true" : "false");
        if (getStringValue() != null)
            writer.writeAttribute("office:string-value", getStringValue());
        if (getDisplay() != DEFAULT_DISPLAY)
            writer.writeAttribute("text:display", DisplayFormat.format(getDisplay()));
        if (getStyleName() != null)
            writer.writeAttribute("style:data-style-name", getStyleName());
        if (getText() != null)
            writer.writeText(getText());
        writer.writeEndElement();
    }

    /**
     * Each name's position here is the case number used in readAttributes, so inserting or
     * reordering names changes which setter runs; readElement also looks child element names up in
     * this index.
     */
    private static final NameIndex attributes =
            new NameIndex("text:formula", "office:value-type", "office:value",
                    "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value"
                    , "text:display", "style:data-style-name");

    public String getFormula() {
        return formula;
    }

    public void setFormula(String value) {
        formula = value;
    }

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int value) {
        valueType = value;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    DateTime getDateHolder() {
        return dateHolder;
    }

    /**
     * Converts the internal holder to a java.util.Date through DateTime.toDate on every call.
     */
    public Date getDate() {
        return DateTime.toDate(getDateHolder());
    }

    /**
     * Copies value into the existing holder instead of storing the given reference.
     */
    void setDateHolder(DateTime value) {
        value.copyTo(dateHolder);
    }

    public void setDate(Date value) {
        setDateHolder(DateTime.fromDate(value));
    }

    Duration getTimeHolder() {
        return timeHolder;
    }

    /**
     * Returns the held time as seconds, using Duration.toSeconds.
     */
    public double getTimeValue() {
        return Duration.toSeconds(getTimeHolder());
    }

    void setTimeHolder(Duration value) {
        value.copyTo(timeHolder);
    }

    public void setTimeValue(double value) {
        setTimeHolder(Duration.fromSeconds(value));
    }

    public byte getBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(byte value) {
        booleanValue = value;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String value) {
        stringValue = value;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int value) {
        display = value;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String value) {
        styleName = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    /**
     * Wraps apply(element) in an AsyncCall. schedule starts it through AsyncInvoker.beginInvoke,
     * and complete passes the returned AsyncResult to endInvoke, so complete needs the result of
     * the matching schedule call.
     */
    public static abstract class ElementAction extends MulticastDelegate {
        public abstract void apply(CellValue2 element);

        public final AsyncResult schedule(CellValue2 element, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, ctx, state) {
                        @Override
                        public void invoke() {
                            ElementAction.this.apply(element);
                        }
                    });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Uses the same schedule and complete pairing as ElementAction, for callbacks that receive the
     * element.
     */
    public static abstract class ElementCallback extends MulticastDelegate {
        public abstract void apply(CellValue2 element);

        public final AsyncResult schedule(CellValue2 element, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, ctx, state) {
                        @Override
                        public void invoke() {
                            ElementCallback.this.apply(element);
                        }
                    });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * schedule runs create() asynchronously and stores its result with pushResult; complete ends
     * the call with endInvoke and returns that stored result from peekResult, cast to CellValue2.
     */
    public static abstract class ElementFactory extends MulticastDelegate {
        public abstract CellValue2 create();

        public final AsyncResult schedule(StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, ctx, state) {
                        @Override
                        public void invoke() {
                            ElementFactory.this.pushResult(ElementFactory.this.create());
                        }
                    });
        }

        public final CellValue2 complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (CellValue2) peekResult();
        }
    }
}
