package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.DisplayFormat;

/// <summary>
/// Represents an XML element with a name, formula, typed office value, display and data style
/// attributes and text content in the OpenDocument file.
/// </summary>
public class CellValue3 extends ElementBase2 {
    private String name;
    private String formula;
    /**
     * Zero means no value type, and writeElement omits office:value-type while it stays zero.
     */
    private int valueType;
    /**
     * NaN marks an absent office:value.
     */
    private double value;
    private String currency;
    /**
     * Mutable holders allocated in the constructors. Parsing, initDefaults and the setters write
     * into them with copyTo and never replace the field.
     */
    private com.aspose.slides.ms.System.DateTime dateTicks;
    private com.aspose.slides.ms.convert.Duration timeStruct;
    /**
     * Three states: NO_BOOLEAN (-1) is absent, 1 is true and 0 is false.
     */
    private byte booleanFlag;
    private String stringValue;
    private int display;
    private String styleName;
    private String text;

    public static final int NONE = 0;

    /**
     * NaN compares unequal even to itself, so writeElement tests value with isNaN rather than ==.
     */
    public static final double NOT_A_NUMBER = Double.NaN;

    /**
     * Reference values that writeElement compares against with notEquals. A holder still equal to
     * its reference writes nothing.
     */
    public static final com.aspose.slides.ms.System.DateTime DEFAULT_DATE = com.aspose.slides.ms.System.DateTime.MIN_VALUE.copy();

    public static final com.aspose.slides.ms.convert.Duration DEFAULT_TIME = com.aspose.slides.ms.convert.Duration.ZERO.copy();

    public static final byte NO_BOOLEAN = -1;

    public static final int ZERO_DISPLAY = 0;

    /**
     * The order fixes the case numbers in parseAttributes, from 0 for text:name up to 10 for
     * style:data-style-name. All eleven cases shift if a name is inserted before the end.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES
            = new StringSwitchMap("text:name", "text:formula", "office:value-type", "office:value", "office:currency",
            "office:date-value", "office:time-value", "office:boolean-value", "office:string-value", "text:display",
            "style:data-style-name");

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Saved before parseAttributes moves the reader, so the loop can recognise this element's
        // own end tag.
        String elementName = xmlReader.getName();
        parseAttributes(xmlReader);
        // A self-closing element has no text and no end tag.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean readNext = false;
        while ((readNext && !xmlReader.isEof()) || xmlReader.read()) {
            // Stop at the end tag of this element.
            if (xmlReader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(xmlReader.getName(), elementName)) {
                return;
            }
            readNext = false;
            if (xmlReader.getNodeType() != XmlNodeType.Element) {
                // Node types 3, 13 and 14 carry character content. They are joined in document
                // order into one string.
                if (xmlReader.getNodeType() == XmlNodeType.Text || xmlReader.getNodeType() == XmlNodeType.Whitespace || xmlReader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                    text = StringHelper.concat(text, xmlReader.getValue());
                }
                continue;
            }
            // No child element is recognised, so every one sets readNext.
            switch (CellValue3.ATTRIBUTE_NAMES.indexOf(xmlReader.getName())) {
                default: {
                    xmlReader.skip();
                    readNext = true;
                    break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are passed over.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            switch (CellValue3.ATTRIBUTE_NAMES.indexOf(getAttributeName(xmlReader))) {
                case 0: {
                    name = xmlReader.getValue();
                    break;
                }
                case 1: {
                    formula = xmlReader.getValue();
                    break;
                }
                case 2: {
                    valueType = com.aspose.slides.internal.odf.ValueType.parse(xmlReader.getValue());
                    break;
                }
                case 3: {
                    value = parseDouble(xmlReader.getValue());
                    break;
                }
                case 4: {
                    currency = xmlReader.getValue();
                    break;
                }
                case 5: {
                    // The parsed date is copied into the existing dateTicks rather than assigned,
                    // keeping the field's identity.
                    com.aspose.slides.ms.System.DateTime.parse(xmlReader.getValue(),
                            com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(),
                            16).copyTo(dateTicks);
                    break;
                }
                case 6: {
                    // The parsed duration is copied into timeStruct in the same way.
                    parseDuration(xmlReader.getValue()).copyTo(timeStruct);
                    break;
                }
                case 7: {
                    // The attribute collapses to 1 or 0. When the attribute is missing, the
                    // NO_BOOLEAN set by initDefaults remains.
                    booleanFlag = (byte) (NumberParser.toBoolean(xmlReader.getValue()) ? 1 : 0);
                    break;
                }
                case 8: {
                    stringValue = xmlReader.getValue();
                    break;
                }
                case 9: {
                    display = DisplayFormat.parse(xmlReader.getValue());
                    break;
                }
                case 10: {
                    styleName = xmlReader.getValue();
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Returns the reader to the element node. parseChildren then checks isEmptyElement on the
        // element rather than on the last attribute.
        xmlReader.moveToElement();
    }

    public CellValue3(XmlReader xmlReader) {
        super(xmlReader);
        dateTicks = new com.aspose.slides.ms.System.DateTime();
        timeStruct = new com.aspose.slides.ms.convert.Duration();
    }

    public CellValue3() {
        dateTicks = new com.aspose.slides.ms.System.DateTime();
        timeStruct = new com.aspose.slides.ms.convert.Duration();
    }

    @Override
    protected void reset() {
        valueType = 0;
        value = NOT_A_NUMBER;
        // Copying the defaults in, instead of assigning the static objects, keeps later copyTo
        // calls into dateTicks and timeStruct from changing DEFAULT_DATE and DEFAULT_TIME for
        // every instance.
        DEFAULT_DATE.copyTo(dateTicks);
        DEFAULT_TIME.copyTo(timeStruct);
        // Each sentinel here must match the test in writeElement so an unset field writes no
        // attribute.
        booleanFlag = NO_BOOLEAN;
        display = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(ns, elementName, null);
        // text:name is written unconditionally. Every other attribute and the text are written
        // only when they differ from their defaults.
        xmlWriter.writeAttribute("text:name", name);
        if (formula != null) {
            xmlWriter.writeAttribute("text:formula", formula);
        }
        if (valueType != 0) {
            xmlWriter.writeAttribute("office:value-type", com.aspose.slides.internal.odf.ValueType.format(valueType));
        }
        // A NaN value, the default, leaves office:value out.
        if (!com.aspose.slides.ms.convert.DoubleHelper.isNaN(value)) {
            xmlWriter.writeAttribute("office:value", NumberParser.formatDouble(value));
        }
        if (currency != null) {
            xmlWriter.writeAttribute("office:currency", currency);
        }
        // The date is written with seven fractional-second digits followed by the zone designator.
        // A copy is passed, so the formatter never holds the stored instance.
        if (com.aspose.slides.ms.System.DateTime.notEquals(dateTicks, DEFAULT_DATE)) {
            xmlWriter.writeAttribute("office:date-value",
                    NumberParser.formatDateTime(dateTicks.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        if (com.aspose.slides.ms.convert.Duration.notEquals(timeStruct, DEFAULT_TIME)) {
            // The time value is written only when it differs from DEFAULT_TIME, and a copy is
            // formatted.
            xmlWriter.writeAttribute("office:time-value", formatDuration(timeStruct.copy()));
        }
        if (booleanFlag != NO_BOOLEAN) {
            // Any flag other than NO_BOOLEAN and 1 is written as "false". For example,
            // setBooleanFlag(2) produces "false".
            xmlWriter.writeAttribute("office:boolean-value", booleanFlag == (byte) 1 ? "true" : "false");
        }
        if (stringValue != null) {
            xmlWriter.writeAttribute("office:string-value", stringValue);
        }
        if (display != 0) {
            xmlWriter.writeAttribute("text:display", DisplayFormat.format(display));
        }
        if (styleName != null) {
            xmlWriter.writeAttribute("style:data-style-name", styleName);
        }
        if (text != null) {
            xmlWriter.writeString(text);
        }
        xmlWriter.writeEndElement();
    }

    /// <summary>
    /// Gets the <dfn>text:name</dfn> attribute of the XML element.
    /// </summary>
    public String getName() {
        return name;
    }

    /// <summary>
    /// Sets the <dfn>text:name</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setName(String value) {
        name = value;
    }

    /// <summary>
    /// Gets the <dfn>text:formula</dfn> attribute of the XML element.
    /// </summary>
    public String getFormula() {
        return formula;
    }

    /// <summary>
    /// Sets the <dfn>text:formula</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setFormula(String value) {
        formula = value;
    }

    /// <summary>
    /// Gets the <dfn>office:value-type</dfn> attribute of the XML element.
    /// </summary>
    public int getValueType() {
        return valueType;
    }

    /// <summary>
    /// Sets the <dfn>office:value-type</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setValueType(int value) {
        valueType = value;
    }

    /// <summary>
    /// Gets the <dfn>office:value</dfn> attribute of the XML element.
    /// </summary>
    public double getValue() {
        return value;
    }

    /// <summary>
    /// Sets the <dfn>office:value</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setValue(double value) {
        this.value = value;
    }

    /// <summary>
    /// Gets the <dfn>office:currency</dfn> attribute of the XML element.
    /// </summary>
    public String getCurrency() {
        return currency;
    }

    /// <summary>
    /// Sets the <dfn>office:currency</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setCurrency(String value) {
        currency = value;
    }

    /// <summary>
    /// Gets the <dfn>office:date-value</dfn> attribute of the XML element as a date-time value.
    /// </summary>
    com.aspose.slides.ms.System.DateTime getDateTicks() {
        return dateTicks;
    }

    /// <summary>
    /// Gets the <dfn>office:date-value</dfn> attribute of the XML element.
    /// </summary>
    public java.util.Date getDateValue() {
        // Converts the stored date-time on each call. The holder itself is not exposed publicly.
        return com.aspose.slides.ms.System.DateTime.toDate(getDateTicks());
    }

    /// <summary>
    /// Sets the <dfn>office:date-value</dfn> attribute of the XML element as a date-time value.
    /// </summary>
    /// <param name="value">The value to set.</param>
    void setDateTicks(com.aspose.slides.ms.System.DateTime value) {
        // Writes into the existing dateTicks instead of keeping the caller's object as the field.
        value.copyTo(dateTicks);
    }

    /// <summary>
    /// Sets the <dfn>office:date-value</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setDateValue(java.util.Date value) {
        setDateTicks(com.aspose.slides.ms.System.DateTime.fromDate(value));
    }

    /// <summary>
    /// Gets the <dfn>office:time-value</dfn> attribute of the XML element as a <see cref="Duration" /> object.
    /// </summary>
    com.aspose.slides.ms.convert.Duration getTimeStruct() {
        return timeStruct;
    }

    /// <summary>
    /// Gets the <dfn>office:time-value</dfn> attribute of the XML element.
    /// </summary>
    public double getTimeValue() {
        // Converts the stored duration to a double on each call.
        return com.aspose.slides.ms.convert.Duration.toDouble(getTimeStruct());
    }

    /// <summary>
    /// Sets the <dfn>office:time-value</dfn> attribute of the XML element as a <see cref="Duration" /> object.
    /// </summary>
    /// <param name="value">The value to set.</param>
    void setTimeStruct(com.aspose.slides.ms.convert.Duration value) {
        // Writes into the existing timeStruct instead of keeping the caller's object.
        value.copyTo(timeStruct);
    }

    /// <summary>
    /// Sets the <dfn>office:time-value</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setTimeValue(double value) {
        setTimeStruct((com.aspose.slides.ms.convert.Duration.fromDouble(value)));
    }

    /// <summary>
    /// Gets the <dfn>office:boolean-value</dfn> attribute of the XML element.
    /// </summary>
    public byte getBooleanFlag() {
        return booleanFlag;
    }

    /// <summary>
    /// Sets the <dfn>office:boolean-value</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setBooleanFlag(byte value) {
        // Accepts any byte. -1 means absent, 1 writes "true" and every other value writes "false".
        booleanFlag = value;
    }

    /// <summary>
    /// Gets the <dfn>office:string-value</dfn> attribute of the XML element.
    /// </summary>
    public String getStringValue() {
        return stringValue;
    }

    /// <summary>
    /// Sets the <dfn>office:string-value</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setStringValue(String value) {
        stringValue = value;
    }

    /// <summary>
    /// Gets the <dfn>text:display</dfn> attribute of the XML element.
    /// </summary>
    public int getDisplay() {
        return display;
    }

    /// <summary>
    /// Sets the <dfn>text:display</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setDisplay(int value) {
        display = value;
    }

    /// <summary>
    /// Gets the <dfn>style:data-style-name</dfn> attribute of the XML element.
    /// </summary>
    public String getStyleName() {
        return styleName;
    }

    /// <summary>
    /// Sets the <dfn>style:data-style-name</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setStyleName(String value) {
        styleName = value;
    }

    /// <summary>
    /// Gets the text content of the XML element.
    /// </summary>
    public String getText() {
        return text;
    }

    /// <summary>
    /// Sets the text content of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setText(String value) {
        text = value;
    }

    /**
     * produce() runs through AsyncRunner. awaitResult calls endInvoke before peekResult, so the
     * result pushed by invoke is present when read.
     */
    public static abstract class ProducerHandler extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract CellValue3 produce();

        public final AsyncResult schedule(final com.aspose.slides.ms.convert.StreamContext _streamContext, final Object _syncObject) {
            return AsyncInvoker.beginInvoke(new AsyncCall(ProducerHandler.this, _streamContext, _syncObject) {
                @Override
                public void invoke() {
                    ProducerHandler.this.pushResult(ProducerHandler.this.produce());
                }
            });
        }

        public final CellValue3 awaitResult(AsyncResult _task) {
            AsyncInvoker.endInvoke(ProducerHandler.this, _task);
            return (CellValue3) peekResult();
        }
    }

    public static abstract class ApplyHandler extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void execute(CellValue3 element);

        public final AsyncResult schedule(final CellValue3 element, final com.aspose.slides.ms.convert.StreamContext _streamContext, final Object _syncObject) {
            return AsyncInvoker.beginInvoke(new AsyncCall(ApplyHandler.this, _streamContext, _syncObject) {
                @Override
                public void invoke() {
                    ApplyHandler.this.execute(element);
                }
            });
        }

        public final void await(AsyncResult _task) {
            AsyncInvoker.endInvoke(ApplyHandler.this, _task);
        }
    }

    public static abstract class FinishHandler extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void execute(CellValue3 element);

        public final AsyncResult schedule(final CellValue3 element, final com.aspose.slides.ms.convert.StreamContext _streamContext, final Object _syncObject) {
            return AsyncInvoker.beginInvoke(new AsyncCall(CellValue3.FinishHandler.this, _streamContext, _syncObject) {
                @Override
                public void invoke() {
                    CellValue3.FinishHandler.this.execute(element);
                }
            });
        }

        public final void await(AsyncResult _task) {
            AsyncInvoker.endInvoke(CellValue3.FinishHandler.this, _task);
        }
    }

}
