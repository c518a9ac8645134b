package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2d.GradientStops;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.convert.drawing.ColorValue;

import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.geom.Point2D;

/**
 * A linear gradient brush laid over a rectangle at an angle: the gradient line runs through the
 * rectangle's centre at the angle (degrees, clockwise from the x axis) and is as long as the
 * rectangle's extent in that direction. Colour stops, when set, replace the start and end
 * colours. Wrap mode 0 repeats the gradient past its ends, any other mode mirrors it. The brush
 * transform maps the gradient into the space it paints.
 */
public class GradientBrushBuilder extends Brush {
    private final RectangleF rectangle;
    private final ColorValue startColor;
    private final ColorValue endColor;
    private final float angle;
    private GradientStops stops;
    private int spreadMethod;
    private Matrix transform = new Matrix();
    private boolean linearRgb;

    public GradientBrushBuilder(RectangleF rectangle, ColorValue startColor, ColorValue endColor, float angle) {
        this.rectangle = rectangle.copy();
        this.startColor = startColor;
        this.endColor = endColor;
        this.angle = angle;
    }

    public final void setStops(GradientStops value) {
        stops = value;
    }

    public final void setSpreadMethod(int value) {
        spreadMethod = value;
    }

    /**
     * A copy of the brush transform.
     */
    public final Matrix getTransform() {
        return transform.clone();
    }

    public final void setTransform(Matrix value) {
        transform = value.clone();
    }

    /**
     * Whether colours are interpolated in linear RGB rather than sRGB.
     */
    public final void setLinearRgb(boolean value) {
        linearRgb = value;
    }

    @Override
    public Paint toPaint() {
        checkNotDisposed();
        double radians = Math.toRadians(angle);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        double length = Math.max(Math.abs(rectangle.getWidth() * cos) + Math.abs(rectangle.getHeight() * sin), 1e-3);
        double cx = rectangle.getX() + rectangle.getWidth() / 2.0;
        double cy = rectangle.getY() + rectangle.getHeight() / 2.0;
        Point2D start = new Point2D.Double(cx - cos * length / 2, cy - sin * length / 2);
        Point2D end = new Point2D.Double(cx + cos * length / 2, cy + sin * length / 2);

        float[] fractions;
        java.awt.Color[] colors;
        if (stops == null || stops.getColors().length < 2) {
            fractions = new float[] { 0f, 1f };
            colors = new java.awt.Color[] { new java.awt.Color(startColor.toArgb(), true), new java.awt.Color(endColor.toArgb(), true) };
        } else {
            fractions = new float[stops.getOffsets().length];
            colors = new java.awt.Color[fractions.length];
            float last = -1;
            for (int i = 0; i < fractions.length; i++) {
                // the paint needs strictly increasing fractions
                float f = Math.max(stops.getOffsets()[i], last + 1e-6f);
                fractions[i] = f;
                last = f;
                colors[i] = CaseOption.toColor(stops.getColors()[i]);
            }
            if (last > 1f) {
                for (int i = 0; i < fractions.length; i++) {
                    fractions[i] = fractions[i] / last;
                }
            }
        }
        return new java.awt.LinearGradientPaint(start, end, fractions, colors,
                spreadMethod == 0 ? MultipleGradientPaint.CycleMethod.REPEAT : MultipleGradientPaint.CycleMethod.REFLECT,
                linearRgb ? MultipleGradientPaint.ColorSpaceType.LINEAR_RGB : MultipleGradientPaint.ColorSpaceType.SRGB,
                transform.getAffineTransform());
    }

    @Override
    public Object deepClone() {
        GradientBrushBuilder copy = new GradientBrushBuilder(rectangle, startColor, endColor, angle);
        copy.stops = stops;
        copy.spreadMethod = spreadMethod;
        copy.transform = transform.clone();
        copy.linearRgb = linearRgb;
        return copy;
    }
}
