package com.aspose.slides.internal.imaging3;

import com.aspose.slides.ms.System.IDisposable;

import java.awt.BasicStroke;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Area;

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

    public int getDashCap() {
        return dashCap;
    }

    public void setDashCap(int value) {
        dashCap = value;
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
     * The paint of the pen's brush.
     */
    public Paint toPaint() {
        if (disposed) {
            throw new IllegalStateException("the pen has been disposed");
        }
        return brush.toPaint();
    }

    /**
     * An AWT stroke for this pen's width, dashes, caps, join and compound bands.
     */
    public Stroke toStroke() {
        final float w = width <= 0 ? 1f : width;
        int cap = awtCap(dashStyle == 0 ? startCap : dashCap);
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
        return p;
    }

    /**
     * Releases the pen; drawing with it afterwards throws.
     */
    public void dispose() {
        disposed = true;
    }
}
