/*
 * Turns a line's effective formatting into stroke settings on an ODF graphic style. The public
 * entry point validates its arguments, then sets the stroke kind, width, color and opacity from a
 * solid fill or the first gradient stop. Arrowhead markers are looked up or created among the
 * document styles. Any dash other than solid or undefined adds a new stroke-dash style to the same
 * styles collection, with segment lengths scaled by the line width. The marker and dash steps
 * change the document-wide styles held by the import options' context, not only the graphic style
 * passed in.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.DocumentStyles;
import com.aspose.slides.internal.odf.GraphicStyle;
import com.aspose.slides.internal.odf.OdfStrokeDash;
import com.aspose.slides.internal.odf.Symbol;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Holds only static helpers; all shared state lives in the document styles reached through the
 * import options.
 */
class LineFormatGraphicsApplier {

    /**
     * Both format arguments must be non-null. The import options are not checked here but are used
     * whenever a marker or dash style must be created.
     */
    public static void applyLineFormat(ILineFormatEffectiveData lineFormatEffectiveData, GraphicStyle graphicProperties, ImportOptions importOptions) {
        if (lineFormatEffectiveData == null) {
            throw new ArgumentNullException("lineFormatEffectiveData");
        }
        if (graphicProperties == null) {
            throw new ArgumentNullException("graphicProperties");
        }

        writeLineFormat(lineFormatEffectiveData, graphicProperties, importOptions);
    }

    /**
     * A missing, undefined or no-fill line sets stroke 1 and returns before width, color, markers
     * or dashes are written.
     */
    private static void writeLineFormat(ILineFormatEffectiveData lineFormat, GraphicStyle graphicProps, ImportOptions importOptions) {
        if (lineFormat.getFillFormat() == null
                || lineFormat.getFillFormat().getFillType() == FillType.NotDefined
                || lineFormat.getFillFormat().getFillType() == FillType.NoFill) {
            graphicProps.setStroke(1);
            return;
        }

        // An undefined (NaN) width is written as 0 for the stroke. The arrowhead and dash
        // calculations below still use the raw width.
        graphicProps.setStrokeWidth(CssValues.formatCentimeters(FloatUtil.isNaN(lineFormat.getWidth()) ? 0 : lineFormat.getWidth()));

        if (lineFormat.getFillFormat().getFillType() == FillType.Solid) {
            // The cast requires the effective fill format to be a FillFormatAdapter at run time.
            graphicProps.setStrokeColor(CssValues.formatColor(((FillFormatAdapter) lineFormat.getFillFormat()).getSolidFillColor()));
            // Opacity is written only for colors that are not fully opaque. Alpha 128 gives 128 *
            // 100 / 255 = 50.196, which rounds to 50.
            if ((((FillFormatAdapter) lineFormat.getFillFormat()).getSolidFillColor().getAlpha() & 0xFF) < 255) {
                graphicProps.setStrokeOpacity(CssValues.formatPercentInt(ValueConverter.toInt32(IndexMath.roundToEven(((((FillFormatAdapter) lineFormat.getFillFormat()).getSolidFillColor().getAlpha() & 0xFF) * 100) / 255F), 14)));
            }
        } else if (lineFormat.getFillFormat().getFillType() == FillType.Gradient) {
            // A gradient line takes its color and opacity from the first stop only; with no stops,
            // no color is set.
            if (lineFormat.getFillFormat().getGradientFormat().getGradientStops().size() > 0) {
                graphicProps.setStrokeColor(CssValues.formatColor(((GradientStopEffectiveData) lineFormat.getFillFormat().getGradientFormat().getGradientStops().get_Item(0)).getColorValue()));
                if ((((GradientStopEffectiveData) lineFormat.getFillFormat().getGradientFormat().getGradientStops().get_Item(0)).getColorValue().getAlpha() & 0xFF) < 255) {
                    graphicProps.setStrokeOpacity(CssValues.formatPercentInt(ValueConverter.toInt32(IndexMath.roundToEven(((((GradientStopEffectiveData) lineFormat.getFillFormat().getGradientFormat().getGradientStops().get_Item(0)).getColorValue().getAlpha() & 0xFF) * 100) / 255F), 14)));
                }
            }
        }

        // Styles 0 and -1 mean no arrowhead, so getArrowheadMarker is never reached with them from
        // here.
        if (lineFormat.getBeginArrowheadStyle() != 0 && lineFormat.getBeginArrowheadStyle() != -1) {
            graphicProps.setMarkerStart(arrowheadMarkerId(lineFormat.getBeginArrowheadStyle(), lineFormat.getBeginArrowheadLength(), lineFormat.getBeginArrowheadWidth(), importOptions));
            // Marker width is (1 + 2^|arrowhead width|) * line width * 1.2. With an arrowhead
            // width of 1 and a line width of 2, that gives 3 * 2 * 1.2 = 7.2.
            graphicProps.setMarkerStartWidth(CssValues.formatCentimeters((1 + (1 << IndexMath.absInt(lineFormat.getBeginArrowheadWidth()))) * lineFormat.getWidth() * 1.2));
        }

        if (lineFormat.getEndArrowheadStyle() != 0 && lineFormat.getEndArrowheadStyle() != -1) {
            graphicProps.setMarkerEnd(arrowheadMarkerId(lineFormat.getEndArrowheadStyle(), lineFormat.getEndArrowheadLength(), lineFormat.getEndArrowheadWidth(), importOptions));
            graphicProps.setMarkerEndWidth(CssValues.formatCentimeters((1 + (1 << IndexMath.absInt(lineFormat.getEndArrowheadWidth()))) * lineFormat.getWidth() * 1.2));
        }

        // Solid lines need no dash style and set stroke 3. Undefined dashes return without
        // changing the stroke kind, leaving whatever the graphic style already had.
        if (lineFormat.getDashStyle() == LineDashStyle.Solid) {
            graphicProps.setStroke(3);
            return;
        } else if (lineFormat.getDashStyle() == LineDashStyle.NotDefined) {
            return;
        }

        DocumentStyles baseStyles = importOptions.getContext().getDocumentStyles();
        // A new stroke-dash style is created on every call, even when an identical one exists. Its
        // name is built from the item count of the styles collection taken after creation.
        OdfStrokeDash strokeDashStyle = (OdfStrokeDash) baseStyles.getStyles().createStyle("stroke-dash").getElement();
        strokeDashStyle.setName(StringExtensions.format("Dashes_{0}", baseStyles.getStyles().getItems().size()));
        strokeDashStyle.setStyle(1);
        graphicProps.setStrokeDash(strokeDashStyle.getName());
        graphicProps.setStroke(2);

        writeDashPattern(lineFormat, strokeDashStyle);
    }

    /**
     * Every length is a multiple of the line width. For Dash at width 2, that gives a dash of 8
     * and a gap of 6. The DotDot variants ask for two second segments, the other compound styles
     * for one.
     */
    private static void writeDashPattern(ILineFormatEffectiveData lineFormat, OdfStrokeDash strokeDashStyle) {
        switch (lineFormat.getDashStyle()) {
            case LineDashStyle.Dot:
                strokeDashStyle.setDots1Length(CssValues.formatCentimeters(1 * lineFormat.getWidth()));
                strokeDashStyle.setDistance(CssValues.formatCentimeters(3 * lineFormat.getWidth()));
                strokeDashStyle.setDots1(1);
                break;
            case LineDashStyle.Dash:
                strokeDashStyle.setDots1Length(CssValues.formatCentimeters(4 * lineFormat.getWidth()));
                strokeDashStyle.setDistance(CssValues.formatCentimeters(3 * lineFormat.getWidth()));
                strokeDashStyle.setDots1(1);
                break;
            case LineDashStyle.LargeDash:
                strokeDashStyle.setDots1Length(CssValues.formatCentimeters(8 * lineFormat.getWidth()));
                strokeDashStyle.setDistance(CssValues.formatCentimeters(3 * lineFormat.getWidth()));
                strokeDashStyle.setDots1(1);
                break;
            case LineDashStyle.DashDot:
                strokeDashStyle.setDots1Length(CssValues.formatCentimeters(4 * lineFormat.getWidth()));
                strokeDashStyle.setDots2Length(CssValues.formatCentimeters(1 * lineFormat.getWidth()));
                strokeDashStyle.setDistance(CssValues.formatCentimeters(3 * lineFormat.getWidth()));
                strokeDashStyle.setDots1(1);
                strokeDashStyle.setDots2(1);
                break;
            case LineDashStyle.LargeDashDot:
                strokeDashStyle.setDots1Length(CssValues.formatCentimeters(8 * lineFormat.getWidth()));
                strokeDashStyle.setDots2Length(CssValues.formatCentimeters(1 * lineFormat.getWidth()));
                strokeDashStyle.setDistance(CssValues.formatCentimeters(3 * lineFormat.getWidth()));
                strokeDashStyle.setDots1(1);
                strokeDashStyle.setDots2(1);
                break;
            case LineDashStyle.LargeDashDotDot:
                strokeDashStyle.setDots1Length(CssValues.formatCentimeters(8 * lineFormat.getWidth()));
                strokeDashStyle.setDots2Length(CssValues.formatCentimeters(1 * lineFormat.getWidth()));
                strokeDashStyle.setDistance(CssValues.formatCentimeters(3 * lineFormat.getWidth()));
                strokeDashStyle.setDots1(1);
                strokeDashStyle.setDots2(2);
                break;
            case LineDashStyle.SystemDash:
                strokeDashStyle.setDots1Length(CssValues.formatCentimeters(3 * lineFormat.getWidth()));
                strokeDashStyle.setDistance(CssValues.formatCentimeters(1 * lineFormat.getWidth()));
                strokeDashStyle.setDots1(1);
                break;
            case LineDashStyle.SystemDot:
                strokeDashStyle.setDots1Length(CssValues.formatCentimeters(1 * lineFormat.getWidth()));
                strokeDashStyle.setDistance(CssValues.formatCentimeters(1 * lineFormat.getWidth()));
                strokeDashStyle.setDots1(1);
                break;
            case LineDashStyle.SystemDashDot:
                strokeDashStyle.setDots1Length(CssValues.formatCentimeters(3 * lineFormat.getWidth()));
                strokeDashStyle.setDots2Length(CssValues.formatCentimeters(1 * lineFormat.getWidth()));
                strokeDashStyle.setDistance(CssValues.formatCentimeters(1 * lineFormat.getWidth()));
                strokeDashStyle.setDots1(1);
                strokeDashStyle.setDots2(1);
                break;
            case LineDashStyle.SystemDashDotDot:
                strokeDashStyle.setDots1Length(CssValues.formatCentimeters(3 * lineFormat.getWidth()));
                strokeDashStyle.setDots2Length(CssValues.formatCentimeters(1 * lineFormat.getWidth()));
                strokeDashStyle.setDistance(CssValues.formatCentimeters(1 * lineFormat.getWidth()));
                strokeDashStyle.setDots1(1);
                strokeDashStyle.setDots2(2);
                break;
            case LineDashStyle.Custom: // Custom
                // Even entries of the pattern are taken as segment lengths. Entry 1 supplies the
                // gap, and the other odd entries are not read. A null pattern or one with fewer
                // than two entries leaves the dash lengths unset.
                if (lineFormat.getCustomDashPattern() != null && lineFormat.getCustomDashPattern().length >= 2) {
                    strokeDashStyle.setDistance(CssValues.formatCentimeters(lineFormat.getCustomDashPattern()[1] * lineFormat.getWidth()));
                    // Both counts start at zero because the loop counts the first segment itself.
                    strokeDashStyle.setDots1(0);
                    strokeDashStyle.setDots2(0);
                    strokeDashStyle.setDots1Length(CssValues.formatCentimeters(lineFormat.getCustomDashPattern()[0] * lineFormat.getWidth()));
                    float dotLen = lineFormat.getCustomDashPattern()[0];

                    int idx = 0;
                    int phase = 1;

                    // Counts dashes of the first length, then of the second length; stops at a third one
                    while (idx < lineFormat.getCustomDashPattern().length - 1) {
                        if (lineFormat.getCustomDashPattern()[idx] == dotLen && phase == 1) {
                            strokeDashStyle.setDots1(strokeDashStyle.getDots1() + 1);
                        } else if (lineFormat.getCustomDashPattern()[idx] == dotLen && phase == 2) {
                            strokeDashStyle.setDots2(strokeDashStyle.getDots2() + 1);
                        } else if (lineFormat.getCustomDashPattern()[idx] != dotLen && phase == 1) {
                            phase = 2;
                            dotLen = lineFormat.getCustomDashPattern()[idx];
                            strokeDashStyle.setDots2Length(CssValues.formatCentimeters(lineFormat.getCustomDashPattern()[idx] * lineFormat.getWidth()));
                            strokeDashStyle.setDots2(strokeDashStyle.getDots2() + 1);
                        } else {
                            // A third distinct length, or a return to the first length after the
                            // switch, ends counting.
                            break;
                        }

                        idx += 2;
                    }
                }
                break;
        }
    }

    /**
     * The callers have already excluded styles 0 and -1, so the symbol returned here is not null.
     */
    private static String arrowheadMarkerId(byte style, byte arrLength, byte arrWidth, ImportOptions imoptions) {
        Symbol symbol = getArrowheadMarker(style, arrLength, arrWidth, imoptions);
        return symbol.getName();
    }

    /**
     * Reuses an existing marker with the same path and view box. Otherwise it fills in the
     * "marker" element with the path, view box and a new name. Throws InvalidOperationException
     * when the document styles are absent.
     */
    private static Symbol getArrowheadMarker(byte style, byte arrLength, byte arrWidth, ImportOptions imoptions) {
        // Returns null for no-arrowhead styles before looking at the document styles.
        if(style == -1 || style == 0) return null;

        com.aspose.slides.internal.odf.DocumentStyles baseStyles = imoptions.getContext().getDocumentStyles();
        if (baseStyles == null) {
            throw new InvalidOperationException();
        }

        // All items named as markers are collected and cast to Symbol, so each such item must be a
        // Symbol.
        Object[] markerObjs = CssValues.collectNamed("marker", baseStyles.getStyles().getItems());
        Symbol[] markerColl = new Symbol[markerObjs.length];
        for(int i = 0; i < markerObjs.length; i++) {
            markerColl[i] = (Symbol) markerObjs[i];
        }
        String path = ArrowheadCalculator.getArrowheadPath(style, arrLength, arrWidth);
        String viewBox = ArrowheadCalculator.getArrowheadViewBox(style, arrLength, arrWidth);
        // The new name joins the style's prefix with the count of existing markers; with two
        // markers present the suffix is 2. It is used only if no match is found.
        String arrName = StringExtensions.format("{0}{1}", ArrowheadCalculator.getArrowheadPrefix(style), markerColl.length);

        Symbol found = null;
        for (Symbol marker : markerColl) {
            // The first marker whose path and view box both match is reused, so equal arrowheads
            // share one marker.
            if (StringExtensions.equals(marker.getPathData(), path) && StringExtensions.equals(marker.getViewBox(), viewBox)) {
                found = marker;
                break;
            }
        }

        Symbol newSymbol;
        if (found == null) {
            // The new marker is created in the same styles collection, so later calls can find and
            // reuse it.
            found = (Symbol) baseStyles.getStyles().createStyle("marker").getElement();
            newSymbol = found;
            newSymbol.setPathData(path);
            newSymbol.setViewBox(viewBox);
            newSymbol.setName(arrName);
        }
        else {
            newSymbol = found;
        }

        return newSymbol;
    }
}
