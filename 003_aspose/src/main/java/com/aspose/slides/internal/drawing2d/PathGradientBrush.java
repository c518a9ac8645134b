package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

import java.awt.Paint;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A brush that fades from a center color at the center point out to the surround colors on the
 * outline of a path (the runtime's drawing PathGradientBrush). Positions of a Blend or of
 * interpolation colors run from 0 on the outline to 1 at the center. Focus scales shrink the
 * outline about the center to an inner outline inside which the center color is solid. The
 * outline's surround colors belong to the path's points in order; one color fills the whole
 * outline. Outside the path nothing is painted with wrap mode 4 (clamp, the default); the other
 * modes repeat the path's bounding box: 0 tile, 1 mirrored in x, 2 in y, 3 in both.
 */
public final class PathGradientBrush extends Brush {
    private final float[] xs;
    private final float[] ys;
    private final RectangleF rectangle;
    private PointF centerPoint;
    private CaseOption centerColor = CaseOption.fromArgb(255, 0, 0, 0);
    private CaseOption[] surroundColors = new CaseOption[] {CaseOption.fromArgb(255, 255, 255, 255)};
    private PointF focusScales = new PointF(0, 0);
    private Blend blend;
    private ColorBlend interpolationColors;
    private int wrapMode = 4;
    private Matrix transform = new Matrix();

    /**
     * A gradient over the outline of the path (curves are flattened to lines).
     */
    public PathGradientBrush(PathData path) {
        this(outline(path));
    }

    /**
     * A gradient over the polygon through the points.
     */
    public PathGradientBrush(PointF[] points) {
        if (points == null || points.length < 2) {
            throw new IllegalArgumentException("a path gradient needs two or more points");
        }
        xs = new float[points.length];
        ys = new float[points.length];
        double sx = 0;
        double sy = 0;
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (int i = 0; i < points.length; i++) {
            xs[i] = points[i].getX();
            ys[i] = points[i].getY();
            sx += xs[i];
            sy += ys[i];
            minX = Math.min(minX, xs[i]);
            minY = Math.min(minY, ys[i]);
            maxX = Math.max(maxX, xs[i]);
            maxY = Math.max(maxY, ys[i]);
        }
        rectangle = new RectangleF(minX, minY, maxX - minX, maxY - minY);
        centerPoint = new PointF((float) (sx / points.length), (float) (sy / points.length));
    }

    private static PointF[] outline(PathData path) {
        if (path == null) {
            throw new IllegalArgumentException("Value cannot be null.\nParameter name: path");
        }
        List<PointF> pts = new ArrayList<PointF>();
        PathIterator it = path.getShape().getPathIterator(null, 0.25);
        float[] c = new float[6];
        while (!it.isDone()) {
            int type = it.currentSegment(c);
            if (type == PathIterator.SEG_MOVETO || type == PathIterator.SEG_LINETO) {
                pts.add(new PointF(c[0], c[1]));
            }
            it.next();
        }
        return pts.toArray(new PointF[0]);
    }

    public PointF getCenterPoint() {
        return centerPoint.copy();
    }

    public void setCenterPoint(PointF value) {
        centerPoint = value.copy();
    }

    public CaseOption getCenterColor() {
        return centerColor.copy();
    }

    public void setCenterColor(CaseOption value) {
        centerColor = value.copy();
    }

    public CaseOption[] getSurroundColors() {
        CaseOption[] result = new CaseOption[surroundColors.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = surroundColors[i].copy();
        }
        return result;
    }

    /**
     * One color for each point of the outline in order (fewer repeat the last), or one for all.
     */
    public void setSurroundColors(CaseOption[] value) {
        if (value == null || value.length == 0 || value.length > xs.length) {
            throw new IllegalArgumentException("Parameter is not valid.");
        }
        surroundColors = new CaseOption[value.length];
        for (int i = 0; i < value.length; i++) {
            surroundColors[i] = value[i].copy();
        }
    }

    /**
     * The x and y scale, 0 to 1, of the inner outline that is filled with the center color.
     */
    public PointF getFocusScales() {
        return focusScales.copy();
    }

    public void setFocusScales(PointF value) {
        focusScales = value.copy();
    }

    /**
     * The bounding box of the outline, in brush space.
     */
    public RectangleF getRectangle() {
        return rectangle.copy();
    }

    public int getWrapMode() {
        return wrapMode;
    }

    public void setWrapMode(int value) {
        if (value < 0 || value > 4) {
            throw new IllegalArgumentException("wrap mode " + value);
        }
        wrapMode = value;
    }

    /**
     * The fall-off from the outline (position 0) to the center (position 1); without one set, a
     * linear fall-off.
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
     * Sets colors from the outline (position 0) to the center (position 1); they replace the
     * center and surround colors and the blend.
     */
    public void setInterpolationColors(ColorBlend value) {
        interpolationColors = value;
        blend = null;
    }

    public void setBlendTriangularShape(float focus) {
        setBlendTriangularShape(focus, 1.0f);
    }

    /**
     * A fall-off that reaches scale (0 to 1) of the center color at focus and falls back to the
     * surround colors at the outline and at the center.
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
        final GradientRamp ramp = interpolationColors == null ? null
                : new GradientRamp(centerColor, centerColor, null, interpolationColors, false);
        final Blend fall = blend;
        final float cx = centerPoint.getX();
        final float cy = centerPoint.getY();
        final float fx = focusScales.getX();
        final float fy = focusScales.getY();
        final int cc = centerColor.toArgb();
        final int[] sc = new int[surroundColors.length];
        for (int i = 0; i < sc.length; i++) {
            sc[i] = surroundColors[i].toArgb();
        }
        final int mode = wrapMode;
        final Rectangle2D.Float box = new Rectangle2D.Float(rectangle.getX(), rectangle.getY(), rectangle.getWidth(),
                rectangle.getHeight());
        return new GradientRamp.SourcePaint(new GradientRamp.Source() {
            public int argbAt(double x, double y) {
                if (mode != 4 && box.width > 0 && box.height > 0 && !box.contains(x, y)) {
                    double tx = Math.floor((x - box.x) / box.width);
                    double ty = Math.floor((y - box.y) / box.height);
                    x -= tx * box.width;
                    y -= ty * box.height;
                    if ((mode == 1 || mode == 3) && ((long) tx & 1) != 0) {
                        x = 2 * box.x + box.width - x;
                    }
                    if ((mode == 2 || mode == 3) && ((long) ty & 1) != 0) {
                        y = 2 * box.y + box.height - y;
                    }
                }
                return colorAt(x, y, ramp, fall, cx, cy, fx, fy, cc, sc);
            }
        }, transform.getAffineTransform());
    }

    /**
     * The color at a point: the ray from the center through it meets the outline at a boundary
     * point; the distance along the ray, measured from the inner (focus) outline, gives the
     * gradient position.
     */
    private int colorAt(double x, double y, GradientRamp ramp, Blend fall, float cx, float cy, float fx, float fy,
            int cc, int[] sc) {
        double dx = x - cx;
        double dy = y - cy;
        double dist = Math.sqrt(dx * dx + dy * dy);
        if (dist < 1e-9) {
            return ramp != null ? ramp.colorAt(1) : cc;
        }
        // the farthest crossing of the ray c + s * (p - c) with the outline
        double best = -1;
        int edge = -1;
        double edgeT = 0;
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            int j = (i + 1) % n;
            double ex = xs[j] - xs[i];
            double ey = ys[j] - ys[i];
            double den = dx * ey - dy * ex;
            if (Math.abs(den) < 1e-12) {
                continue;
            }
            double ox = xs[i] - cx;
            double oy = ys[i] - cy;
            double s = (ox * ey - oy * ex) / den;
            double u = (ox * dy - oy * dx) / den;
            if (s > 0 && u >= -1e-9 && u <= 1 + 1e-9 && s > best) {
                best = s;
                edge = i;
                edgeT = Math.max(0, Math.min(1, u));
            }
        }
        if (edge < 0 || best < 1 - 1e-9) {
            return 0;
        }
        double outer = best * dist;
        double bx = dx * best;
        double by = dy * best;
        double inner = Math.sqrt(fx * bx * fx * bx + fy * by * fy * by);
        double pos = outer - inner <= 1e-9 ? 1 : (outer - dist) / (outer - inner);
        float t = GradientRamp.clamp((float) pos);
        if (ramp != null) {
            return ramp.colorAt(t);
        }
        int boundary;
        if (sc.length == 1) {
            boundary = sc[0];
        } else {
            int a = sc[Math.min(edge, sc.length - 1)];
            int b = sc[Math.min((edge + 1) % n, sc.length - 1)];
            boundary = GradientRamp.mix(a, b, (float) edgeT, false);
        }
        float f = fall == null ? t : GradientRamp.clamp(GradientRamp.factorAt(fall, t));
        return GradientRamp.mix(boundary, cc, f, false);
    }

    @Override
    public Object deepClone() {
        PointF[] pts = new PointF[xs.length];
        for (int i = 0; i < pts.length; i++) {
            pts[i] = new PointF(xs[i], ys[i]);
        }
        PathGradientBrush b = new PathGradientBrush(pts);
        b.centerPoint = centerPoint.copy();
        b.centerColor = centerColor.copy();
        b.surroundColors = getSurroundColors();
        b.focusScales = focusScales.copy();
        b.blend = blend;
        b.interpolationColors = interpolationColors;
        b.wrapMode = wrapMode;
        b.transform = transform.clone();
        return b;
    }
}
