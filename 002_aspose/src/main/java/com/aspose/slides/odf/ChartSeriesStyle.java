/*
 * Models the style of a chart series in an OpenDocument-style XML tree: a flat set of chart:,
 * style: and text: attributes, an optional symbol-image child, and a list of other child elements.
 * readElement first calls parseAttributes on the start tag, then walks child nodes until the
 * matching end tag. writeElement turns the fields back into attributes, emitting only those that
 * differ from their unset marker, then writes the children. reset supplies the defaults and a
 * fresh child list, and initCallbacks builds adapters that let outside builders create or attach
 * children. Three nested delegates run an action, callback or supplier through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.SymbolTypeMode;
import com.aspose.slides.internal.odf.MarkerSymbols;
import com.aspose.slides.internal.odf.InterpolationMode;
import com.aspose.slides.internal.odf.SolidTypeMode;
import com.aspose.slides.internal.odf.LabelArrangementMode;
import com.aspose.slides.internal.odf.DirectionMode;
import com.aspose.slides.internal.odf.DataLabelNumberMode;
import com.aspose.slides.internal.odf.ErrorCategoryMode;
import com.aspose.slides.internal.odf.SeriesSourceMode;
import com.aspose.slides.internal.odf.RegressionTypeMode;

/**
 * Each attribute lives in its own field, and the field's type decides how "absent" is shown.
 * Tri-state bytes use -1, doubles use NaN, and the two size strings use null. The remaining ints,
 * longs and booleans count as absent while they equal their DEFAULT_ constant. So a value read
 * from XML that equals its default is dropped on the next write, and a round trip can lose
 * explicit attributes that hold default values.
 */
public class ChartSeriesStyle extends ElementBase2 {

    /**
     * Plain boolean, so it cannot record "absent"; its default is true, so writeElement emits
     * chart:scale-text only when it is false.
     */
    private boolean scaleText;

    // Tri-state flags: -1 means not set, 1 means true, 0 means false.
    private byte threeDimensional;

    /**
     * Uses the same -1/1/0 encoding as threeDimensional; parseAttributes stores 1 for a parsed
     * true and 0 otherwise.
     */
    private byte deep;

    /**
     * Holds the int code returned by SymbolTypeMode.parse; writeElement turns it back into text
     * with SymbolTypeMode.format.
     */
    private int symbolType;

    /**
     * Code from MarkerSymbols.parseSymbol, written back through MarkerSymbols.formatSymbol when it
     * differs from DEFAULT_SYMBOL_NAME.
     */
    private int symbolName;

    /**
     * Raw attribute text, stored and written without parsing; null means absent. reset does not
     * touch this field or symbolHeight, so they keep whatever was last read or set.
     */
    private java.lang.String symbolWidth;

    private java.lang.String symbolHeight;

    private boolean vertical;

    private boolean connectBars;

    /**
     * Parsed with NumberParser.parseInt; 0 matches DEFAULT_GAP_WIDTH, so a gap width of 0 is never
     * written, and the same holds for overlap.
     */
    private int gapWidth;

    private int overlap;

    private boolean japaneseCandleStick;

    /**
     * Mode code from InterpolationMode.parse; the default is whatever code that parser gives the
     * keyword "none".
     */
    private int interpolation;

    /**
     * Read through NumberParser.parseLong and then TypeConverter.toLong, the same pair used for
     * every long field in this class.
     */
    private long splineOrder;

    private long splineResolution;

    private long pieOffset;

    private boolean lines;

    private int solidType;

    private boolean stacked;

    private boolean percentage;

    /**
     * Tri-state like threeDimensional. Every byte field in this class uses the -1 default and the
     * 1/0 parse rule.
     */
    private byte linkDataStyleToSource;

    private byte visible;

    private byte logarithmic;

    /**
     * NaN means unset. reset assigns DEFAULT_MAXIMUM, which is NaN, and writeElement tests with
     * isNaN because NaN never equals itself.
     */
    private double maximum;

    private double minimum;

    private double origin;

    private double intervalMajor;

    /**
     * Absent while it equals 4294967295, which is 2^32 − 1 and also its reset value; any other
     * long, including 0, is written.
     */
    private long intervalMinorDivisor;

    private byte tickMarksMajorInner;

    private byte tickMarksMajorOuter;

    private byte tickMarksMinorInner;

    private byte tickMarksMinorOuter;

    private byte displayLabel;

    private byte textOverlap;

    private byte lineBreak;

    private int labelArrangement;

    private int direction;

    /**
     * Same not-set convention as intervalMinorDivisor, with DEFAULT_ROTATION_ANGLE as the marker.
     */
    private long rotationAngle;

    private int dataLabelNumber;

    private byte dataLabelText;

    private byte dataLabelSymbol;

    private byte meanValue;

    private int errorCategory;

    /**
     * Like maximum, this field and the other three error doubles are written only when they are
     * not NaN.
     */
    private double errorPercentage;

    private double errorMargin;

    private double errorLowerLimit;

    private double errorUpperLimit;

    private byte errorUpperIndicator;

    private byte errorLowerIndicator;

    /**
     * Mode code whose default is the parse of "columns"; it is written only when some other code
     * is stored.
     */
    private int seriesSource;

    private int regressionType;

    /**
     * The single symbol-image child, or null when none was read or created. readElement overwrites
     * it if the element holds more than one such child, while createSymbolImage refuses a second
     * one.
     */
    private HrefElement symbolImage;

    /**
     * Every child start element other than symbol-image lands here in document order. The list
     * must be non-null before readElement or the data-point callbacks run, and reset ensures that.
     */
    private List<ChildElement> dataPoints;

    /**
     * Built by initCallbacks; each create call goes to createSymbolImage and so shares its
     * one-image rule.
     */
    private HrefElement.ElementFactory symbolImageProvider;

    /**
     * Routes an externally built HrefElement to setSymbolImage, which replaces any existing image.
     */
    private HrefElement.ElementAction symbolImageCallback;

    /**
     * Typed as a Cell3DBase factory yet returns createDataPoint's ChildElement, so ChildElement
     * must be a Cell3DBase subtype for this to compile.
     */
    private Cell3DBase.Cell3DFactory dataPointProvider;

    /**
     * Appends an already built ChildElement through addDataPoint.
     */
    private ChildElement.ChildElementConsumer dataPointCallback;

    /**
     * Default true, unlike the other boolean defaults, so false is the value that gets written.
     */
    public static final boolean DEFAULT_SCALE_TEXT = true;

    /**
     * -1 is the "not set" state shared by every byte default in this class.
     */
    public static final byte DEFAULT_THREE_DIMENSIONAL = -1;

    public static final byte DEFAULT_DEEP = -1;

    /**
     * Plain 0 is used here, while several other mode defaults are resolved by parsing a keyword.
     */
    public static final int DEFAULT_SYMBOL_TYPE = 0;

    public static final int DEFAULT_SYMBOL_NAME = 0;

    public static final boolean DEFAULT_VERTICAL = false;

    public static final boolean DEFAULT_CONNECT_BARS = false;

    public static final int DEFAULT_GAP_WIDTH = 0;

    public static final int DEFAULT_OVERLAP = 0;

    public static final boolean DEFAULT_JAPANESE_CANDLE_STICK = false;

    /**
     * Resolved once at class load by parsing the keyword, so the stored code matches whatever
     * InterpolationMode assigns to "none".
     */
    public static final int DEFAULT_INTERPOLATION = InterpolationMode.parse("none");

    /**
     * Nonzero long defaults: with these, a read spline order of 2 or resolution of 20 is dropped
     * on write, while 3 or 21 is kept.
     */
    public static final long DEFAULT_SPLINE_ORDER = 2L;

    public static final long DEFAULT_SPLINE_RESOLUTION = 20L;

    public static final long DEFAULT_PIE_OFFSET = 0L;

    public static final boolean DEFAULT_LINES = false;

    public static final int DEFAULT_SOLID_TYPE = SolidTypeMode.parse("cuboid");

    public static final boolean DEFAULT_STACKED = false;

    public static final boolean DEFAULT_PERCENTAGE = false;

    public static final byte DEFAULT_LINK_DATA_STYLE_TO_SOURCE = -1;

    public static final byte DEFAULT_VISIBLE = -1;

    public static final byte DEFAULT_LOGARITHMIC = -1;

    /**
     * 0.0 / 0.0 evaluates to NaN, the "not set" marker for all the double fields.
     */
    public static final double DEFAULT_MAXIMUM = 0.0 / 0.0;

    public static final double DEFAULT_MINIMUM = 0.0 / 0.0;

    public static final double DEFAULT_ORIGIN = 0.0 / 0.0;

    public static final double DEFAULT_INTERVAL_MAJOR = 0.0 / 0.0;

    /**
     * Equals 2^32 − 1 (0xFFFFFFFF). writeElement leaves the attribute out while the field holds
     * this value.
     */
    public static final long DEFAULT_INTERVAL_MINOR_DIVISOR = 4294967295L;

    public static final byte DEFAULT_TICK_MARKS_MAJOR_INNER = -1;

    public static final byte DEFAULT_TICK_MARKS_MAJOR_OUTER = -1;

    public static final byte DEFAULT_TICK_MARKS_MINOR_INNER = -1;

    public static final byte DEFAULT_TICK_MARKS_MINOR_OUTER = -1;

    public static final byte DEFAULT_DISPLAY_LABEL = -1;

    public static final byte DEFAULT_TEXT_OVERLAP = -1;

    public static final byte DEFAULT_LINE_BREAK = -1;

    /**
     * Keyword-parsed default; a read chart:label-arrangement that parses to the same code is not
     * written back.
     */
    public static final int DEFAULT_LABEL_ARRANGEMENT = LabelArrangementMode.parse("side-by-side");

    public static final int DEFAULT_DIRECTION = 0;

    /**
     * Same 2^32 − 1 marker as DEFAULT_INTERVAL_MINOR_DIVISOR, so a rotation angle of 0 is still
     * written.
     */
    public static final long DEFAULT_ROTATION_ANGLE = 4294967295L;

    public static final int DEFAULT_DATA_LABEL_NUMBER = 0;

    public static final byte DEFAULT_DATA_LABEL_TEXT = -1;

    public static final byte DEFAULT_DATA_LABEL_SYMBOL = -1;

    public static final byte DEFAULT_MEAN_VALUE = -1;

    public static final int DEFAULT_ERROR_CATEGORY = ErrorCategoryMode.parse("none");

    public static final double DEFAULT_ERROR_PERCENTAGE = 0.0 / 0.0;

    public static final double DEFAULT_ERROR_MARGIN = 0.0 / 0.0;

    public static final double DEFAULT_ERROR_LOWER_LIMIT = 0.0 / 0.0;

    public static final double DEFAULT_ERROR_UPPER_LIMIT = 0.0 / 0.0;

    public static final byte DEFAULT_ERROR_UPPER_INDICATOR = -1;

    public static final byte DEFAULT_ERROR_LOWER_INDICATOR = -1;

    public static final int DEFAULT_SERIES_SOURCE = SeriesSourceMode.parse("columns");

    public static final int DEFAULT_REGRESSION_TYPE = RegressionTypeMode.parse("none");

    /**
     * Index order matters. parseAttributes and readElement switch on the position: 0 is the
     * symbol-image child name and 1 to 51 are attributes, so inserting or reordering names shifts
     * every case. In parseAttributes an index with no case is ignored; in readElement any index
     * other than 0 becomes a data point.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("symbol-image", "chart:scale-text", "chart:three-dimensional", "chart:deep", "chart:symbol-type", "chart:symbol-name", "chart:symbol-width", "chart:symbol-height", "chart:vertical", "chart:connect-bars", "chart:gap-width", "chart:overlap", "chart:japanese-candle-stick", "chart:interpolation", "chart:spline-order", "chart:spline-resolution", "chart:pie-offset", "chart:lines", "chart:solid-type", "chart:stacked", "chart:percentage", "chart:link-data-style-to-source", "chart:visible", "chart:logarithmic", "chart:maximum", "chart:minimum", "chart:origin", "chart:interval-major", "chart:interval-minor-divisor", "chart:tick-marks-major-inner", "chart:tick-marks-major-outer", "chart:tick-marks-minor-inner", "chart:tick-marks-minor-outer", "chart:display-label", "chart:text-overlap", "text:line-break", "chart:label-arrangement", "style:direction", "style:rotation-angle", "chart:data-label-number", "chart:data-label-text", "chart:data-label-symbol", "chart:mean-value", "chart:error-category", "chart:error-percentage", "chart:error-margin", "chart:error-lower-limit", "chart:error-upper-limit", "chart:error-upper-indicator", "chart:error-lower-indicator", "chart:series-source", "chart:regression-type");

    /**
     * Reads one element: its attributes first, then its children until the end tag whose local
     * name matches. An empty element has no end tag to wait for, so it returns right after the
     * attributes; without that check the loop would start reading the nodes that follow it.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // Kept because reader.getLocalName() later reports the current child node, not this
        // element.
        java.lang.String localName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean doneReading = false;
        // Each pass advances one node with reader.read(); the loop also stops when read reports no
        // more input.
        while (doneReading && !reader.isEof() || reader.read()) {
            doneReading = false;
            // Event 15 is an end tag, and only the one whose local name equals this element's ends
            // the read, so end tags of nested children are passed over.
            if (reader.getEventType() == 15/*end*/ && StringHelper.equalsString(reader.getLocalName(), localName)) {
                return;
            }
            // Only start tags are dispatched; text, comments and other node kinds fall through and
            // are skipped.
            if (reader.getEventType() == 1/*start*/) {
                // The child's local name is looked up in ATTRIBUTE_NAMES, where only index 0,
                // symbol-image, is a child name.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Replaces any earlier symbol image instead of throwing, unlike
                        // createSymbolImage.
                        symbolImage = new HrefElement(reader);
                        break;
                    default:
                        // Any other child, whatever its name, is built from the reader and kept as
                        // a data point in document order.
                        ChildElement dataPoint = new ChildElement(reader);
                        dataPoints.addItem(dataPoint);
                        break;
                }
            }
        }
    }

    /**
     * Walks the start tag's attributes and stores each recognized one in its field; unmatched
     * names leave fields at their reset values. Booleans become true or false, and tri-state bytes
     * become 1 or 0, never -1, so a parsed tri-state attribute is always written back. Mode ints
     * go through their mode parser, longs through parseLong plus TypeConverter.toLong, and doubles
     * through parseDouble.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Namespace declarations are skipped before the name lookup. The loop moves on only
            // through hasNextAttribute, so that call must advance to the next attribute on each
            // pass.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            // The table holds prefixed names such as chart:scale-text, so getAttributeName(reader)
            // must yield the qualified name for a match.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 1:
                    scaleText = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 2:
                    // A parsed true stores 1 and anything else stores 0; the same pattern repeats
                    // for every byte field below.
                    threeDimensional = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 3:
                    deep = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 4:
                    symbolType = SymbolTypeMode.parse(reader.getAttributeValue());
                    break;
                case 5:
                    symbolName = MarkerSymbols.parseSymbol(reader.getAttributeValue());
                    break;
                case 6:
                    symbolWidth = reader.getAttributeValue();
                    break;
                case 7:
                    symbolHeight = reader.getAttributeValue();
                    break;
                case 8:
                    vertical = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 9:
                    connectBars = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 10:
                    gapWidth = NumberParser.parseInt(reader.getAttributeValue());
                    break;
                case 11:
                    overlap = NumberParser.parseInt(reader.getAttributeValue());
                    break;
                case 12:
                    japaneseCandleStick = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 13:
                    interpolation = InterpolationMode.parse(reader.getAttributeValue());
                    break;
                case 14:
                    // Parsed as a long, then passed through TypeConverter.toLong; the same pair
                    // handles spline-resolution, pie-offset, interval-minor-divisor and
                    // rotation-angle.
                    splineOrder = TypeConverter.toLong(NumberParser.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 15:
                    splineResolution = TypeConverter.toLong(NumberParser.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 16:
                    pieOffset = TypeConverter.toLong(NumberParser.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 17:
                    lines = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 18:
                    solidType = SolidTypeMode.parse(reader.getAttributeValue());
                    break;
                case 19:
                    stacked = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 20:
                    percentage = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 21:
                    linkDataStyleToSource = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 22:
                    visible = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 23:
                    logarithmic = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 24:
                    // The parsed value replaces the NaN marker, so it is written back unless it
                    // parses to NaN.
                    maximum = parseDouble(reader.getAttributeValue());
                    break;
                case 25:
                    minimum = parseDouble(reader.getAttributeValue());
                    break;
                case 26:
                    origin = parseDouble(reader.getAttributeValue());
                    break;
                case 27:
                    intervalMajor = parseDouble(reader.getAttributeValue());
                    break;
                case 28:
                    intervalMinorDivisor = TypeConverter.toLong(NumberParser.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 29:
                    tickMarksMajorInner = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 30:
                    tickMarksMajorOuter = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 31:
                    tickMarksMinorInner = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 32:
                    tickMarksMinorOuter = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 33:
                    displayLabel = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 34:
                    textOverlap = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 35:
                    lineBreak = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 36:
                    labelArrangement = LabelArrangementMode.parse(reader.getAttributeValue());
                    break;
                case 37:
                    direction = DirectionMode.parse(reader.getAttributeValue());
                    break;
                case 38:
                    rotationAngle = TypeConverter.toLong(NumberParser.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 39:
                    dataLabelNumber = DataLabelNumberMode.parse(reader.getAttributeValue());
                    break;
                case 40:
                    dataLabelText = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 41:
                    dataLabelSymbol = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 42:
                    meanValue = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 43:
                    errorCategory = ErrorCategoryMode.parse(reader.getAttributeValue());
                    break;
                case 44:
                    errorPercentage = parseDouble(reader.getAttributeValue());
                    break;
                case 45:
                    errorMargin = parseDouble(reader.getAttributeValue());
                    break;
                case 46:
                    errorLowerLimit = parseDouble(reader.getAttributeValue());
                    break;
                case 47:
                    errorUpperLimit = parseDouble(reader.getAttributeValue());
                    break;
                case 48:
                    errorUpperIndicator = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 49:
                    errorLowerIndicator = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)(1) : (byte)(0);
                    break;
                case 50:
                    seriesSource = SeriesSourceMode.parse(reader.getAttributeValue());
                    break;
                case 51:
                    regressionType = RegressionTypeMode.parse(reader.getAttributeValue());
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so readElement's
        // isEmptyElement test and read loop start from the element itself.
        reader.moveToElement();
    }

    /**
     * Builds the style from the reader's current element through ElementBase2's constructor.
     */
    public ChartSeriesStyle(XmlReader reader) {
        super(reader);
    }

    /**
     * Empty body: this constructor itself neither calls reset nor allocates dataPoints.
     */
    public ChartSeriesStyle() {
    }

    /**
     * Restores every field that has a DEFAULT_ constant and allocates a new, empty dataPoints
     * list, dropping any earlier data points. symbolWidth, symbolHeight and symbolImage are not
     * cleared here.
     */
    @Override
    protected void reset() {
        scaleText = DEFAULT_SCALE_TEXT;
        threeDimensional = DEFAULT_THREE_DIMENSIONAL;
        deep = DEFAULT_DEEP;
        symbolType = DEFAULT_SYMBOL_TYPE;
        symbolName = DEFAULT_SYMBOL_NAME;
        vertical = DEFAULT_VERTICAL;
        connectBars = DEFAULT_CONNECT_BARS;
        gapWidth = DEFAULT_GAP_WIDTH;
        overlap = DEFAULT_OVERLAP;
        japaneseCandleStick = DEFAULT_JAPANESE_CANDLE_STICK;
        interpolation = DEFAULT_INTERPOLATION;
        splineOrder = DEFAULT_SPLINE_ORDER;
        splineResolution = DEFAULT_SPLINE_RESOLUTION;
        pieOffset = DEFAULT_PIE_OFFSET;
        lines = DEFAULT_LINES;
        solidType = DEFAULT_SOLID_TYPE;
        stacked = DEFAULT_STACKED;
        percentage = DEFAULT_PERCENTAGE;
        linkDataStyleToSource = DEFAULT_LINK_DATA_STYLE_TO_SOURCE;
        visible = DEFAULT_VISIBLE;
        logarithmic = DEFAULT_LOGARITHMIC;
        maximum = DEFAULT_MAXIMUM;
        minimum = DEFAULT_MINIMUM;
        origin = DEFAULT_ORIGIN;
        intervalMajor = DEFAULT_INTERVAL_MAJOR;
        intervalMinorDivisor = DEFAULT_INTERVAL_MINOR_DIVISOR;
        tickMarksMajorInner = DEFAULT_TICK_MARKS_MAJOR_INNER;
        tickMarksMajorOuter = DEFAULT_TICK_MARKS_MAJOR_OUTER;
        tickMarksMinorInner = DEFAULT_TICK_MARKS_MINOR_INNER;
        tickMarksMinorOuter = DEFAULT_TICK_MARKS_MINOR_OUTER;
        displayLabel = DEFAULT_DISPLAY_LABEL;
        textOverlap = DEFAULT_TEXT_OVERLAP;
        lineBreak = DEFAULT_LINE_BREAK;
        labelArrangement = DEFAULT_LABEL_ARRANGEMENT;
        direction = DEFAULT_DIRECTION;
        rotationAngle = DEFAULT_ROTATION_ANGLE;
        dataLabelNumber = DEFAULT_DATA_LABEL_NUMBER;
        dataLabelText = DEFAULT_DATA_LABEL_TEXT;
        dataLabelSymbol = DEFAULT_DATA_LABEL_SYMBOL;
        meanValue = DEFAULT_MEAN_VALUE;
        errorCategory = DEFAULT_ERROR_CATEGORY;
        errorPercentage = DEFAULT_ERROR_PERCENTAGE;
        errorMargin = DEFAULT_ERROR_MARGIN;
        errorLowerLimit = DEFAULT_ERROR_LOWER_LIMIT;
        errorUpperLimit = DEFAULT_ERROR_UPPER_LIMIT;
        errorUpperIndicator = DEFAULT_ERROR_UPPER_INDICATOR;
        errorLowerIndicator = DEFAULT_ERROR_LOWER_INDICATOR;
        seriesSource = DEFAULT_SERIES_SOURCE;
        regressionType = DEFAULT_REGRESSION_TYPE;
        // Must exist before readElement or any data-point callback runs, since both add to this
        // list without a null check.
        dataPoints = new List<ChildElement>();
    }

    /**
     * Wraps the private create and add methods in the delegate types that outside builders take.
     * The anonymous classes capture this instance, so every adapter edits the style that created
     * it.
     */
    @Override
    protected void initCallbacks() {
        symbolImageProvider = new HrefElement.ElementFactory() {
            public HrefElement create() {
                return createSymbolImage();
            }
        };
        symbolImageCallback = new HrefElement.ElementAction() {
            public void apply(HrefElement element) {
                setSymbolImage(element);
            }
        };
        dataPointProvider = new Cell3DBase.Cell3DFactory() {
            public Cell3DBase create() {
                return createDataPoint();
            }
        };
        dataPointCallback = new ChildElement.ChildElementConsumer() {
            public void accept(ChildElement dataPoint) {
                addDataPoint(dataPoint);
            }
        };
    }

    /**
     * Empty: nothing is derived or checked after reading.
     */
    @Override
    protected void finish() {
    }

    /**
     * Writes the start tag, then each attribute whose field differs from its unset marker, then
     * the symbol image and data points, then the end tag. Attributes go out in the order of this
     * method, not the order they were read. Tri-state bytes write "true" only for 1; any other
     * non-marker value, such as 0 or 5, writes "false".
     */
    public void writeElement(java.lang.String prefix, XmlWriter writer, java.lang.String localName) {
        // The prefix and local name come from the caller, so the same style can be written under
        // different element names.
        writer.startElement(prefix, localName, null);

        // Example: after reading chart:scale-text="true", scaleText equals its true default, so
        // the attribute is not written again.
        if (scaleText != DEFAULT_SCALE_TEXT) {
            writer.addAttribute("chart:scale-text", scaleText ? "true" : "false");
        }
        if (threeDimensional != DEFAULT_THREE_DIMENSIONAL) {
            writer.addAttribute("chart:three-dimensional", threeDimensional == (1) ? "true" : "false");
        }
        if (deep != DEFAULT_DEEP) {
            writer.addAttribute("chart:deep", deep == (1) ? "true" : "false");
        }
        if (symbolType != DEFAULT_SYMBOL_TYPE) {
            writer.addAttribute("chart:symbol-type", SymbolTypeMode.format(symbolType));
        }
        if (symbolName != DEFAULT_SYMBOL_NAME) {
            writer.addAttribute("chart:symbol-name", MarkerSymbols.formatSymbol(symbolName));
        }
        // Checked against null rather than a default constant, because these two fields are free
        // text.
        if (symbolWidth != (null)) {
            writer.addAttribute("chart:symbol-width", symbolWidth);
        }
        if (symbolHeight != (null)) {
            writer.addAttribute("chart:symbol-height", symbolHeight);
        }
        if (vertical != DEFAULT_VERTICAL) {
            writer.addAttribute("chart:vertical", vertical ? "true" : "false");
        }
        if (connectBars != DEFAULT_CONNECT_BARS) {
            writer.addAttribute("chart:connect-bars", connectBars ? "true" : "false");
        }
        if (gapWidth != DEFAULT_GAP_WIDTH) {
            writer.addAttribute("chart:gap-width", NumberParser.formatInt(gapWidth));
        }
        if (overlap != DEFAULT_OVERLAP) {
            writer.addAttribute("chart:overlap", NumberParser.formatInt(overlap));
        }
        if (japaneseCandleStick != DEFAULT_JAPANESE_CANDLE_STICK) {
            writer.addAttribute("chart:japanese-candle-stick", japaneseCandleStick ? "true" : "false");
        }
        if (interpolation != DEFAULT_INTERPOLATION) {
            writer.addAttribute("chart:interpolation", InterpolationMode.format(interpolation));
        }
        // Both sides pass through the same TypeConverter.toLong call, so the converted values are
        // compared; with the defaults, an order of 2 is left out and 3 is written.
        if (TypeConverter.toLong(Long.valueOf(splineOrder), 10) != TypeConverter.toLong(Long.valueOf(DEFAULT_SPLINE_ORDER), 10)) {
            writer.addAttribute("chart:spline-order", NumberParser.formatLong(splineOrder));
        }
        if (TypeConverter.toLong(Long.valueOf(splineResolution), 10) != TypeConverter.toLong(Long.valueOf(DEFAULT_SPLINE_RESOLUTION), 10)) {
            writer.addAttribute("chart:spline-resolution", NumberParser.formatLong(splineResolution));
        }
        if (TypeConverter.toLong(Long.valueOf(pieOffset), 10) != TypeConverter.toLong(Long.valueOf(DEFAULT_PIE_OFFSET), 10)) {
            writer.addAttribute("chart:pie-offset", NumberParser.formatLong(pieOffset));
        }
        if (lines != DEFAULT_LINES) {
            writer.addAttribute("chart:lines", lines ? "true" : "false");
        }
        if (solidType != DEFAULT_SOLID_TYPE) {
            writer.addAttribute("chart:solid-type", SolidTypeMode.format(solidType));
        }
        if (stacked != DEFAULT_STACKED) {
            writer.addAttribute("chart:stacked", stacked ? "true" : "false");
        }
        if (percentage != DEFAULT_PERCENTAGE) {
            writer.addAttribute("chart:percentage", percentage ? "true" : "false");
        }
        if (linkDataStyleToSource != DEFAULT_LINK_DATA_STYLE_TO_SOURCE) {
            writer.addAttribute("chart:link-data-style-to-source", linkDataStyleToSource == (1) ? "true" : "false");
        }
        if (visible != DEFAULT_VISIBLE) {
            writer.addAttribute("chart:visible", visible == (1) ? "true" : "false");
        }
        if (logarithmic != DEFAULT_LOGARITHMIC) {
            writer.addAttribute("chart:logarithmic", logarithmic == (1) ? "true" : "false");
        }
        // An unset double cannot be found with !=, because NaN != NaN is always true; the isNaN
        // test keeps an unset maximum from being written.
        if (!DoubleHelper.isNaN(maximum)) {
            writer.addAttribute("chart:maximum", NumberParser.formatDouble(maximum));
        }
        if (!DoubleHelper.isNaN(minimum)) {
            writer.addAttribute("chart:minimum", NumberParser.formatDouble(minimum));
        }
        if (!DoubleHelper.isNaN(origin)) {
            writer.addAttribute("chart:origin", NumberParser.formatDouble(origin));
        }
        if (!DoubleHelper.isNaN(intervalMajor)) {
            writer.addAttribute("chart:interval-major", NumberParser.formatDouble(intervalMajor));
        }
        // Left out while it equals DEFAULT_INTERVAL_MINOR_DIVISOR; a read value such as 4 is
        // written back.
        if (TypeConverter.toLong(Long.valueOf(intervalMinorDivisor), 10) != TypeConverter.toLong(Long.valueOf(DEFAULT_INTERVAL_MINOR_DIVISOR), 10)) {
            writer.addAttribute("chart:interval-minor-divisor", NumberParser.formatLong(intervalMinorDivisor));
        }
        if (tickMarksMajorInner != DEFAULT_TICK_MARKS_MAJOR_INNER) {
            writer.addAttribute("chart:tick-marks-major-inner", tickMarksMajorInner == (1) ? "true" : "false");
        }
        if (tickMarksMajorOuter != DEFAULT_TICK_MARKS_MAJOR_OUTER) {
            writer.addAttribute("chart:tick-marks-major-outer", tickMarksMajorOuter == (1) ? "true" : "false");
        }
        if (tickMarksMinorInner != DEFAULT_TICK_MARKS_MINOR_INNER) {
            writer.addAttribute("chart:tick-marks-minor-inner", tickMarksMinorInner == (1) ? "true" : "false");
        }
        if (tickMarksMinorOuter != DEFAULT_TICK_MARKS_MINOR_OUTER) {
            writer.addAttribute("chart:tick-marks-minor-outer", tickMarksMinorOuter == (1) ? "true" : "false");
        }
        if (displayLabel != DEFAULT_DISPLAY_LABEL) {
            writer.addAttribute("chart:display-label", displayLabel == (1) ? "true" : "false");
        }
        if (textOverlap != DEFAULT_TEXT_OVERLAP) {
            writer.addAttribute("chart:text-overlap", textOverlap == (1) ? "true" : "false");
        }
        if (lineBreak != DEFAULT_LINE_BREAK) {
            // Uses the text: prefix, unlike the chart: attributes around it, matching the name in
            // ATTRIBUTE_NAMES.
            writer.addAttribute("text:line-break", lineBreak == (1) ? "true" : "false");
        }
        if (labelArrangement != DEFAULT_LABEL_ARRANGEMENT) {
            writer.addAttribute("chart:label-arrangement", LabelArrangementMode.format(labelArrangement));
        }
        if (direction != DEFAULT_DIRECTION) {
            // style: prefix for direction and, below, rotation angle, as in ATTRIBUTE_NAMES.
            writer.addAttribute("style:direction", DirectionMode.format(direction));
        }
        if (TypeConverter.toLong(Long.valueOf(rotationAngle), 10) != TypeConverter.toLong(Long.valueOf(DEFAULT_ROTATION_ANGLE), 10)) {
            writer.addAttribute("style:rotation-angle", NumberParser.formatLong(rotationAngle));
        }
        if (dataLabelNumber != DEFAULT_DATA_LABEL_NUMBER) {
            writer.addAttribute("chart:data-label-number", DataLabelNumberMode.format(dataLabelNumber));
        }
        if (dataLabelText != DEFAULT_DATA_LABEL_TEXT) {
            writer.addAttribute("chart:data-label-text", dataLabelText == (1) ? "true" : "false");
        }
        if (dataLabelSymbol != DEFAULT_DATA_LABEL_SYMBOL) {
            writer.addAttribute("chart:data-label-symbol", dataLabelSymbol == (1) ? "true" : "false");
        }
        if (meanValue != DEFAULT_MEAN_VALUE) {
            writer.addAttribute("chart:mean-value", meanValue == (1) ? "true" : "false");
        }
        if (errorCategory != DEFAULT_ERROR_CATEGORY) {
            writer.addAttribute("chart:error-category", ErrorCategoryMode.format(errorCategory));
        }
        if (!DoubleHelper.isNaN(errorPercentage)) {
            writer.addAttribute("chart:error-percentage", NumberParser.formatDouble(errorPercentage));
        }
        if (!DoubleHelper.isNaN(errorMargin)) {
            writer.addAttribute("chart:error-margin", NumberParser.formatDouble(errorMargin));
        }
        if (!DoubleHelper.isNaN(errorLowerLimit)) {
            writer.addAttribute("chart:error-lower-limit", NumberParser.formatDouble(errorLowerLimit));
        }
        if (!DoubleHelper.isNaN(errorUpperLimit)) {
            writer.addAttribute("chart:error-upper-limit", NumberParser.formatDouble(errorUpperLimit));
        }
        if (errorUpperIndicator != DEFAULT_ERROR_UPPER_INDICATOR) {
            writer.addAttribute("chart:error-upper-indicator", errorUpperIndicator == (1) ? "true" : "false");
        }
        if (errorLowerIndicator != DEFAULT_ERROR_LOWER_INDICATOR) {
            writer.addAttribute("chart:error-lower-indicator", errorLowerIndicator == (1) ? "true" : "false");
        }
        if (seriesSource != DEFAULT_SERIES_SOURCE) {
            writer.addAttribute("chart:series-source", SeriesSourceMode.format(seriesSource));
        }
        if (regressionType != DEFAULT_REGRESSION_TYPE) {
            writer.addAttribute("chart:regression-type", RegressionTypeMode.format(regressionType));
        }

        // Children come after all attributes, because attributes belong to the start tag and
        // cannot be added once child content is written.
        if (symbolImage != (null)) {
            // Always written as chart:symbol-image, whatever prefix it was read under.
            symbolImage.writeElement("chart", writer, "symbol-image");
        }

        // Data points go out in list order, each given empty prefix and name strings.
        for (ChildElement dataPoint : dataPoints) {
            dataPoint.writeElement("", writer, "");
        }

        writer.endElement();
    }

    /**
     * Null until initCallbacks has run; the same adapter instance is returned on each call after
     * that.
     */
    public HrefElement.ElementFactory getSymbolImageProvider() {
        return symbolImageProvider;
    }

    public HrefElement.ElementAction getSymbolImageCallback() {
        return symbolImageCallback;
    }

    /**
     * Creates, stores and returns the one allowed symbol image. A second call on the same style
     * throws SystemException, even if the first image was never filled in; setSymbolImage is the
     * way to replace it.
     */
    private HrefElement createSymbolImage() {
        if (symbolImage != null) {
            throw new SystemException("Only one <symbol_image> element can be added.");
        }
        symbolImage = new HrefElement();
        return symbolImage;
    }

    /**
     * Overwrites without the one-image check, so it can replace or clear the image; null makes
     * writeElement skip the child.
     */
    private void setSymbolImage(HrefElement symbolImage) {
        this.symbolImage = symbolImage;
    }

    /**
     * Null until initCallbacks has run.
     */
    public Cell3DBase.Cell3DFactory getDataPointProvider() {
        return dataPointProvider;
    }

    public ChildElement.ChildElementConsumer getDataPointCallback() {
        return dataPointCallback;
    }

    /**
     * Adds the new point before returning it, so the caller fills in an element that is already in
     * the list and will be written at that position.
     */
    private ChildElement createDataPoint() {
        ChildElement dataPoint = new ChildElement();
        dataPoints.addItem(dataPoint);
        return dataPoint;
    }

    /**
     * Appends without a duplicate check; adding the same element twice writes it twice.
     */
    private void addDataPoint(ChildElement dataPoint) {
        dataPoints.addItem(dataPoint);
    }

    public boolean getScaleText() {
        return scaleText;
    }

    public void setScaleText(boolean value) {
        scaleText = value;
    }

    public byte getThreeDimensional() {
        return threeDimensional;
    }

    /**
     * Stores the raw byte: -1 omits chart:three-dimensional on write, 1 writes true, and any other
     * value writes false.
     */
    public void setThreeDimensional(byte value) {
        threeDimensional = value;
    }

    public byte getDeep() {
        return deep;
    }

    public void setDeep(byte value) {
        deep = value;
    }

    public int getSymbolType() {
        return symbolType;
    }

    public void setSymbolType(int value) {
        symbolType = value;
    }

    public int getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(int value) {
        symbolName = value;
    }

    public java.lang.String getSymbolWidth() {
        return symbolWidth;
    }

    /**
     * Stored verbatim; null omits chart:symbol-width.
     */
    public void setSymbolWidth(java.lang.String value) {
        symbolWidth = value;
    }

    public java.lang.String getSymbolHeight() {
        return symbolHeight;
    }

    public void setSymbolHeight(java.lang.String value) {
        symbolHeight = value;
    }

    public boolean getVertical() {
        return vertical;
    }

    public void setVertical(boolean value) {
        vertical = value;
    }

    public boolean getConnectBars() {
        return connectBars;
    }

    public void setConnectBars(boolean value) {
        connectBars = value;
    }

    public int getGapWidth() {
        return gapWidth;
    }

    public void setGapWidth(int value) {
        gapWidth = value;
    }

    public int getOverlap() {
        return overlap;
    }

    public void setOverlap(int value) {
        overlap = value;
    }

    public boolean getJapaneseCandleStick() {
        return japaneseCandleStick;
    }

    public void setJapaneseCandleStick(boolean value) {
        japaneseCandleStick = value;
    }

    public int getInterpolation() {
        return interpolation;
    }

    public void setInterpolation(int value) {
        interpolation = value;
    }

    public long getSplineOrder() {
        return splineOrder;
    }

    public void setSplineOrder(long value) {
        splineOrder = value;
    }

    public long getSplineResolution() {
        return splineResolution;
    }

    public void setSplineResolution(long value) {
        splineResolution = value;
    }

    public long getPieOffset() {
        return pieOffset;
    }

    public void setPieOffset(long value) {
        pieOffset = value;
    }

    public boolean getLines() {
        return lines;
    }

    public void setLines(boolean value) {
        lines = value;
    }

    public int getSolidType() {
        return solidType;
    }

    public void setSolidType(int value) {
        solidType = value;
    }

    public boolean getStacked() {
        return stacked;
    }

    public void setStacked(boolean value) {
        stacked = value;
    }

    public boolean getPercentage() {
        return percentage;
    }

    public void setPercentage(boolean value) {
        percentage = value;
    }

    public byte getLinkDataStyleToSource() {
        return linkDataStyleToSource;
    }

    public void setLinkDataStyleToSource(byte value) {
        linkDataStyleToSource = value;
    }

    public byte getVisible() {
        return visible;
    }

    public void setVisible(byte value) {
        visible = value;
    }

    public byte getLogarithmic() {
        return logarithmic;
    }

    public void setLogarithmic(byte value) {
        logarithmic = value;
    }

    public double getMaximum() {
        return maximum;
    }

    /**
     * Passing Double.NaN removes chart:maximum from the output.
     */
    public void setMaximum(double value) {
        maximum = value;
    }

    public double getMinimum() {
        return minimum;
    }

    public void setMinimum(double value) {
        minimum = value;
    }

    public double getOrigin() {
        return origin;
    }

    public void setOrigin(double value) {
        origin = value;
    }

    public double getIntervalMajor() {
        return intervalMajor;
    }

    public void setIntervalMajor(double value) {
        intervalMajor = value;
    }

    public long getIntervalMinorDivisor() {
        return intervalMinorDivisor;
    }

    /**
     * Passing 4294967295 removes chart:interval-minor-divisor from the output.
     */
    public void setIntervalMinorDivisor(long value) {
        intervalMinorDivisor = value;
    }

    public byte getTickMarksMajorInner() {
        return tickMarksMajorInner;
    }

    public void setTickMarksMajorInner(byte value) {
        tickMarksMajorInner = value;
    }

    public byte getTickMarksMajorOuter() {
        return tickMarksMajorOuter;
    }

    public void setTickMarksMajorOuter(byte value) {
        tickMarksMajorOuter = value;
    }

    public byte getTickMarksMinorInner() {
        return tickMarksMinorInner;
    }

    public void setTickMarksMinorInner(byte value) {
        tickMarksMinorInner = value;
    }

    public byte getTickMarksMinorOuter() {
        return tickMarksMinorOuter;
    }

    public void setTickMarksMinorOuter(byte value) {
        tickMarksMinorOuter = value;
    }

    public byte getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(byte value) {
        displayLabel = value;
    }

    public byte getTextOverlap() {
        return textOverlap;
    }

    public void setTextOverlap(byte value) {
        textOverlap = value;
    }

    public byte getLineBreak() {
        return lineBreak;
    }

    public void setLineBreak(byte value) {
        lineBreak = value;
    }

    public int getLabelArrangement() {
        return labelArrangement;
    }

    public void setLabelArrangement(int value) {
        labelArrangement = value;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int value) {
        direction = value;
    }

    public long getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(long value) {
        rotationAngle = value;
    }

    public int getDataLabelNumber() {
        return dataLabelNumber;
    }

    public void setDataLabelNumber(int value) {
        dataLabelNumber = value;
    }

    public byte getDataLabelText() {
        return dataLabelText;
    }

    public void setDataLabelText(byte value) {
        dataLabelText = value;
    }

    public byte getDataLabelSymbol() {
        return dataLabelSymbol;
    }

    public void setDataLabelSymbol(byte value) {
        dataLabelSymbol = value;
    }

    public byte getMeanValue() {
        return meanValue;
    }

    public void setMeanValue(byte value) {
        meanValue = value;
    }

    public int getErrorCategory() {
        return errorCategory;
    }

    public void setErrorCategory(int value) {
        errorCategory = value;
    }

    public double getErrorPercentage() {
        return errorPercentage;
    }

    public void setErrorPercentage(double value) {
        errorPercentage = value;
    }

    public double getErrorMargin() {
        return errorMargin;
    }

    public void setErrorMargin(double value) {
        errorMargin = value;
    }

    public double getErrorLowerLimit() {
        return errorLowerLimit;
    }

    public void setErrorLowerLimit(double value) {
        errorLowerLimit = value;
    }

    public double getErrorUpperLimit() {
        return errorUpperLimit;
    }

    public void setErrorUpperLimit(double value) {
        errorUpperLimit = value;
    }

    public byte getErrorUpperIndicator() {
        return errorUpperIndicator;
    }

    public void setErrorUpperIndicator(byte value) {
        errorUpperIndicator = value;
    }

    public byte getErrorLowerIndicator() {
        return errorLowerIndicator;
    }

    public void setErrorLowerIndicator(byte value) {
        errorLowerIndicator = value;
    }

    public int getSeriesSource() {
        return seriesSource;
    }

    public void setSeriesSource(int value) {
        seriesSource = value;
    }

    public int getRegressionType() {
        return regressionType;
    }

    public void setRegressionType(int value) {
        regressionType = value;
    }

    /**
     * May be null when no symbol image was read, created or set.
     */
    public HrefElement getSymbolImage() {
        return symbolImage;
    }

    /**
     * Builds an array of the points in list order with toArray on each call.
     */
    public ChildElement[] getDataPoints() {
        return dataPoints.toArray(new ChildElement[0]);
    }

    /**
     * Delegate that runs apply on a style, either directly or through the start and finish pair.
     */
    public abstract static class ChartSeriesAction extends MulticastDelegate {
        public abstract void apply(ChartSeriesStyle style);

        /**
         * Packs the style, context and state into an AsyncCall whose invoke calls apply, and hands
         * it to AsyncInvoker.beginInvoke; the returned AsyncResult is what finish takes.
         */
        public final AsyncResult start(final ChartSeriesStyle style, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                public void invoke() {
                    ChartSeriesAction.this.apply(style);
                }
            });
        }

        /**
         * Completes a call begun by start; pass it the AsyncResult that start returned.
         */
        public final void finish(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Same shape as ChartSeriesAction: an abstract apply plus start and finish around
     * AsyncInvoker.
     */
    public abstract static class ChartSeriesCallback extends MulticastDelegate {
        public abstract void apply(ChartSeriesStyle style);

        public final AsyncResult start(final ChartSeriesStyle style, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                public void invoke() {
                    ChartSeriesCallback.this.apply(style);
                }
            });
        }

        public final void finish(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Delegate that produces a style; start stores the produced value through pushResult, and
     * finish reads it back.
     */
    public abstract static class ChartSeriesSupplier extends MulticastDelegate {
        public abstract ChartSeriesStyle produce();

        public final AsyncResult start(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                public void invoke() {
                    // The result is pushed onto the delegate, because invoke has no return value
                    // to carry it.
                    ChartSeriesSupplier.this.pushResult(ChartSeriesSupplier.this.produce());
                }
            });
        }

        /**
         * Takes the AsyncResult from start; endInvoke runs first, then peekResult reads the value
         * stored by pushResult and casts it.
         */
        public final ChartSeriesStyle finish(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (ChartSeriesStyle) peekResult();
        }
    }
}
