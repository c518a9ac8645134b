package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.KeywordHandler;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.GdiObject;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Base of the records that draw: the selected pen and brush of the state, the shapes the
 * records give in 16-bit logical coordinates, and pixel access to the bitmap the playback draws
 * on for the records that work on pixels.
 */
public abstract class ShapeRecordHandler extends KeywordHandler {
    /**
     * The selected pen; the black one-pixel pen of a new drawing state when none has been
     * selected.
     */
    protected static StrokeStyle getPen(WmfRenderState state) {
        StrokeStyle pen = state.getClipPath();
        return pen != null ? pen : new StrokeStyle(CaseOption.getBlack().copy(), 0);
    }

    /**
     * The selected brush; null for the hollow brush, which fills nothing.
     */
    protected static Brush getBrush(WmfRenderState state) {
        GdiObject brush = state.getBrush();
        return brush == null ? null : brush.getBrush();
    }

    /**
     * Draws with the state's mapping: window to viewport, then the renderer's target.
     */
    protected static void applyMapping(Graphics context, WmfRenderState state) {
        context.setTransform(state.composeTransform());
    }

    /**
     * Fills the path with the selected brush, then outlines it with the selected pen.
     */
    protected static void fillAndStroke(Graphics context, WmfRenderState state, PathData path) {
        applyMapping(context, state);
        Brush brush = getBrush(state);
        if (brush != null) {
            context.fillPath(brush, path);
        }
        context.drawPath(getPen(state), path);
    }

    /**
     * An empty path filled by the state's polygon fill mode (1 alternate, 2 winding).
     */
    protected static PathData newPath(WmfRenderState state) {
        return new PathData(state.getPolyFillMode() == 2 ? 1 : 0);
    }

    /**
     * The rectangle of four words from the given index: bottom, right, top and left, the order
     * the records store them in.
     */
    protected static RectangleF getBox(WmfRecord record, int first) {
        int bottom = getWord(record, first);
        int right = getWord(record, first + 1);
        int top = getWord(record, first + 2);
        int left = getWord(record, first + 3);
        return RectangleF.fromLTRB(Math.min(left, right), Math.min(top, bottom), Math.max(left, right),
                Math.max(top, bottom));
    }

    /**
     * The points of x and y word pairs from the given word index.
     */
    protected static PointF[] getPoints(WmfRecord record, int first, int count) {
        PointF[] points = new PointF[count];
        for (int i = 0; i < count; i++) {
            points[i] = new PointF(getWord(record, first + 2 * i), getWord(record, first + 2 * i + 1));
        }
        return points;
    }

    /**
     * The color of a COLORREF stored from the given byte offset (red, green, blue, then a
     * reserved byte).
     */
    protected static CaseOption getColor(WmfRecord record, int offset) {
        byte[] parameters = record.getParameters();
        return CaseOption.fromArgb(parameters[offset] & 0xFF, parameters[offset + 1] & 0xFF,
                parameters[offset + 2] & 0xFF);
    }

    /**
     * The rectangle of the bitmap the playback draws on that a logical rectangle covers under
     * the state's mapping, cut to the bitmap; null when the playback has no bitmap.
     */
    protected static Rectangle2 toDevice(WmfRenderState state, RectangleF rect) {
        Bitmap target = state.getRegion();
        if (target == null) {
            return null;
        }
        PointF[] corners = {
            new PointF(rect.getLeft(), rect.getTop()), new PointF(rect.getRight(), rect.getTop()),
            new PointF(rect.getLeft(), rect.getBottom()), new PointF(rect.getRight(), rect.getBottom())
        };
        Matrix matrix = state.composeTransform();
        matrix.transformPoints(corners);
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (PointF corner : corners) {
            left = Math.min(left, corner.getX());
            top = Math.min(top, corner.getY());
            right = Math.max(right, corner.getX());
            bottom = Math.max(bottom, corner.getY());
        }
        return Rectangle2.intersect(Rectangle2.fromLTRB(Math.round(left), Math.round(top), Math.round(right),
                Math.round(bottom)), new Rectangle2(0, 0, target.getWidth(), target.getHeight()));
    }

    /**
     * Inverts the colors of the pixels of the bitmap the playback draws on inside the logical
     * rectangle; the alpha of each pixel is kept.
     */
    protected static void invertPixels(WmfRenderState state, RectangleF rect) {
        Rectangle2 area = toDevice(state, rect);
        if (area == null) {
            return;
        }
        Bitmap target = state.getRegion();
        for (int y = area.getTop(); y < area.getBottom(); y++) {
            for (int x = area.getLeft(); x < area.getRight(); x++) {
                int argb = target.getPixel(x, y).toArgb();
                target.setPixel(x, y, CaseOption.fromArgb(argb ^ 0x00FFFFFF));
            }
        }
    }
    /**
     * Fills a logical rectangle as a raster operation without a source bitmap does: BLACKNESS
     * and WHITENESS paint black and white, DSTINVERT inverts, the no-op leaves the pixels and
     * every other operation paints with the selected brush.
     */
    protected static void fillRop(Graphics context, WmfRenderState state, RectangleF rect, int rop) {
        applyMapping(context, state);
        switch (rop) {
            case 0x00000042:
                context.fillRectangle(new SolidBrush(CaseOption.getBlack().copy()), rect);
                break;
            case 0x00FF0062:
                context.fillRectangle(new SolidBrush(CaseOption.getWhite().copy()), rect);
                break;
            case 0x00550009:
                invertPixels(state, rect);
                break;
            case 0x00AA0029:
                break;
            default:
                Brush brush = getBrush(state);
                if (brush != null) {
                    context.fillRectangle(brush, rect);
                }
                break;
        }
    }

    /**
     * Fills the pixels reached from the logical point with the color of the selected solid
     * brush: with surface set, the pixels of the given color; otherwise all pixels up to a border
     * of the given color.
     */
    protected static void floodFill(WmfRenderState state, int x, int y, CaseOption color, boolean surface) {
        Bitmap target = state.getRegion();
        Brush brush = getBrush(state);
        if (target == null || !(brush instanceof SolidBrush)) {
            return;
        }
        PointF[] start = { new PointF(x, y) };
        state.composeTransform().transformPoints(start);
        int width = target.getWidth();
        int height = target.getHeight();
        int startX = Math.round(start[0].getX());
        int startY = Math.round(start[0].getY());
        if (startX < 0 || startY < 0 || startX >= width || startY >= height) {
            return;
        }
        CaseOption fill = ((SolidBrush) brush).getColor();
        int rgb = color.toArgb() & 0xFFFFFF;
        boolean[] visited = new boolean[width * height];
        java.util.ArrayDeque<Integer> pending = new java.util.ArrayDeque<Integer>();
        pending.push(startY * width + startX);
        while (!pending.isEmpty()) {
            int index = pending.pop();
            if (visited[index]) {
                continue;
            }
            visited[index] = true;
            int px = index % width;
            int py = index / width;
            boolean same = (target.getPixel(px, py).toArgb() & 0xFFFFFF) == rgb;
            if (same != surface) {
                continue;
            }
            target.setPixel(px, py, fill);
            if (px > 0) {
                pending.push(index - 1);
            }
            if (px + 1 < width) {
                pending.push(index + 1);
            }
            if (py > 0) {
                pending.push(index - width);
            }
            if (py + 1 < height) {
                pending.push(index + width);
            }
        }
    }
}
