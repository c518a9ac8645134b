/*
 * Holds the chart-option attributes and child elements of one XML element, parsing them from an
 * XmlReader and writing them back out. The reading constructor first gives every field a default
 * through initFields, then lets the attribute handler overwrite the fields whose names appear,
 * then walks the child nodes until the end tag with this element's name. A symbol-image child is
 * kept on its own and every other child element is kept, in order, in series. writeTo emits an
 * attribute only when its field differs from its default or unset marker, so a parse followed by a
 * write drops attributes that were absent or held the default value. The shared attributeNames
 * index ties each name to the switch case that handles it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Extends ElementReader, whose readAttributes drives the attribute callback and whose
 * parseBoolean, parseLong and parseDouble helpers fill the tri-state, 32-bit and optional numeric
 * fields; writeTo overrides the base output method.
 */
public class ChartOptionsXml extends ElementReader {

    /**
     * Plain boolean options are written only when they differ from their default: scaleText
     * defaults to true and can only be written as "false", while the others default to false and
     * can only be written as "true".
     */
    private boolean scaleText;
    /**
     * Tri-state flag: -1 until the attribute is read, then the byte returned by
     * ElementReader.parseBoolean.
     */
    private byte threeDimensional;
    private byte deep;
    /**
     * symbolType, symbolName, direction and dataLabelNumber use 0 as their default, so an
     * attribute that parses to 0 is treated as absent on output.
     */
    private int symbolType;
    private int symbolName;
    /**
     * Kept as the raw attribute text without parsing; null means absent and suppresses output.
     */
    private String symbolWidth;
    private String symbolHeight;
    private boolean vertical;
    private boolean connectBars;
    /**
     * Signed ints parsed with NumberParser, where 0 counts as unset, so gap-width="0" is dropped
     * when writing.
     */
    private int gapWidth;
    private int overlap;
    private boolean japaneseCandleStick;
    private int interpolation;
    /**
     * Stored as a long but compared only on its low 32 bits in writeTo; a value of 4294967298
     * masks to 2 and is treated as the default order.
     */
    private long splineOrder;
    private long splineResolution;
    private long pieOffset;
    private boolean lines;
    private int solidType;
    private boolean stacked;
    private boolean percentage;
    private byte linkDataStyleToSource;
    private byte visible;
    private byte logarithmic;
    /**
     * NaN marks an unset double, which is why writeTo tests these fields with FloatUtil.isNaN: NaN
     * compares unequal to everything, itself included.
     */
    private double maximum;
    private double minimum;
    private double origin;
    private double intervalMajor;
    /**
     * 0xFFFFFFFFL is the unset marker here and in rotationAngle; because writeTo masks to 32 bits,
     * any stored value whose low 32 bits are all ones also counts as unset.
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
    private long rotationAngle;
    private int dataLabelNumber;
    private byte dataLabelText;
    private byte dataLabelSymbol;
    private byte meanValue;
    private int errorCategory;
    private double errorPercentage;
    private double errorMargin;
    private double errorLowerLimit;
    private double errorUpperLimit;
    private byte errorUpperIndicator;
    private byte errorLowerIndicator;
    private int seriesSource;
    private int regressionType;
    /**
     * Set only from a child element whose name indexes to 51 in attributeNames; null means none
     * and skips its output.
     */
    private HrefLink symbolImage;
    /**
     * Every other child element, in document order; both constructors create it through
     * initFields, so it is never null after construction.
     */
    private List<AnyElement> series;

    /**
     * Default enum values come from parsing their keyword, so initFields and the writeTo
     * comparisons use whatever integer each mode parser assigns to that keyword rather than a
     * hard-coded number.
     */
    public static final int interpolationNone = InterpolationMode.parse("none");
    public static final int solidTypeCuboid = SolidTypeMode.parse("cuboid");
    public static final int labelArrangementSideBySide = LabelArrangementMode.parse("side-by-side");
    public static final int errorCategoryNone = ErrorCategoryMode.parse("none");
    public static final int seriesSourceColumns = SeriesSourceMode.parse("columns");
    public static final int regressionTypeNone = RegressionTypeMode.parse("none");

    /**
     * Position in this list is the case number in both switch statements: 0 to 50 are attributes
     * and 51 is the symbol-image child element, so inserting or reordering a name shifts every
     * case after it.
     */
    private static final NameIndex attributeNames;
    static {
        attributeNames = new NameIndex(
            "chart:scale-text",
            "chart:three-dimensional",
            "chart:deep",
            "chart:symbol-type",
            "chart:symbol-name",
            "chart:symbol-width",
            "chart:symbol-height",
            "chart:vertical",
            "chart:connect-bars",
            "chart:gap-width",
            "chart:overlap",
            "chart:japanese-candle-stick",
            "chart:interpolation",
            "chart:spline-order",
            "chart:spline-resolution",
            "chart:pie-offset",
            "chart:lines",
            "chart:solid-type",
            "chart:stacked",
            "chart:percentage",
            "chart:link-data-style-to-source",
            "chart:visible",
            "chart:logarithmic",
            "chart:maximum",
            "chart:minimum",
            "chart:origin",
            "chart:interval-major",
            "chart:interval-minor-divisor",
            "chart:tick-marks-major-inner",
            "chart:tick-marks-major-outer",
            "chart:tick-marks-minor-inner",
            "chart:tick-marks-minor-outer",
            "chart:display-label",
            "chart:text-overlap",
            "text:line-break",
            "chart:label-arrangement",
            "style:direction",
            "style:rotation-angle",
            "chart:data-label-number",
            "chart:data-label-text",
            "chart:data-label-symbol",
            "chart:mean-value",
            "chart:error-category",
            "chart:error-percentage",
            "chart:error-margin",
            "chart:error-lower-limit",
            "chart:error-upper-limit",
            "chart:error-upper-indicator",
            "chart:error-lower-indicator",
            "chart:series-source",
            "chart:regression-type",
            "symbol-image");
    }

    public ChartOptionsXml(XmlReader reader) {
        // Defaults must be set before the attributes are read, so that a present attribute
        // overwrites its default and an absent one keeps it; initFields also creates the series
        // list the child loop appends to.
        initFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Returning true reports the attribute as handled to readAttributes; names outside
                // 0 to 50, including symbol-image, fall to default and return false.
                switch (attributeNames.indexOf(name)) {
                    // Plain booleans use NumberParser.parseBoolean, while the tri-state fields use
                    // ElementReader.parseBoolean, which yields the byte stored in the flag.
                    case 0: scaleText = NumberParser.parseBoolean(value); return true;
                    case 1: threeDimensional = ElementReader.parseBoolean(value); return true;
                    case 2: deep = ElementReader.parseBoolean(value); return true;
                    case 3: symbolType = SymbolTypeMode.parse(value); return true;
                    case 4: symbolName = MarkerSymbols.parseSymbol(value); return true;
                    // Width and height keep the attribute text verbatim, so whatever units or
                    // formatting it has are written back unchanged.
                    case 5: symbolWidth = value; return true;
                    case 6: symbolHeight = value; return true;
                    case 7: vertical = NumberParser.parseBoolean(value); return true;
                    case 8: connectBars = NumberParser.parseBoolean(value); return true;
                    case 9: gapWidth = NumberParser.parseInt(value); return true;
                    case 10: overlap = NumberParser.parseInt(value); return true;
                    case 11: japaneseCandleStick = NumberParser.parseBoolean(value); return true;
                    case 12: interpolation = InterpolationMode.parse(value); return true;
                    // These values are read into longs with ElementReader.parseLong and later
                    // compared only on their low 32 bits.
                    case 13: splineOrder = ElementReader.parseLong(value); return true;
                    case 14: splineResolution = ElementReader.parseLong(value); return true;
                    case 15: pieOffset = ElementReader.parseLong(value); return true;
                    case 16: lines = NumberParser.parseBoolean(value); return true;
                    case 17: solidType = SolidTypeMode.parse(value); return true;
                    case 18: stacked = NumberParser.parseBoolean(value); return true;
                    case 19: percentage = NumberParser.parseBoolean(value); return true;
                    case 20: linkDataStyleToSource = ElementReader.parseBoolean(value); return true;
                    case 21: visible = ElementReader.parseBoolean(value); return true;
                    case 22: logarithmic = ElementReader.parseBoolean(value); return true;
                    case 23: maximum = ElementReader.parseDouble(value); return true;
                    case 24: minimum = ElementReader.parseDouble(value); return true;
                    case 25: origin = ElementReader.parseDouble(value); return true;
                    case 26: intervalMajor = ElementReader.parseDouble(value); return true;
                    case 27: intervalMinorDivisor = ElementReader.parseLong(value); return true;
                    case 28: tickMarksMajorInner = ElementReader.parseBoolean(value); return true;
                    case 29: tickMarksMajorOuter = ElementReader.parseBoolean(value); return true;
                    case 30: tickMarksMinorInner = ElementReader.parseBoolean(value); return true;
                    case 31: tickMarksMinorOuter = ElementReader.parseBoolean(value); return true;
                    case 32: displayLabel = ElementReader.parseBoolean(value); return true;
                    case 33: textOverlap = ElementReader.parseBoolean(value); return true;
                    case 34: lineBreak = ElementReader.parseBoolean(value); return true;
                    case 35: labelArrangement = LabelArrangementMode.parse(value); return true;
                    case 36: direction = DirectionMode.parse(value); return true;
                    case 37: rotationAngle = ElementReader.parseLong(value); return true;
                    case 38: dataLabelNumber = DataLabelNumberMode.parse(value); return true;
                    case 39: dataLabelText = ElementReader.parseBoolean(value); return true;
                    case 40: dataLabelSymbol = ElementReader.parseBoolean(value); return true;
                    case 41: meanValue = ElementReader.parseBoolean(value); return true;
                    case 42: errorCategory = ErrorCategoryMode.parse(value); return true;
                    case 43: errorPercentage = ElementReader.parseDouble(value); return true;
                    case 44: errorMargin = ElementReader.parseDouble(value); return true;
                    case 45: errorLowerLimit = ElementReader.parseDouble(value); return true;
                    case 46: errorUpperLimit = ElementReader.parseDouble(value); return true;
                    case 47: errorUpperIndicator = ElementReader.parseBoolean(value); return true;
                    case 48: errorLowerIndicator = ElementReader.parseBoolean(value); return true;
                    case 49: seriesSource = SeriesSourceMode.parse(value); return true;
                    case 50: regressionType = RegressionTypeMode.parse(value); return true;
                    default: return false;
                }
            }

        });

        // A self-closing element has no children and no separate end tag, so the child loop would
        // never meet an end element to stop at.
        if (reader.isEmptyElement())
            return;

        // Taken after readAttributes as this element's own name; the loop stops at the first end
        // element carrying it.
        String rootName = reader.getName();
        // A parsed child element has already moved the reader on, so no extra read is needed after it
        boolean hasChild = false;
        // Because && binds tighter than ||, the loop goes on while the reader has more nodes, or
        // while a child was just read and the reader is not at an end element.
        while (hasChild && !reader.isEndOfElement() || reader.hasMoreNodes()) {
            // 15: end element, 1: element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.areEqual(reader.getName(), rootName))
                break;

            // Reset on every pass, so the flag describes only the node handled in this iteration.
            hasChild = false;
            // Only element nodes are dispatched; other node kinds such as text or comments are not
            // stored.
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getName())) {
                    // A later symbol-image child replaces an earlier one, since the field holds a
                    // single link, and hasChild stays false here.
                    case 51: symbolImage = new HrefLink(reader); break;
                    default:
                        AnyElement child;
                        // Unrecognised children are kept whole and in order, so writeTo can emit
                        // them back after the symbol image.
                        child = new AnyElement(reader);
                        series.addItem(child);
                        hasChild = true;
                }
            }
        }
    }

    /**
     * Builds an instance holding only defaults; writeTo on it writes no option attributes and no
     * children.
     */
    public ChartOptionsXml() {
        initFields();
    }

    // Byte flags use -1 for "not set", 1 for true and anything else for false
    private void initFields() {
        // Each default here matches the skip test for the same field in writeTo; changing one
        // without the other makes writeTo either drop a real value or write out a default.
        scaleText = true;
        threeDimensional = -1;
        deep = -1;
        symbolType = 0;
        symbolName = 0;
        vertical = false;
        connectBars = false;
        gapWidth = 0;
        overlap = 0;
        japaneseCandleStick = false;
        interpolation = interpolationNone;
        // splineOrder 2 and splineResolution 20 are the values writeTo omits, so an attribute
        // equal to either of them is not written back.
        splineOrder = 2;
        splineResolution = 20;
        pieOffset = 0;
        lines = false;
        solidType = solidTypeCuboid;
        stacked = false;
        percentage = false;
        linkDataStyleToSource = -1;
        visible = -1;
        logarithmic = -1;
        maximum = Double.NaN;
        minimum = Double.NaN;
        origin = Double.NaN;
        intervalMajor = Double.NaN;
        intervalMinorDivisor = 0xFFFFFFFFL;
        tickMarksMajorInner = -1;
        tickMarksMajorOuter = -1;
        tickMarksMinorInner = -1;
        tickMarksMinorOuter = -1;
        displayLabel = -1;
        textOverlap = -1;
        lineBreak = -1;
        labelArrangement = labelArrangementSideBySide;
        direction = 0;
        rotationAngle = 0xFFFFFFFFL;
        dataLabelNumber = 0;
        dataLabelText = -1;
        dataLabelSymbol = -1;
        meanValue = -1;
        errorCategory = errorCategoryNone;
        errorPercentage = Double.NaN;
        errorMargin = Double.NaN;
        errorLowerLimit = Double.NaN;
        errorUpperLimit = Double.NaN;
        errorUpperIndicator = -1;
        errorLowerIndicator = -1;
        seriesSource = seriesSourceColumns;
        regressionType = regressionTypeNone;
        // A fresh list per instance: the reading constructor appends to it and writeTo iterates
        // it.
        series = new List<AnyElement>();
    }

    /**
     * Opens with writeAttribute(tagName, name, null) and closes with writeEndElement, writing all
     * option attributes, then the symbol image, then the series children in between; attributes
     * come before any child because an XML writer cannot add attributes to an element once its
     * content has started.
     */
    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(tagName, name, null);
        // scaleText is the only plain boolean defaulting to true, so it is written only when
        // false.
        if (!scaleText)
            writer.writeUriAttribute("chart:scale-text", scaleText ? "true" : "false");

        // Any set value other than 1 is written as "false", so 0 and every other non-1 byte give
        // the same output.
        if (threeDimensional != -1)
            writer.writeUriAttribute("chart:three-dimensional", threeDimensional == 1 ? "true" : "false");

        if (deep != -1)
            writer.writeUriAttribute("chart:deep", deep == 1 ? "true" : "false");

        if (symbolType != 0)
            writer.writeUriAttribute("chart:symbol-type", SymbolTypeMode.format(symbolType));

        if (symbolName != 0)
            writer.writeUriAttribute("chart:symbol-name", MarkerSymbols.formatSymbol(symbolName));

        if (symbolWidth != null)
            writer.writeUriAttribute("chart:symbol-width", symbolWidth);

        if (symbolHeight != null)
            writer.writeUriAttribute("chart:symbol-height", symbolHeight);

        if (vertical)
            writer.writeUriAttribute("chart:vertical", vertical ? "true" : "false");

        if (connectBars)
            writer.writeUriAttribute("chart:connect-bars", connectBars ? "true" : "false");

        if (gapWidth != 0)
            writer.writeUriAttribute("chart:gap-width", NumberParser.formatInt(gapWidth));

        if (overlap != 0)
            writer.writeUriAttribute("chart:overlap", NumberParser.formatInt(overlap));

        if (japaneseCandleStick)
            writer.writeUriAttribute("chart:japanese-candle-stick", japaneseCandleStick ? "true" : "false");

        if (interpolation != interpolationNone)
            writer.writeUriAttribute("chart:interpolation", InterpolationMode.format(interpolation));

        // Masking with 0xFFFFFFFFL compares only the low 32 bits; a value of 4294967298 masks to
        // 2, counts as the default and is not written, while any value that is written is
        // formatted as the full long.
        if ((splineOrder & 0xFFFFFFFFL) != 2)
            writer.writeUriAttribute("chart:spline-order", NumberParser.formatLong(splineOrder));

        if ((splineResolution & 0xFFFFFFFFL) != 20)
            writer.writeUriAttribute("chart:spline-resolution", NumberParser.formatLong(splineResolution));

        if ((pieOffset & 0xFFFFFFFFL) != 0)
            writer.writeUriAttribute("chart:pie-offset", NumberParser.formatLong(pieOffset));

        if (lines)
            writer.writeUriAttribute("chart:lines", lines ? "true" : "false");

        if (solidType != solidTypeCuboid)
            writer.writeUriAttribute("chart:solid-type", SolidTypeMode.format(solidType));

        if (stacked)
            writer.writeUriAttribute("chart:stacked", stacked ? "true" : "false");

        if (percentage)
            writer.writeUriAttribute("chart:percentage", percentage ? "true" : "false");

        if (linkDataStyleToSource != -1)
            writer.writeUriAttribute("chart:link-data-style-to-source", linkDataStyleToSource == 1 ? "true" : "false");

        if (visible != -1)
            writer.writeUriAttribute("chart:visible", visible == 1 ? "true" : "false");

        if (logarithmic != -1)
            writer.writeUriAttribute("chart:logarithmic", logarithmic == 1 ? "true" : "false");

        // Every number, 0 included, is written and only NaN is skipped, so chart:maximum="0"
        // survives a round trip, unlike gap-width="0".
        if (!FloatUtil.isNaN(maximum))
            writer.writeUriAttribute("chart:maximum", NumberParser.formatDouble(maximum));

        if (!FloatUtil.isNaN(minimum))
            writer.writeUriAttribute("chart:minimum", NumberParser.formatDouble(minimum));

        if (!FloatUtil.isNaN(origin))
            writer.writeUriAttribute("chart:origin", NumberParser.formatDouble(origin));

        if (!FloatUtil.isNaN(intervalMajor))
            writer.writeUriAttribute("chart:interval-major", NumberParser.formatDouble(intervalMajor));

        // Written whenever the low 32 bits differ from all ones, so a stored 0 is written here,
        // unlike pieOffset, where 0 is the default.
        if ((intervalMinorDivisor & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("chart:interval-minor-divisor", NumberParser.formatLong(intervalMinorDivisor));

        if (tickMarksMajorInner != -1)
            writer.writeUriAttribute("chart:tick-marks-major-inner", tickMarksMajorInner == 1 ? "true" : "false");

        if (tickMarksMajorOuter != -1)
            writer.writeUriAttribute("chart:tick-marks-major-outer", tickMarksMajorOuter == 1 ? "true" : "false");

        if (tickMarksMinorInner != -1)
            writer.writeUriAttribute("chart:tick-marks-minor-inner", tickMarksMinorInner == 1 ? "true" : "false");

        if (tickMarksMinorOuter != -1)
            writer.writeUriAttribute("chart:tick-marks-minor-outer", tickMarksMinorOuter == 1 ? "true" : "false");

        if (displayLabel != -1)
            writer.writeUriAttribute("chart:display-label", displayLabel == 1 ? "true" : "false");

        if (textOverlap != -1)
            writer.writeUriAttribute("chart:text-overlap", textOverlap == 1 ? "true" : "false");

        // This flag is written under the text prefix and the next two under the style prefix,
        // matching their entries in attributeNames.
        if (lineBreak != -1)
            writer.writeUriAttribute("text:line-break", lineBreak == 1 ? "true" : "false");

        if (labelArrangement != labelArrangementSideBySide)
            writer.writeUriAttribute("chart:label-arrangement", LabelArrangementMode.format(labelArrangement));

        if (direction != 0)
            writer.writeUriAttribute("style:direction", DirectionMode.format(direction));

        // rotationAngle shares the all-ones unset marker with intervalMinorDivisor, so 0 degrees
        // is still written.
        if ((rotationAngle & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("style:rotation-angle", NumberParser.formatLong(rotationAngle));

        if (dataLabelNumber != 0)
            writer.writeUriAttribute("chart:data-label-number", DataLabelNumberMode.format(dataLabelNumber));

        if (dataLabelText != -1)
            writer.writeUriAttribute("chart:data-label-text", dataLabelText == 1 ? "true" : "false");

        if (dataLabelSymbol != -1)
            writer.writeUriAttribute("chart:data-label-symbol", dataLabelSymbol == 1 ? "true" : "false");

        if (meanValue != -1)
            writer.writeUriAttribute("chart:mean-value", meanValue == 1 ? "true" : "false");

        if (errorCategory != errorCategoryNone)
            writer.writeUriAttribute("chart:error-category", ErrorCategoryMode.format(errorCategory));

        if (!FloatUtil.isNaN(errorPercentage))
            writer.writeUriAttribute("chart:error-percentage", NumberParser.formatDouble(errorPercentage));

        if (!FloatUtil.isNaN(errorMargin))
            writer.writeUriAttribute("chart:error-margin", NumberParser.formatDouble(errorMargin));

        if (!FloatUtil.isNaN(errorLowerLimit))
            writer.writeUriAttribute("chart:error-lower-limit", NumberParser.formatDouble(errorLowerLimit));

        if (!FloatUtil.isNaN(errorUpperLimit))
            writer.writeUriAttribute("chart:error-upper-limit", NumberParser.formatDouble(errorUpperLimit));

        if (errorUpperIndicator != -1)
            writer.writeUriAttribute("chart:error-upper-indicator", errorUpperIndicator == 1 ? "true" : "false");

        if (errorLowerIndicator != -1)
            writer.writeUriAttribute("chart:error-lower-indicator", errorLowerIndicator == 1 ? "true" : "false");

        // The columns source and the none regression are the defaults, so only other modes reach
        // the output.
        if (seriesSource != seriesSourceColumns)
            writer.writeUriAttribute("chart:series-source", SeriesSourceMode.format(seriesSource));

        if (regressionType != regressionTypeNone)
            writer.writeUriAttribute("chart:regression-type", RegressionTypeMode.format(regressionType));

        // Children follow all attributes: the symbol image first, then the series elements in the
        // order they were read.
        if (symbolImage != null)
            symbolImage.writeTo("chart", writer, "symbol-image");

        // Uses an explicit iterator so the finally block can release it; dispose is called only
        // when the iterator implements IDisposable, and it runs even if a child write throws.
        Iterator iterator = series.iterator();
        try {
            while (iterator.hasNext()) {
                ((AnyElement) iterator.next()).writeTo("", writer, "");
            }
        } finally {
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes the element opened at the start of writeTo; it must come after every child so the
        // children stay nested inside it.
        writer.writeEndElement();
    }
}
