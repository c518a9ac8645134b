package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.odf.GraphicStyle;
import com.aspose.slides.internal.odf.Hatch;

/**
 * Reads an ODF hatch fill (draw:fill="hatch") into a pattern fill. The hatch's line sets and
 * angle choose the nearest preset line pattern: single lines give horizontal (0 degrees), upward
 * diagonal (45), vertical (90) or downward diagonal (135) lines; double and triple lines give a
 * cross (0 or 90) or a diagonal cross (45 or 135). The hatch color is the fore color; the back
 * color is the style's fill color when the hatch is drawn over a solid fill, else transparent.
 */
class PatternFillApplier {
    private static final byte HORIZONTAL = 49;
    private static final byte VERTICAL = 50;
    private static final byte CROSS = 51;
    private static final byte DOWNWARD_DIAGONAL = 52;
    private static final byte UPWARD_DIAGONAL = 53;
    private static final byte DIAGONAL_CROSS = 54;

    /**
     * A blank or unknown hatch name leaves the pattern as it is.
     */
    public static void applyPattern(PatternFormat patternFormat, GraphicStyle graphicProperties, SlideStyleCache styleCache) {
        if (patternFormat == null) {
            throw new ArgumentNullException("patternFormat");
        }
        String hatchName = graphicProperties.getFillHatchName();
        if (!CssValues.hasText(hatchName) || !styleCache.getStyleSheet().getHatches().containsKey(hatchName)) {
            return;
        }
        Hatch hatch = styleCache.getStyleSheet().getHatches().get_Item(hatchName);

        // draw:rotation is in tenths of a degree; lines repeat every 180 degrees.
        int angle = ((hatch.getRotation() % 1800) + 1800) % 1800;
        int step = Math.round(angle / 450.0F) % 4;
        boolean single = hatch.getStyle() <= 1;
        byte style;
        switch (step) {
            case 1:
                style = single ? UPWARD_DIAGONAL : DIAGONAL_CROSS;
                break;
            case 2:
                style = single ? VERTICAL : CROSS;
                break;
            case 3:
                style = single ? DOWNWARD_DIAGONAL : DIAGONAL_CROSS;
                break;
            default:
                style = single ? HORIZONTAL : CROSS;
                break;
        }
        patternFormat.setPatternStyle(style);

        ((ColorFormat) patternFormat.getForeColor()).setColor(CssValues.parseColor(hatch.getColor()).copy());
        CaseOption backColor = graphicProperties.getFillHatchSolid() == 1 && CssValues.hasText(graphicProperties.getFillColor())
                ? CssValues.parseColor(graphicProperties.getFillColor()).copy()
                : CaseOption.getTransparent();
        ((ColorFormat) patternFormat.getBackColor()).setColor(backColor);
    }
}
