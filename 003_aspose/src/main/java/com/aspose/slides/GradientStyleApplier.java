/*
 * Applies a named gradient style from the slide's style sheet to a GradientFormat. It sets the
 * gradient shape, adds colour stops, sets a linear angle and scaling flag, and may set a
 * direction. A connector shape looked up by name can override the start and end intensities. The
 * shape is set first, so an unknown style code throws before any stop, angle or direction is
 * written.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.odf.ConnectorShape;
import com.aspose.slides.internal.odf.GradientElement;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

class GradientStyleApplier {

    /**
     * @param gradientFormat Gradient Fill definition.
     * @param gradientStyleName Name of the style.
     * @param connectorName   Name of the shape whose start and end intensities override the style's.
     * @param styleCache      Style cache.
     */
    public static void applyGradient(GradientFormat gradientFormat, String gradientStyleName, String connectorName, SlideStyleCache styleCache) {
        if (gradientFormat == null) throw new ArgumentNullException("gradientFormat");

        // Blank names and names missing from the style sheet are ignored silently, and the format
        // is left untouched.
        if (!CssValues.hasText(gradientStyleName)) return;
        if (!styleCache.getStyleSheet().getGradientStyles().containsKey(gradientStyleName)) return;

        GradientElement gradient = styleCache.getStyleSheet().getGradientStyles().get_Item(gradientStyleName);

        ConnectorShape connectorShape = (StringExtensions.isNullOrEmpty(connectorName) ? null : styleCache.getStyleSheet().getShapesByName().get_Item(connectorName));

        applyGradientShape(gradient.getStyle(), gradientFormat);

        applyGradientStops(gradient, connectorShape, gradientFormat);

        // The parsed angle is divided by ten, shifted by 270 and made non-negative. For example, a
        // parsed value of 900 gives |90 - 270| = 180.
        gradientFormat.setLinearGradientAngle(IndexMath.abs((CssValues.parseAngle(gradient.getAngle(), 0) / 10f) - 270f));

        gradientFormat.setLinearGradientScaled((byte) 1);

        applyGradientDirection(gradient, gradientFormat);
    }

    private static void applyGradientShape(int gradientStyle, GradientFormat gradientFormat) {
        if (!LookupTables2.shortCodes.containsKey(gradientStyle))
            throw new ArgumentOutOfRangeException(); // Unexpected error! Unknown gradient style!

        gradientFormat.setGradientShape(LookupTables2.shortCodes.get_Item(gradientStyle).byteValue());
    }

    private static void applyGradientStops(GradientElement gradient, ConnectorShape connectorShape, GradientFormat gradientFormat) {
        int border = 0;
        // With no border text the border stays 0, which places the outer stops at the far ends.
        if (!StringExtensions.isNullOrEmpty(gradient.getBorder()))
            border = CssValues.parsePercent(gradient.getBorder());

        CaseOption startColor = CssValues.parseColor(gradient.getStartColor()).copy();
        CaseOption endColor = CssValues.parseColor(gradient.getEndColor()).copy();
        String gradientStart = gradient.getStartIntensity();
        String gradientEnd = gradient.getEndIntensity();
        if ((connectorShape != null) && CssValues.hasText(connectorShape.getStart()))
        {
            gradientStart = connectorShape.getStart();
        }

        if ((connectorShape != null) && CssValues.hasText(connectorShape.getEnd()))
        {
            gradientEnd = connectorShape.getEnd();
        }
        // A missing intensity defaults to 100, which leaves the colour as it is. Only values from
        // 0 to 99 make it partly transparent.
        int startOpacity = CssValues.parsePercentOrDefault(gradientStart, 100);
        if (startOpacity < 100 && startOpacity >= 0)
            CssValues.applyOpacity(startColor.copy(), startOpacity).copyTo(startColor);
        int endOpacity = CssValues.parsePercentOrDefault(gradientEnd, 100);
        if (endOpacity < 100 && endOpacity >= 0)
            CssValues.applyOpacity(endColor.copy(), endOpacity).copyTo(endColor);

        // Style 2 builds a symmetric three-stop gradient. Border 20 gives t = 0.2, with stops at
        // 0.1 (end), 0.5 (start) and 0.9 (end).
        if (gradient.getStyle() == 2)
        {
            float t = border / 100f;
            ((GradientStopCollection) gradientFormat.getGradientStops()).addStop(t / 2, endColor.copy());
            ((GradientStopCollection) gradientFormat.getGradientStops()).addStop(0.5f, startColor.copy());
            ((GradientStopCollection) gradientFormat.getGradientStops()).addStop(1 - t / 2, endColor.copy());
        }
        else
        {
            // Here border 20 gives t = 0.8, so the end colour sits at 0 and the start colour at
            // 0.8. Border 0 puts the start colour at 1.
            float t = 1 - border / 100f;
            ((GradientStopCollection) gradientFormat.getGradientStops()).addStop(0f, endColor.copy());
            ((GradientStopCollection) gradientFormat.getGradientStops()).addStop(t, startColor.copy());
        }
    }

    private static void applyGradientDirection(GradientElement gradient, GradientFormat gradientFormat) {
        int cx = CssValues.parsePercent(gradient.getCx());
        int cy = CssValues.parsePercent(gradient.getCy());

        // The checks below overlap, and each later match overwrites the one before it. For cx 70
        // and cy 50, the direction is set to 4, then 1, then 3, ending at 3. Some centres match no
        // check, such as cx 30 with cy 50 or cx 50 with cy 80, and the direction stays as it was.
        if (cx == 100 && cy == 100) return;
        if (cx >= 40 && cy <= 60) gradientFormat.setGradientDirection(4);
        if (cx < 40 && cy < 50) gradientFormat.setGradientDirection(0);
        if (cx < 40 && cy > 50) gradientFormat.setGradientDirection(2);
        if (cx > 60 && cy <= 50) gradientFormat.setGradientDirection(1);
        if (cx > 60 && cy >= 50) gradientFormat.setGradientDirection(3);
    }
}
