/*
 * Applies ODF graphic stroke properties and outline style strings to an ILineFormat. In
 * applyGraphicProperties the steps run in a fixed order: it writes the stroke colour and opacity,
 * passes marker names to applyArrowheads, sets width and join style, and then branches on the
 * stroke kind. Stroke kind 2 goes to applyDashPattern, which builds a custom dash array. Both
 * private helpers look up named symbols and dashes in the style sheet of the given
 * SlideStyleCache, so a name that sheet lacks sets no arrowheads or dash array. applyStyleString
 * handles a separate space-separated outline string of width, style and colour.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.GraphicStyle;
import com.aspose.slides.internal.odf.Symbol;
import com.aspose.slides.internal.odf.OdfStrokeDash;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * All members are static, and each public method writes into the ILineFormat it receives and
 * returns nothing.
 */
class LineFormatHelper {

    /**
     * Both arguments must be non-null. styleCache is read only when a marker name is present or
     * the stroke kind is 2. If the stroke kind is unknown, the method throws only after colour,
     * arrowheads, width and join style have already been written to lineFormat.
     */
    public static void applyGraphicProperties(ILineFormat lineFormat, GraphicStyle graphicProperties,
                                              SlideStyleCache styleCache) {

        if (lineFormat == null) {
            throw new ArgumentNullException("lineFormat");
        }

        if (graphicProperties == null) {
            throw new ArgumentNullException("graphicProperties");
        }

        // The stroke kind is copied into a local so the next check can override it without
        // changing graphicProperties.
        int stroke = graphicProperties.getStroke();

        // A zero stroke kind on a line whose dash style is still NotDefined is handled as kind 1.
        // The final switch then turns the fill off and sets a solid dash instead of leaving the
        // line untouched.
        if (lineFormat.getDashStyle() == LineDashStyle.NotDefined &&
                graphicProperties.getStroke() == 0) {
            stroke = 1;
        }

        if (CssValues.hasText(graphicProperties.getStrokeColor())) {
            ((ColorFormat) lineFormat.getFillFormat().getSolidFillColor()).setColorValue(
                    CssValues.parseColor(graphicProperties.getStrokeColor()).toColor());
            // The stroke opacity is only read as a percentage, and only when a stroke
            // colour was also set.
            if (CssValues.hasText(graphicProperties.getStrokeOpacity())) {
                int opacity = CssValues.parsePercent(graphicProperties.getStrokeOpacity());

                // The opacity is blended into the colour just stored only for values 0 to 99. A
                // parsed 100, or any value outside that range, keeps the colour exactly as parsed.
                if (opacity < 100 && opacity >= 0) {
                    ((ColorFormat) lineFormat.getFillFormat().getSolidFillColor()).setColorValue(
                            CssValues
                                    .applyOpacity(
                                            ((ColorFormat) lineFormat.getFillFormat().getSolidFillColor())
                                                    .getColorValue().toColor(),
                                            opacity)
                                    .toColor());
                }
            }
        }

        // Arrowhead sizes are computed from the raw stroke width text, not from the width later
        // stored on lineFormat.
        applyArrowheads(lineFormat, graphicProperties, styleCache);

        if (CssValues.hasText(graphicProperties.getStrokeWidth())) {
            double width = CssValues.parseNumber(graphicProperties.getStrokeWidth());
            // A width that parses to NaN is skipped, so lineFormat keeps its current width.
            // LineFormatImpl clamps any other value into 0..4096.
            if (!FloatUtil.isNaN(width)) {
                lineFormat.setWidth(width);
            }
        }

        // Map the stroke join kind to a line join style value.
        switch (graphicProperties.getStrokeLinejoin()) {
            // Join kinds 1, 2 and 3 map to join style bytes 2, 0 and 1. Any other kind leaves the
            // join style unchanged.
            case 1:
                lineFormat.setJoinStyle((byte) 2);
                break;
            case 2:
                lineFormat.setJoinStyle((byte) 0);
                break;
            case 3:
                lineFormat.setJoinStyle((byte) 1);
                break;
            default:
                break;
        }

        // Kind 0 changes nothing. Kinds 1 and 3 both set a solid dash, but kind 1 sets no fill and
        // kind 3 sets solid fill. Kind 2 builds a custom dash, and any other value throws.
        switch (stroke) {
            case 0:
                break;
            case 1:
                lineFormat.getFillFormat().setFillType(FillType.NoFill);
                lineFormat.setDashStyle(LineDashStyle.Solid);
                break;
            case 2:
                applyDashPattern(lineFormat, graphicProperties, styleCache);
                break;
            case 3:
                lineFormat.getFillFormat().setFillType(FillType.Solid);
                lineFormat.setDashStyle(LineDashStyle.Solid);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * The null check on lineFormat runs before the empty check, so a null lineFormat throws even
     * when outlineStyle is empty. Null or empty input does nothing, and the exact token none only
     * switches the fill off. Otherwise tokens are read by position: first a width, second a style
     * word where only solid has an effect, third a colour. When isOutlineWidthSet is false the
     * width is doubled, so a first token of 1.5 gives width 3.0; when it is true the width stays
     * 1.5.
     */
    public static void applyStyleString(ILineFormat lineFormat, String outlineStyle, boolean isOutlineWidthSet,
                                        SlideStyleCache styleCache) {

        if (lineFormat == null) {
            throw new ArgumentNullException("lineFormat");
        }

        if (StringHelper.isNullOrEmpty(outlineStyle)) {
            return;
        }

        if (StringHelper.areEqual("none", outlineStyle)) {
            lineFormat.getFillFormat().setFillType(FillType.NoFill);
            return;
        }

        String[] styleTokens = StringHelper.split(outlineStyle, ' ');

        // Empty entries are skipped, but they still count toward the position index used below.
        for (int i = 0; i < styleTokens.length; i++) {
            if (!StringHelper.isNullOrEmpty(styleTokens[i])) {
                if (i == 0) {
                    double width = CssValues.parseNumber(styleTokens[i]);
                    lineFormat.setWidth(isOutlineWidthSet ? width : width * 2);
                } else if (i == 1) {
                    if (StringHelper.areEqual("solid", styleTokens[i])) {
                        lineFormat.getFillFormat().setFillType(FillType.Solid);
                        lineFormat.setDashStyle(LineDashStyle.Solid);
                    }
                } else if (i == 2) {
                    ((ColorFormat) lineFormat.getFillFormat().getSolidFillColor())
                            .setColorValue(CssValues.parseColor(styleTokens[i]).toColor());
                }
            }
        }
    }

    /**
     * Begin and end arrowheads are set independently. Each end changes only when its marker name
     * is non-empty and names a symbol in the style sheet, so an unknown name leaves that end's
     * existing arrowhead values. The symbol's path data and view box, the stroke width and that
     * marker's own width are passed to ArrowheadCalculator.
     */
    private static void applyArrowheads(ILineFormat lineFormat, GraphicStyle graphicProperties,
                                        SlideStyleCache styleCache) {

        if (CssValues.hasText(graphicProperties.getMarkerStart())
                && styleCache.getStyleSheet().getSymbols().containsKey(graphicProperties.getMarkerStart())) {
            Symbol marker =
                    styleCache.getStyleSheet().getSymbols()
                            .get_Item(graphicProperties.getMarkerStart());

            // These one-element arrays act as out parameters. calculate writes the style, length
            // and width bytes into slot 0, and lineFormat receives 0 for any slot it leaves as is.
            byte[] beginStyleRef = new byte[] {(byte) 0};
            byte[] beginLengthRef = new byte[] {(byte) 0};
            byte[] beginWidthRef = new byte[] {(byte) 0};
            ArrowheadCalculator.calculate(marker.getPathData(), marker.getViewBox(),
                    CssValues.parseNumber(graphicProperties.getStrokeWidth()),
                    CssValues.parseNumber(graphicProperties.getMarkerStartWidth()), beginStyleRef,
                    beginLengthRef, beginWidthRef);

            byte beginStyle = beginStyleRef[0];
            byte byteBeginLength = beginLengthRef[0];
            byte beginWidth = beginWidthRef[0];

            lineFormat.setBeginArrowheadStyle(beginStyle);
            lineFormat.setBeginArrowheadLength(byteBeginLength);
            lineFormat.setBeginArrowheadWidth(beginWidth);
        }

        if (CssValues.hasText(graphicProperties.getMarkerEnd())
                && styleCache.getStyleSheet().getSymbols().containsKey(graphicProperties.getMarkerEnd())) {
            Symbol marker =
                    styleCache.getStyleSheet().getSymbols()
                            .get_Item(graphicProperties.getMarkerEnd());

            byte[] endStyleRef = new byte[] {(byte) 0};
            byte[] endLengthRef = new byte[] {(byte) 0};
            byte[] endWidthRef = new byte[] {(byte) 0};
            ArrowheadCalculator.calculate(marker.getPathData(), marker.getViewBox(),
                    CssValues.parseNumber(graphicProperties.getStrokeWidth()),
                    CssValues.parseNumber(graphicProperties.getMarkerEndWidth()), endStyleRef,
                    endLengthRef, endWidthRef);

            byte endStyle = endStyleRef[0];
            byte byteEndLength = endLengthRef[0];
            byte endWidth = endWidthRef[0];

            lineFormat.setEndArrowheadStyle(endStyle);
            lineFormat.setEndArrowheadLength(byteEndLength);
            lineFormat.setEndArrowheadWidth(endWidth);
        }
    }

    /**
     * Solid fill and a Custom dash style are set before the lookup. A dash name missing from the
     * style sheet therefore still leaves the line Custom, with no new pattern array. Otherwise the
     * ODF dash becomes an array of alternating dash and gap lengths.
     */
    private static void applyDashPattern(ILineFormat lineFormat, GraphicStyle graphicProperties,
                                         SlideStyleCache styleCache) {
        lineFormat.getFillFormat().setFillType(FillType.Solid);
        lineFormat.setDashStyle(LineDashStyle.Custom);

        if (!styleCache.getStyleSheet().getDashes().containsKey(graphicProperties.getStrokeDash())) {
            return;
        }

        OdfStrokeDash dash =
                styleCache.getStyleSheet().getDashes().get_Item(graphicProperties.getStrokeDash());

        // The width defaults to 1 when absent, and a parsed 0 also becomes 1, so the divisions
        // below never divide by zero.
        double width = 1;

        if (CssValues.hasText(graphicProperties.getStrokeWidth())) {
            width = CssValues.parseNumber(graphicProperties.getStrokeWidth());
            if (width == 0) {
                width = 1;
            }
        }

        // Each length is either a percent, giving width / 100 * percent, or an absolute number
        // divided by width. With width 2, a distance of 4 gives gap 2, and a dots1 length of 50%
        // gives dash1 1.
        double gap = 0;
        if (CssValues.hasText(dash.getDistance())) {
            if (CssValues.isPercent(dash.getDistance())) {
                gap = width / 100 * CssValues.parsePercent(dash.getDistance());
            } else {
                gap = CssValues.parseNumber(dash.getDistance()) / width;
            }
        }

        double dash1 = 0;
        if (CssValues.hasText(dash.getDots1Length())) {
            if (CssValues.isPercent(dash.getDots1Length())) {
                dash1 = width / 100 * CssValues.parsePercent(dash.getDots1Length());
            } else {
                dash1 = CssValues.parseNumber(dash.getDots1Length()) / width;
            }
        }

        double dash2 = 0;
        // The second dot length is read only when the dash has dots of the second kind. The first
        // length is read whenever its text is present.
        if (dash.getDots2() > 0) {
            if (CssValues.isPercent(dash.getDots2Length())) {
                dash2 = width / 100 * CssValues.parsePercent(dash.getDots2Length());
            } else {
                dash2 = CssValues.parseNumber(dash.getDots2Length()) / width;
            }
        }

        // A missing dash length takes the other one's value. When both are zero, each dash becomes
        // as long as the gap.
        if (dash1 == 0 && dash2 == 0) {
            dash2 = gap;
            dash1 = gap;
        } else {
            if (dash1 == 0) {
                dash1 = dash2;
            }

            if (dash2 == 0) {
                dash2 = dash1;
            }
        }

        // Each dot gets two entries, dash then gap, with all dots1 pairs first and the dots2 pairs
        // after them. With 2 dots1, 0 dots2, dash1 1 and gap 2, the array is [1, 2, 1, 2].
        float[] dashes = new float[(dash.getDots1() + dash.getDots2()) * 2];

        for (int i = 0; i < dash.getDots1() * 2; i += 2) {
            dashes[i] = (float) dash1;
            dashes[i + 1] = (float) gap;
        }

        for (int i = dash.getDots1() * 2; i < dashes.length; i += 2) {
            dashes[i] = (float) dash2;
            dashes[i + 1] = (float) gap;
        }

        // On LineFormatImpl, a non-null array also sets the dash style to Custom and bumps the
        // version.
        lineFormat.setCustomDashPattern(dashes);
    }
}
