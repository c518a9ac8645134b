/*
 * Reads chart style XML by walking the part's reader and parsing each chartStyle element into a
 * ChartStyle, which is stored on the target ChartSeriesFormats. The parsed per-element ShapeStyle2
 * entries are then copied onto the matching formats. Each entry sets text properties, shape fill
 * and line, style color references and reference indexes. Writing goes the other way: the stored
 * ChartStyle is serialized back under a chartStyle element. The stored ChartStyle must be set
 * before applyStyleSet runs, because that method reads every entry from fmt.getSeriesData().
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartStyle;
import com.aspose.slides.internal.odf.ColorTransforms3;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.ShapeStyle2;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

/**
 * Serializer for chart style set XML (chartStyle element).
 * Applies style overrides to chart series format properties.
 */
class ChartStyleSerializer extends ChartElementBase {

    /**
     * Builds a serializer over the given package part using a resource registry.
     */
    public ChartStyleSerializer(Part part, ResourceRegistry registry) {
        super(part, registry);
    }

    /**
     * Builds a serializer over the given package part using a chart load context instead of a
     * registry.
     */
    public ChartStyleSerializer(Part part, ChartLoadContext context) {
        super(part, context);
    }

    /**
     * Reads chart style set XML and applies overrides.
     */
    final void readChartStyles(ChartSeriesFormats targetFormats) {
        // beginRead and endRead bracket the whole scan, so every reader access happens between
        // them.
        beginRead();
        while (getReader().moveNext()) {
            if (getReader().getNodeType() == XmlNodeType.Element && "chartStyle".equals(getReader().getName())) {
                // Each chartStyle element replaces the stored style data, so if several appear,
                // the last one is kept.
                targetFormats.setSeriesData(new ChartStyle(getReader()));
                // Must follow setSeriesData, because applyStyleSet takes each entry from the data
                // just stored.
                applyStyleSet(targetFormats, getRegistry());
            }
        }
        endRead();
    }

    /**
     * Applies the style set to all chart element formats.
     */
    static void applyStyleSet(ChartSeriesFormats fmt, ResourceRegistry registry) {
        // Apply styles to individual element formats
        applyStyleEntry(fmt.getAxisTitleStyle(), fmt.getSeriesData().getAxisTitle(), registry);
        applyStyleEntry(fmt.getCategoryAxisStyle(), fmt.getSeriesData().getCategoryAxis(), registry);
        applyStyleEntry(fmt.getChartAreaStyle(), fmt.getSeriesData().getChartArea(), registry);
        applyStyleEntry(fmt.getDataLabelStyle(), fmt.getSeriesData().getDataLabel(), registry);
        applyStyleEntry(fmt.getDataLabelCalloutStyle(), fmt.getSeriesData().getDataLabelCallout(), registry);
        // The data point entry goes to getFormatResolver rather than to a getter named like the
        // others; the pairing is kept as written.
        applyStyleEntry(fmt.getFormatResolver(), fmt.getSeriesData().getDataPoint(), registry);
        applyStyleEntry(fmt.getDataPoint3DStyle(), fmt.getSeriesData().getDataPoint3D(), registry);
        applyStyleEntry(fmt.getDataPointLineStyle(), fmt.getSeriesData().getDataPointLine(), registry);
        applyStyleEntry(fmt.getDataPointMarkerStyle(), fmt.getSeriesData().getDataPointMarker(), registry);
        applyStyleEntry(fmt.getDataPointWireframeStyle(), fmt.getSeriesData().getDataPointWireframe(), registry);
        applyStyleEntry(fmt.getDataTableStyle(), fmt.getSeriesData().getDataTable(), registry);
        applyStyleEntry(fmt.getDownBarStyle(), fmt.getSeriesData().getDownBar(), registry);
        applyStyleEntry(fmt.getDropLineStyle(), fmt.getSeriesData().getDropLine(), registry);
        applyStyleEntry(fmt.getErrorBarStyle(), fmt.getSeriesData().getErrorBar(), registry);
        applyStyleEntry(fmt.getFloorStyle(), fmt.getSeriesData().getFloor(), registry);
        applyStyleEntry(fmt.getGridlineMajorStyle(), fmt.getSeriesData().getGridlineMajor(), registry);
        applyStyleEntry(fmt.getGridlineMinorStyle(), fmt.getSeriesData().getGridlineMinor(), registry);
        applyStyleEntry(fmt.getHiLoLineStyle(), fmt.getSeriesData().getHiLoLine(), registry);
        applyStyleEntry(fmt.getLeaderLineStyle(), fmt.getSeriesData().getLeaderLine(), registry);
        applyStyleEntry(fmt.getLegendStyle(), fmt.getSeriesData().getLegend(), registry);
        applyStyleEntry(fmt.getPlotAreaStyle(), fmt.getSeriesData().getPlotArea(), registry);
        applyStyleEntry(fmt.getPlotArea3DStyle(), fmt.getSeriesData().getPlotArea3D(), registry);
        applyStyleEntry(fmt.getSeriesAxisStyle(), fmt.getSeriesData().getSeriesAxis(), registry);
        applyStyleEntry(fmt.getSeriesLineStyle(), fmt.getSeriesData().getSeriesLine(), registry);
        applyStyleEntry(fmt.getTitleStyle(), fmt.getSeriesData().getTitle(), registry);
        applyStyleEntry(fmt.getTrendlineStyle(), fmt.getSeriesData().getTrendline(), registry);
        applyStyleEntry(fmt.getTrendlineLabelStyle(), fmt.getSeriesData().getTrendlineLabel(), registry);
        applyStyleEntry(fmt.getUpBarStyle(), fmt.getSeriesData().getUpBar(), registry);
        applyStyleEntry(fmt.getValueAxisStyle(), fmt.getSeriesData().getValueAxis(), registry);
        applyStyleEntry(fmt.getWallStyle(), fmt.getSeriesData().getWall(), registry);
    }

    /**
     * Copies one style entry onto one target: text run and body properties first, then shape
     * properties, then the line, fill, effect and font references in that order.
     */
    private static void applyStyleEntry(ChartElementTarget target, ShapeStyle2 style, ResourceRegistry registry) {
        // Apply text properties
        if (style.getDefaultRunProperties() != null) {
            // Passes null as the third argument, so nothing beyond the style's run properties is
            // supplied.
            TextFormatWriter.applyPortionFormat(target.getTextFormat().getPortionFormat(), style.getDefaultRunProperties(), null);
        }
        if (style.getBodyProperties() != null) {
            TextFormatWriter.applyTextBlockFormat(target.getTextFormat().getTextBlockFormat(), style.getBodyProperties());
        }
        // Apply shape properties from style
        ShapeProperties2 spProps = style.getShapeProperties();
        if (spProps != null) {
            SeriesFormatWriter.applyFormat(target.getFormat(), spProps, registry);
        }
        // Apply style references
        ColorTransformHelper.applyColorNode(target.getShapeStyle().getLineColor(), style.getLineReference().getColorNode());
        // Masks the index to its low 16 bits, so an index of 0x10005 is stored as 5.
        target.getShapeStyle().setLineStyleIndex((int) (style.getLineReference().getIndex() & 0xFFFFL));
        target.getLineRef().setIndex(parseColorIndex(style.getLineReference().getTransforms()));
        ColorTransformHelper.applyColorNode(target.getShapeStyle().getFillColor(), style.getFillReference().getColorNode());
        // The fill index is narrowed with a short cast, while the effect index below is passed as
        // is.
        target.getShapeStyle().setFillStyleIndex((short) style.getFillReference().getIndex());
        target.getFillRef().setIndex(parseColorIndex(style.getFillReference().getTransforms()));
        ColorTransformHelper.applyColorNode(target.getShapeStyle().getEffectColor(), style.getEffectReference().getColorNode());
        target.getShapeStyle().setEffectStyleIndex(style.getEffectReference().getIndex());
        target.getEffectRef().setIndex(parseColorIndex(style.getEffectReference().getTransforms()));
        // Font settings are touched only when the font reference carries a color, so without one
        // the existing portion fill, font index and font reference stay as they were.
        if (style.getFontReference().getColorNode() != null) {
            // solid fill
            target.getTextFormat().getPortionFormat().getFillFormat().setFillType((byte) 1);
            ColorTransformHelper.applyColorNode(target.getTextFormat().getPortionFormat().getFillFormat().getSolidFillColor(), style.getFontReference().getColorNode());
            // The font collection index is written only inside this branch, together with the font
            // color.
            target.getShapeStyle().setFontCollectionIndex(style.getFontReference().getIndex());
            target.getFontStyleRef().setIndex(parseColorIndex(style.getFontReference().getTransforms()));
        }
    }

    /**
     * Maps a reference's transforms to an index: null gives -2, "auto" gives -1, a numeric value
     * such as "3" gives 3, and anything unparsable such as "abc" gives -1. The separate -2 keeps a
     * missing value apart from an automatic one.
     */
    private static int parseColorIndex(ColorTransforms3 transforms) {
        if (transforms == null) {
            return -2;
        }
        if ("auto".equals(transforms.getValue())) {
            return -1; // Auto
        }
        int index = 0;
        int[] out = new int[1];
        // tryParse writes into the one-element array, so out[0] holds the parsed value only when
        // it returns true.
        if (IntegerParser.tryParse(transforms.getValue(), out)) {
            index = out[0];
        } else {
            index = -1; // Auto
        }
        return index;
    }

    /**
     * Writes chart style set XML.
     */
    final void writeChartStyles(ChartSeriesFormats targetFormats) {
        beginWrite();
        // Writes whatever style data was last stored by readChartStyles or set elsewhere.
        ChartStyle styleData = targetFormats.getSeriesData();
        // When no style data is present, beginWrite and endWrite still run but no chartStyle
        // element is written.
        if (styleData != null) {
            styleData.writeTo(null, getWriter(), "chartStyle");
        }
        endWrite();
    }
}
