package com.aspose.slides.internal.reader;

import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Receives the drawing calls of metafile playback. Coordinates are logical units of the record;
 * the sink reads the pen, font, text settings and transform from the state of the record
 * processor it was made for.
 */
public abstract class XmlSource {
    public abstract void textOut(PointF pt, String text);

    /**
     * Text with optional per-character advances (null when the record has none).
     */
    public abstract void extTextOut(PointF pt, String text, short[] spacing);

    public abstract void setPixel(PointF from, CaseOption color);

    /**
     * A line from the current position to the point; the processor moves the position afterwards.
     */
    public abstract void lineTo(PointF to);

    public abstract void drawRectangle(RectangleF rect);

    public abstract void drawEllipse(RectangleF rect);

    /**
     * Fills a rectangle without an outline (pattern blits, opaque text backgrounds).
     */
    public abstract void fillRectangle(RectangleF rect);

    /**
     * Draws a region: outlined with the pen and/or filled with the brush, either may be null.
     */
    public abstract void drawShape(GraphicsState state, Pen pen, Brush brush);

    public abstract void drawPolyline(PointF[] polyPoints);

    public abstract void drawPolygon(PointF[] polyPoints);

    public abstract void drawPolyPolygon(PointF[][] polyPoints);

    public abstract void drawBezier(PointF[] points);

    public abstract void drawPolyPolyline(PointF[][] polyPoints);

    public abstract void drawArc(RectangleF rect, PointF arcStart, PointF arcEnd);

    public abstract void drawFrame(RectangleF rect);

    public abstract void drawChord(RectangleF rect, PointF arcStart, PointF arcEnd);

    public abstract void drawPie(RectangleF rect, PointF arcStart, PointF arcEnd);

    /**
     * A rectangle with corners rounded by ellipses of the given size.
     */
    public abstract void drawRoundRectangle(RectangleF rect, ShapeContext size);

    /**
     * Draws the source part rect of a device-independent bitmap into the destination bounds.
     */
    public abstract void drawBitmap(RectangleF rect, RectangleF bounds, byte[] bits);

    public abstract void drawTransformedBitmap(RectangleF rect, RectangleF bounds, ShapeSource sp, CaseOption color, int mode, byte[] bits);

    public abstract void beginPath();

    public abstract void endPath();

    public abstract void closeFigure();

    public abstract void fillPath();

    public abstract void strokePath();

    public abstract void strokeAndFillPath();

    public abstract void flattenPath();

    public abstract void selectClipPath(int index);

    public abstract void setArcDirection(int indicator);

    public abstract void setAntialiasing(boolean b);
}
