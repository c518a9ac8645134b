package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.ms.convert.drawing.drawing2d.CustomLineCap;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;

/**
 * The pen of the path-widening drawing layer: the runtime pen (width, brush, dashes, caps, joins,
 * compound bands, alignment) plus what widening a path needs: custom caps at both ends and the
 * outline of a shape stroked with the pen, as a java.awt.Stroke.
 */
public class Pen extends StrokeStyle implements Stroke {
    private static final int CUSTOM_CAP = 0xff;

    private CustomLineCap customStartCap;
    private CustomLineCap customEndCap;

    public Pen(ColorValue color, float width) {
        super(CaseOption.fromArgb(color.toArgb()), width);
    }

    public Pen(Brush brush) {
        super(brush);
    }

    public Pen(Brush brush, float width) {
        super(brush, width);
    }

    /**
     * A black pen of the given width and miter limit.
     */
    public Pen(float width, float miterLimit) {
        super(CaseOption.fromArgb(255, 0, 0, 0), width);
        setMiterLimit(miterLimit);
    }

    /**
     * The width the outline is built with: widths of 0 or less draw one unit wide.
     */
    public float getStrokeWidth() {
        float width = getWidth();
        return width <= 0 ? 1f : width;
    }

    public CustomLineCap getCustomStartCap() {
        return customStartCap;
    }

    /**
     * Sets the cap drawn at the start of each open figure; the start cap style becomes custom.
     */
    public void setCustomStartCap(CustomLineCap value) {
        customStartCap = value;
        setStartCap(value == null ? 0 : CUSTOM_CAP);
    }

    public CustomLineCap getCustomEndCap() {
        return customEndCap;
    }

    /**
     * Sets the cap drawn at the end of each open figure; the end cap style becomes custom.
     */
    public void setCustomEndCap(CustomLineCap value) {
        customEndCap = value;
        setEndCap(value == null ? 0 : CUSTOM_CAP);
    }

    /**
     * The custom start and end caps (either may be null).
     */
    public CustomLineCap[] getCustomCaps() {
        return new CustomLineCap[] { customStartCap, customEndCap };
    }

    /**
     * The dash and gap lengths in path units for the current dash style, or null for a solid pen.
     */
    public float[] getDash() {
        Pen plain = (Pen) deepClone();
        plain.setCompoundArray(new float[0]);
        return ((BasicStroke) plain.toStroke()).getDashArray();
    }

    /**
     * The length of one dash period in path units; 0 for a solid pen.
     */
    public float getDashLength() {
        float[] dash = getDash();
        float length = 0;
        if (dash != null) {
            for (float d : dash) {
                length += d;
            }
        }
        return length;
    }

    /**
     * Sets the dash style and offset. For a dashed style and a positive length, the dashes of the
     * style are scaled so that one period is that long (in path units).
     */
    public void setDashInfo(int dashStyle, float dashOffset, float dashLength) {
        setDashStyle(dashStyle);
        setDashOffset(dashOffset);
        if (dashStyle == 0 || dashLength <= 0) {
            return;
        }
        float[] dash = getDash();
        float period = getDashLength();
        if (dash == null || period <= 0 || period == dashLength) {
            return;
        }
        float scale = dashLength / period / getStrokeWidth();
        for (int i = 0; i < dash.length; i++) {
            dash[i] *= scale;
        }
        setDashPattern(dash);
    }

    /**
     * The outline drawn when the shape is stroked with this pen. An inset pen keeps the outline of
     * a closed shape inside it; open shapes are stroked about their centre line.
     */
    public Shape createStrokedShape(Shape s) {
        if (getAlignment() != 1 || !isClosed(s)) {
            return toStroke().createStrokedShape(s);
        }
        Pen wide = (Pen) deepClone();
        wide.setAlignment(0);
        wide.setWidth(getStrokeWidth() * 2);
        Area outline = new Area(wide.toStroke().createStrokedShape(s));
        outline.intersect(new Area(s));
        return outline;
    }

    /**
     * The stroked outline as one area, overlaps merged: the path that widening produces.
     */
    public Shape createWidenedShape(Shape s) {
        return new Area(createStrokedShape(s));
    }

    private static boolean isClosed(Shape s) {
        boolean drawing = false;
        float[] coords = new float[6];
        for (PathIterator it = s.getPathIterator(null); !it.isDone(); it.next()) {
            switch (it.currentSegment(coords)) {
                case PathIterator.SEG_MOVETO:
                    if (drawing) {
                        return false;
                    }
                    break;
                case PathIterator.SEG_CLOSE:
                    drawing = false;
                    break;
                default:
                    drawing = true;
                    break;
            }
        }
        return !drawing;
    }

    @Override
    public Object deepClone() {
        Pen p = new Pen((Brush) getBrush().deepClone(), getWidth());
        float[] pattern = getDashPattern();
        if (pattern != null) {
            p.setDashPattern(pattern);
        }
        p.setDashStyle(getDashStyle());
        p.setDashOffset(getDashOffset());
        p.setCompoundArray(getCompoundArray());
        p.setStartCap(getStartCap());
        p.setEndCap(getEndCap());
        p.setDashCap(getDashCap());
        p.setLineJoin(getLineJoin());
        p.setMiterLimit(getMiterLimit());
        p.customStartCap = customStartCap == null ? null : (CustomLineCap) customStartCap.deepClone();
        p.customEndCap = customEndCap == null ? null : (CustomLineCap) customEndCap.deepClone();
        p.setAlignment(getAlignment());
        return p;
    }
}
