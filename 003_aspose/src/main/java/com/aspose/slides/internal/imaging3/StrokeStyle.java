package com.aspose.slides.internal.imaging3;

import com.aspose.slides.ms.System.IDisposable;

import java.awt.BasicStroke;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

import com.aspose.slides.internal.drawing2d.ArrowShape;

/**
 * Draws the outlines of lines, curves and shapes (the runtime's drawing StrokeStyle): a width, a color or
 * brush, dashes, caps and joins. Dash styles are 0 solid, 1 dash, 2 dot, 3 dash-dot,
 * 4 dash-dot-dot, 5 custom (the dash pattern); caps 0 flat, 1 square, 2 round, 3 triangle; joins
 * 0 miter, 1 bevel, 2 round, 3 miter clipped. Dash lengths are in multiples of the width.
 */
public class StrokeStyle implements IDisposable {
    private Brush brush;
    private float width;
    private int dashStyle;
    private float[] dashPattern;
    private float dashOffset;
    private float[] compoundArray = new float[0];
    private int startCap;
    private int endCap;
    private int dashCap;
    private int lineJoin;
    private float miterLimit = 10f;
    private int alignment;
    private ArrowShape customStartCap;
    private ArrowShape customEndCap;
    private com.aspose.slides.internal.drawing2d.Matrix matrix = new com.aspose.slides.internal.drawing2d.Matrix();
    private boolean disposed;

    public StrokeStyle(CaseOption color) {
        this(color, 1f);
    }

    public StrokeStyle(CaseOption color, float width) {
        this(new SolidBrush(color), width);
    }

    public StrokeStyle(Brush brush) {
        this(brush, 1f);
    }

    public StrokeStyle(Brush brush, float width) {
        if (brush == null) {
            throw new IllegalArgumentException("brush");
        }
        this.brush = brush;
        this.width = width;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    /**
     * The pen's color; only a pen made with a color or a solid brush has one.
     */
    public CaseOption getColor() {
        if (!(brush instanceof SolidBrush)) {
            throw new IllegalStateException("the pen has no single color");
        }
        return ((SolidBrush) brush).getColor();
    }

    public void setColor(CaseOption value) {
        brush = new SolidBrush(value);
    }

    public Brush getBrush() {
        return brush;
    }

    public void setBrush(Brush value) {
        brush = value;
    }

    /**
     * How the pen fills its strokes, from its brush: 0 a solid color, 1 a hatch, 2 a texture,
     * 3 a path gradient, 4 a linear gradient; -1 for any other brush.
     */
    public int getPenType() {
        if (brush instanceof SolidBrush) {
            return 0;
        }
        if (brush instanceof com.aspose.slides.internal.drawing2d.HatchBrush) {
            return 1;
        }
        if (brush instanceof TextureBrush) {
            return 2;
        }
        if (brush instanceof com.aspose.slides.internal.drawing2d.PathGradientBrush) {
            return 3;
        }
        if (brush instanceof com.aspose.slides.internal.drawing2d.LinearGradientBrush) {
            return 4;
        }
        return -1;
    }

    public int getDashStyle() {
        return dashStyle;
    }

    public void setDashStyle(int value) {
        if (value < 0 || value > 5) {
            throw new IllegalArgumentException("dash style " + value);
        }
        dashStyle = value;
    }

    public float[] getDashPattern() {
        return dashPattern == null ? null : dashPattern.clone();
    }

    /**
     * Sets custom dashes (lengths in widths, alternating dash and gap); the style becomes custom.
     */
    public void setDashPattern(float[] value) {
        if (value == null || value.length == 0) {
            throw new IllegalArgumentException("dash pattern is empty");
        }
        for (float v : value) {
            if (v <= 0) {
                throw new IllegalArgumentException("dash lengths must be positive");
            }
        }
        dashPattern = value.clone();
        dashStyle = 5;
    }

    public float getDashOffset() {
        return dashOffset;
    }

    public void setDashOffset(float value) {
        dashOffset = value;
    }

    public float[] getCompoundArray() {
        return compoundArray.clone();
    }

    /**
     * Splits the line into parallel bands: increasing fractions of the width from 0 to 1, in pairs.
     */
    public void setCompoundArray(float[] value) {
        if (value.length % 2 != 0) {
            throw new IllegalArgumentException("compound array needs pairs");
        }
        for (int i = 0; i < value.length; i++) {
            if (value[i] < 0 || value[i] > 1 || (i > 0 && value[i] < value[i - 1])) {
                throw new IllegalArgumentException("compound array must rise from 0 to 1");
            }
        }
        compoundArray = value.clone();
    }

    public int getStartCap() {
        return startCap;
    }

    public void setStartCap(int value) {
        startCap = value;
    }

    public int getEndCap() {
        return endCap;
    }

    public void setEndCap(int value) {
        endCap = value;
    }

    /**
     * Sets the custom cap (such as an arrowhead) drawn at the start of open figures; null for none.
     */
    public void setCustomStartCap(ArrowShape value) {
        customStartCap = value;
    }

    /**
     * Sets the custom cap drawn at the end of open figures; null for none.
     */
    public void setCustomEndCap(ArrowShape value) {
        customEndCap = value;
    }

    public int getDashCap() {
        return dashCap;
    }

    public void setDashCap(int value) {
        dashCap = value;
    }

    /**
     * Sets the cap of both line ends.
     */
    public void setCap(int value) {
        setStartCap(value);
        setEndCap(value);
    }

    /**
     * Sets the start, end and dash caps at once, as the runtime's SetLineCap.
     */
    public void setLineCap(int startCap, int endCap, int dashCap) {
        setStartCap(startCap);
        setEndCap(endCap);
        setDashCap(dashCap);
    }

    public int getLineJoin() {
        return lineJoin;
    }

    public void setLineJoin(int value) {
        lineJoin = value;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public void setMiterLimit(float value) {
        miterLimit = Math.max(1f, value);
    }

    /**
     * Where the line lies against the outline it strokes, as the runtime's PenAlignment: 0 center
     * (the default), 1 inset.
     */
    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    /**
     * The paint of the pen's brush.
     */
    public Paint toPaint() {
        if (disposed) {
            throw new IllegalStateException("the pen has been disposed");
        }
        return brush.toPaint();
    }

    /**
     * A copy of the pen's own transform (identity while not set), which shapes the pen's nib.
     */
    public com.aspose.slides.internal.drawing2d.Matrix getMatrix() {
        return matrix.clone();
    }

    public void setMatrix(com.aspose.slides.internal.drawing2d.Matrix value) {
        matrix = value.clone();
    }

    /**
     * An AWT stroke for this pen's width, dashes, caps, join and compound bands; a pen transform
     * shapes the nib: the outline is stroked in pen space and mapped back.
     */
    public Stroke toStroke() {
        final Stroke plain = toPlainStroke();
        if (matrix.isIdentity() || !matrix.isInvertible()) {
            return plain;
        }
        final AffineTransform nib = matrix.getAffineTransform();
        final AffineTransform inverse;
        try {
            inverse = nib.createInverse();
        } catch (java.awt.geom.NoninvertibleTransformException e) {
            return plain;
        }
        return s -> nib.createTransformedShape(plain.createStrokedShape(inverse.createTransformedShape(s)));
    }

    private Stroke toPlainStroke() {
        final Stroke line = toLineStroke();
        if (customStartCap == null && customEndCap == null) {
            return line;
        }
        final float w = width <= 0 ? 1f : width;
        return new Stroke() {
            public Shape createStrokedShape(Shape s) {
                List<float[]> figures = openFigures(s);
                Area area = new Area(line.createStrokedShape(inset(s, figures, w)));
                for (float[] f : figures) {
                    int n = f.length / 2;
                    if (customStartCap != null) {
                        addCap(area, customStartCap, f[0], f[1], f[2], f[3], w);
                    }
                    if (customEndCap != null) {
                        addCap(area, customEndCap, f[2 * n - 2], f[2 * n - 1], f[2 * n - 4], f[2 * n - 3], w);
                    }
                }
                return area;
            }
        };
    }

    /**
     * Adds a custom cap placed at the line end (x, y) whose neighbour on the line is (nx, ny): the
     * cap frame is turned so that its -y axis points at the neighbour and scaled by the pen width.
     */
    private void addCap(Area area, ArrowShape cap, float x, float y, float nx, float ny, float w) {
        AffineTransform t = new AffineTransform();
        t.translate(x, y);
        t.rotate(Math.atan2(nx - x, y - ny));
        t.scale(w, w);
        if (cap.getFillPath() != null) {
            area.add(new Area(t.createTransformedShape(cap.getFillPath().getShape())));
        }
        if (cap.getStrokePath() != null) {
            BasicStroke capStroke = new BasicStroke(w, awtCap(cap.getStrokeStartCap()), joinStyle(), miterLimit);
            area.add(new Area(capStroke.createStrokedShape(t.createTransformedShape(cap.getStrokePath().getShape()))));
        }
    }

    /**
     * The open figures of the outline, flattened, each as x,y pairs with at least two distinct
     * points; closed figures carry no caps.
     */
    private static List<float[]> openFigures(Shape s) {
        List<float[]> result = new ArrayList<float[]>();
        float[] c = new float[6];
        List<Float> pts = new ArrayList<Float>();
        for (PathIterator it = new FlatteningPathIterator(s.getPathIterator(null), 0.25); ; it.next()) {
            int type = it.isDone() ? -1 : it.currentSegment(c);
            if (type == PathIterator.SEG_MOVETO || type == -1 || type == PathIterator.SEG_CLOSE) {
                if (type != PathIterator.SEG_CLOSE && pts.size() >= 4) {
                    float[] f = dropRepeats(pts);
                    if (f.length >= 4) {
                        result.add(f);
                    }
                }
                pts.clear();
                if (type == -1) {
                    break;
                }
            }
            if (type == PathIterator.SEG_MOVETO || type == PathIterator.SEG_LINETO) {
                pts.add(c[0]);
                pts.add(c[1]);
            }
        }
        return result;
    }

    private static float[] dropRepeats(List<Float> pts) {
        List<Float> out = new ArrayList<Float>();
        for (int i = 0; i < pts.size(); i += 2) {
            int n = out.size();
            if (n == 0 || out.get(n - 2).floatValue() != pts.get(i).floatValue()
                    || out.get(n - 1).floatValue() != pts.get(i + 1).floatValue()) {
                out.add(pts.get(i));
                out.add(pts.get(i + 1));
            }
        }
        float[] f = new float[out.size()];
        for (int i = 0; i < f.length; i++) {
            f[i] = out.get(i);
        }
        return f;
    }

    /**
     * The outline with the capped ends of its open figures pulled back by the caps' base insets
     * (in pen widths), so the line ends under the head; figures too short to pull back, and
     * outlines with closed figures, stay as they are.
     */
    private Shape inset(Shape s, List<float[]> figures, float w) {
        float startInset = customStartCap == null ? 0 : customStartCap.getBaseInset() * w;
        float endInset = customEndCap == null ? 0 : customEndCap.getBaseInset() * w;
        if (startInset <= 0 && endInset <= 0) {
            return s;
        }
        Path2D.Float result = new Path2D.Float();
        float[] c = new float[6];
        boolean closed = false;
        for (PathIterator it = new FlatteningPathIterator(s.getPathIterator(null), 0.25); !it.isDone(); it.next()) {
            if (it.currentSegment(c) == PathIterator.SEG_CLOSE) {
                closed = true;
            }
        }
        if (closed) {
            return s;
        }
        for (float[] f : figures) {
            int n = f.length / 2;
            pullBack(f, 0, 1, startInset);
            pullBack(f, n - 1, n - 2, endInset);
            result.moveTo(f[0], f[1]);
            for (int i = 1; i < n; i++) {
                result.lineTo(f[2 * i], f[2 * i + 1]);
            }
        }
        return result;
    }

    private static void pullBack(float[] f, int end, int neighbour, float by) {
        float dx = f[2 * neighbour] - f[2 * end];
        float dy = f[2 * neighbour + 1] - f[2 * end + 1];
        float len = (float) Math.sqrt(dx * dx + dy * dy);
        if (by > 0 && len > by) {
            f[2 * end] += dx / len * by;
            f[2 * end + 1] += dy / len * by;
        }
    }

    private int joinStyle() {
        return lineJoin == 1 ? BasicStroke.JOIN_BEVEL : lineJoin == 2 ? BasicStroke.JOIN_ROUND : BasicStroke.JOIN_MITER;
    }

    /**
     * The stroke of the line itself, without custom caps.
     */
    private Stroke toLineStroke() {
        final float w = width <= 0 ? 1f : width;
        // Under a custom cap the line end takes the cap's base cap.
        int lineCap = customStartCap != null ? customStartCap.getBaseCap()
                : customEndCap != null ? customEndCap.getBaseCap() : startCap;
        int cap = awtCap(dashStyle == 0 ? lineCap : dashCap);
        int join = lineJoin == 1 ? BasicStroke.JOIN_BEVEL : lineJoin == 2 ? BasicStroke.JOIN_ROUND : BasicStroke.JOIN_MITER;
        float[] dashes = dashes();
        if (dashes != null) {
            for (int i = 0; i < dashes.length; i++) {
                dashes[i] *= w;
            }
        }
        final BasicStroke base = new BasicStroke(w, cap, join, miterLimit, dashes, dashOffset * w);
        if (compoundArray.length < 2) {
            return base;
        }
        final float[] bands = compoundArray.clone();
        return new Stroke() {
            public Shape createStrokedShape(Shape s) {
                Area area = new Area();
                for (int i = 0; i + 1 < bands.length; i += 2) {
                    float outer = Math.max(Math.abs(bands[i] - 0.5f), Math.abs(bands[i + 1] - 0.5f)) * 2 * w;
                    float inner = (bands[i] <= 0.5f && bands[i + 1] >= 0.5f)
                            ? 0f : Math.min(Math.abs(bands[i] - 0.5f), Math.abs(bands[i + 1] - 0.5f)) * 2 * w;
                    Area band = new Area(withWidth(base, outer).createStrokedShape(s));
                    if (inner > 0) {
                        band.subtract(new Area(withWidth(base, inner).createStrokedShape(s)));
                    }
                    area.add(band);
                }
                return area;
            }
        };
    }

    private static BasicStroke withWidth(BasicStroke b, float w) {
        return new BasicStroke(w, b.getEndCap(), b.getLineJoin(), b.getMiterLimit(), b.getDashArray(), b.getDashPhase());
    }

    private float[] dashes() {
        switch (dashStyle) {
            case 1:
                return new float[] {3, 1};
            case 2:
                return new float[] {1, 1};
            case 3:
                return new float[] {3, 1, 1, 1};
            case 4:
                return new float[] {3, 1, 1, 1, 1, 1};
            case 5:
                return dashPattern == null ? null : dashPattern.clone();
            default:
                return null;
        }
    }

    private static int awtCap(int cap) {
        switch (cap & 0x0F) {
            case 1:
                return BasicStroke.CAP_SQUARE;
            case 2:
                return BasicStroke.CAP_ROUND;
            default:
                return BasicStroke.CAP_BUTT;
        }
    }

    public Object deepClone() {
        StrokeStyle p = new StrokeStyle((Brush) brush.deepClone(), width);
        p.dashStyle = dashStyle;
        p.dashPattern = dashPattern == null ? null : dashPattern.clone();
        p.dashOffset = dashOffset;
        p.compoundArray = compoundArray.clone();
        p.startCap = startCap;
        p.endCap = endCap;
        p.dashCap = dashCap;
        p.lineJoin = lineJoin;
        p.miterLimit = miterLimit;
        p.alignment = alignment;
        p.customStartCap = customStartCap;
        p.customEndCap = customEndCap;
        p.matrix = matrix.clone();
        return p;
    }

    /**
     * Releases the pen; drawing with it afterwards throws.
     */
    public void dispose() {
        disposed = true;
    }
}
