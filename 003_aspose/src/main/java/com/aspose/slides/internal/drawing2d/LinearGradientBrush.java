package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

import java.awt.Paint;
import java.awt.geom.AffineTransform;

/**
 * A brush that fades from one color to another along a line (the runtime's drawing
 * LinearGradientBrush). In brush space the gradient runs left to right across the brush
 * rectangle, the same color down each vertical line; the transform (which the constructors set
 * from the angle or the two points) maps brush space to world space. A Blend shapes the fade, or
 * interpolation colors replace the two colors by several. Outside the rectangle the gradient
 * repeats by the wrap mode: 0 tile, 1 and 3 tile mirrored, 2 tile; clamp (4) is not allowed.
 */
public final class LinearGradientBrush extends Brush {
    private RectangleF rectangle;
    private CaseOption[] linearColors;
    private Blend blend;
    private ColorBlend interpolationColors;
    private boolean gammaCorrection;
    private int wrapMode;
    private Matrix transform;

    /**
     * A gradient from point1 (color1) to point2 (color2); lines across the segment keep one
     * color.
     */
    public LinearGradientBrush(PointF point1, PointF point2, CaseOption color1, CaseOption color2) {
        float dx = point2.getX() - point1.getX();
        float dy = point2.getY() - point1.getY();
        if (dx == 0 && dy == 0) {
            throw new IllegalArgumentException("the two points of a linear gradient must differ");
        }
        float x = Math.min(point1.getX(), point2.getX());
        float y = Math.min(point1.getY(), point2.getY());
        float w = Math.abs(dx);
        float h = Math.abs(dy);
        if (h == 0) {
            h = w;
            y -= h / 2;
        } else if (w == 0) {
            w = h;
            x -= w / 2;
        }
        init(new RectangleF(x, y, w, h), color1, color2);
        double length = Math.sqrt((double) dx * dx + (double) dy * dy);
        AffineTransform at = new AffineTransform();
        at.translate(point1.getX(), point1.getY());
        at.rotate(Math.atan2(dy, dx));
        at.scale(length / w, length / w);
        at.translate(-x, -y);
        transform = Matrix.fromAffineTransform(at);
    }

    /**
     * A gradient over the rectangle along the angle (degrees, clockwise from the x axis), the
     * start color touching one corner and the end color the opposite one.
     */
    public LinearGradientBrush(RectangleF rect, CaseOption color1, CaseOption color2, float angle) {
        this(rect, color1, color2, angle, false);
    }

    /**
     * As the angle constructor; when isAngleScaleable the angle is taken in the rectangle
     * stretched to a unit square, so that 45 degrees runs from corner to corner.
     */
    public LinearGradientBrush(RectangleF rect, CaseOption color1, CaseOption color2, float angle, boolean isAngleScaleable) {
        if (rect.getWidth() == 0 || rect.getHeight() == 0) {
            throw new IllegalArgumentException("the rectangle of a linear gradient must not be empty");
        }
        init(rect.copy(), color1, color2);
        double a = Math.toRadians(angle);
        double cos = Math.cos(a);
        double sin = Math.sin(a);
        float w = rect.getWidth();
        float h = rect.getHeight();
        double cx = rect.getX() + w / 2.0;
        double cy = rect.getY() + h / 2.0;
        AffineTransform at = new AffineTransform();
        at.translate(cx, cy);
        if (isAngleScaleable) {
            double extent = Math.abs(cos) + Math.abs(sin);
            at.scale(w, h);
            at.rotate(a);
            at.scale(extent, extent);
            at.scale(1.0 / w, 1.0 / h);
        } else {
            double along = Math.abs(w * cos) + Math.abs(h * sin);
            double across = Math.abs(w * sin) + Math.abs(h * cos);
            at.rotate(a);
            at.scale(along / w, across / h);
        }
        at.translate(-cx, -cy);
        transform = Matrix.fromAffineTransform(at);
    }

    private void init(RectangleF rect, CaseOption color1, CaseOption color2) {
        rectangle = rect;
        linearColors = new CaseOption[] {color1.copy(), color2.copy()};
    }

    /**
     * The start and end colors.
     */
    public CaseOption[] getLinearColors() {
        return new CaseOption[] {linearColors[0].copy(), linearColors[1].copy()};
    }

    /**
     * The rectangle that one run of the gradient covers, in brush space.
     */
    public RectangleF getRectangle() {
        return rectangle.copy();
    }

    public int getWrapMode() {
        return wrapMode;
    }

    public void setWrapMode(int value) {
        if (value < 0 || value > 3) {
            throw new IllegalArgumentException("wrap mode " + value + " is not valid for a linear gradient");
        }
        wrapMode = value;
    }

    public boolean getGammaCorrection() {
        return gammaCorrection;
    }

    public void setGammaCorrection(boolean value) {
        gammaCorrection = value;
    }

    /**
     * The fall-off between the two colors; without one set, a linear fall-off.
     */
    public Blend getBlend() {
        if (blend != null) {
            return blend;
        }
        Blend linear = new Blend(2);
        linear.setPositions(new float[] {0, 1});
        linear.setFactors(new float[] {0, 1});
        return linear;
    }

    /**
     * Sets the fall-off; it replaces any interpolation colors.
     */
    public void setBlend(Blend value) {
        blend = value;
        interpolationColors = null;
    }

    /**
     * The colors set along the gradient; a blend with no colors when none are set (the two colors
     * and the blend apply then).
     */
    public ColorBlend getInterpolationColors() {
        return interpolationColors != null ? interpolationColors : new ColorBlend(0);
    }

    /**
     * Sets several colors along the gradient; they replace the two colors and the blend.
     */
    public void setInterpolationColors(ColorBlend value) {
        interpolationColors = value;
        blend = null;
    }

    /**
     * A fall-off from the start color to the end color at focus (0 to 1) and back.
     */
    public void setBlendTriangularShape(float focus) {
        setBlendTriangularShape(focus, 1.0f);
    }

    /**
     * A fall-off that reaches scale (0 to 1) of the end color at focus and falls back to the
     * start color at both ends.
     */
    public void setBlendTriangularShape(float focus, float scale) {
        setBlend(GradientRamp.triangular(focus, scale));
    }

    public Matrix getTransform() {
        return transform.clone();
    }

    public void setTransform(Matrix value) {
        if (value == null) {
            throw new IllegalArgumentException("Value cannot be null.\nParameter name: value");
        }
        transform = value.clone();
    }

    public void resetTransform() {
        transform.reset();
    }

    public void multiplyTransform(Matrix matrix) {
        transform.multiply(matrix, 0);
    }

    /**
     * Order 0 applies the matrix before the current transform, 1 after it.
     */
    public void multiplyTransform(Matrix matrix, int order) {
        transform.multiply(matrix, order);
    }

    public void translateTransform(float dx, float dy) {
        transform.translate(dx, dy, 0);
    }

    public void translateTransform(float dx, float dy, int order) {
        transform.translate(dx, dy, order);
    }

    public void scaleTransform(float sx, float sy) {
        transform.scale(sx, sy, 0);
    }

    public void scaleTransform(float sx, float sy, int order) {
        transform.scale(sx, sy, order);
    }

    public void rotateTransform(float angle) {
        transform.rotate(angle, 0);
    }

    public void rotateTransform(float angle, int order) {
        transform.rotate(angle, order);
    }

    @Override
    public Paint toPaint() {
        checkNotDisposed();
        final GradientRamp ramp = new GradientRamp(linearColors[0], linearColors[1], blend, interpolationColors,
                gammaCorrection);
        final double x0 = rectangle.getX();
        final double w = rectangle.getWidth();
        final int mode = wrapMode;
        return new GradientRamp.SourcePaint(new GradientRamp.Source() {
            public int argbAt(double x, double y) {
                return ramp.colorAt(GradientRamp.wrap((x - x0) / w, mode));
            }
        }, transform.getAffineTransform());
    }

    @Override
    public Object deepClone() {
        LinearGradientBrush b = new LinearGradientBrush(new PointF(0, 0), new PointF(1, 0), linearColors[0],
                linearColors[1]);
        b.rectangle = rectangle.copy();
        b.blend = blend;
        b.interpolationColors = interpolationColors;
        b.gammaCorrection = gammaCorrection;
        b.wrapMode = wrapMode;
        b.transform = transform.clone();
        return b;
    }
}
