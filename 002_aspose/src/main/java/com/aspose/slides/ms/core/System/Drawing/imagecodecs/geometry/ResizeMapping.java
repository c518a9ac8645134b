/*
 * Base class for streaming resize strategies: it sits between a pixel source and a downstream
 * writer as a `PixelLoader`. It fixes the source and destination sizes along with the forward and
 * inverse scale factors for both axes. The factory `create` picks the concrete strategy from a
 * `ResizeType` value. `mapRectangle` converts a source rectangle into the destination pixels whose
 * centres sample from it.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;

abstract class ResizeMapping extends CodecContext implements PixelLoader {

    private final double inverseScaleX;
    private final double inverseScaleY;
    private final double scaleX;
    private final double scaleY;
    private final int destWidth;
    private final int destHeight;
    private final int srcWidth;
    private final int srcHeight;
    /**
     * Downstream receiver of the output; subclasses reach it through `getWriter()`.
     */
    private final PixelLoader writer;

    protected ResizeMapping(int srcWidth, int srcHeight, int destWidth, int destHeight, PixelLoader writer) {
        super();

        this.writer = writer;
        this.srcWidth = srcWidth;
        this.srcHeight = srcHeight;
        this.destWidth = destWidth;
        this.destHeight = destHeight;
        // The scales are computed in double arithmetic, so a zero source size gives an infinite
        // scale rather than throwing.
        this.scaleX = destWidth / (double) srcWidth;
        this.scaleY = destHeight / (double) srcHeight;

        this.inverseScaleX = 1.0 / scaleX;
        this.inverseScaleY = 1.0 / scaleY;
    }

    public double getInverseScaleX() {
        return this.inverseScaleX;
    }

    public double getInverseScaleY() {
        return this.inverseScaleY;
    }

    public PixelLoader getWriter() {
        return this.writer;
    }

    public double getScaleX() {
        return this.scaleX;
    }

    public double getScaleY() {
        return this.scaleY;
    }

    public int getSrcWidth(){
        return this.srcWidth;
    }
    public int getSrcHeight() {
        return this.srcHeight;
    }

    public int getDestWidth() {
        return this.destWidth;
    }

    public int getDestHeight() {
        return this.destHeight;
    }

    /**
     * The five anchor types share one cropping implementation, while the two sampling types each
     * get their own filter. `none` is not accepted here, so callers must handle it before calling
     * (`renderResampled` does).
     */
    public static ResizeMapping create(int resizeType, int srcWidth, int srcHeight, int destWidth, int destHeight, PixelLoader writer) {
        switch (resizeType) {
            case ResizeType.leftTopToLeftTop:
            case ResizeType.rightTopToRightTop:
            case ResizeType.rightBottomToRightBottom:
            case ResizeType.leftBottomToLeftBottom:
            case ResizeType.centerToCenter:
                return new OffsetResize(resizeType, srcWidth, srcHeight, destWidth, destHeight, writer);
            case ResizeType.lanczosResample:
                return new ResamplingFilter(srcWidth, srcHeight, destWidth, destHeight, writer);
            case ResizeType.nearestNeighbourResample:
                return new TileFilter(srcWidth, srcHeight, destWidth, destHeight, writer);
            default:
                throw new ArgumentOutOfRangeException("resizeType",
                        "The resize type is not supported.");
        }
    }

    @Override
    public abstract void loadPixels(Rectangle2 rect, int[] pixels, Point2 offset, Point2 stride);

    // Maps a source rectangle to destination coordinates, nudging each edge so that
    // the mapped pixel centres fall back inside the source rectangle.
    public Rectangle2 mapRectangle(Rectangle2 rect) {
        int right, left, top, bottom;

        // `left` is computed from the rectangle's right edge and becomes the result's far edge,
        // while `right` comes from its left edge and becomes the result's X origin. Each is
        // rounded to the nearest destination pixel boundary.
        left = (int)(rect.getRight() * scaleX + 0.5);
        right = (int)(rect.getLeft() * scaleX + 0.5);

        // The four adjustments move each edge by one pixel when a destination pixel centre maps
        // just outside or just inside the source range. For example, with scale 2 and a source
        // span of 1..3, the edges are 2 and 6. Destination pixels 2..5 sample source 1, 1, 2, 2,
        // so no adjustment fires and the result spans x = 2, width 4.
        if ((int)((right + 0.5) * inverseScaleX) < rect.getLeft()) {
            right++;
        }

        if (right > 0 && (int)((right - 0.5) * inverseScaleX) == rect.getLeft()) {
            right--;
        }

        if ((int)((left - 0.5) * inverseScaleX) >= rect.getRight()) {
            left--;
        }

        // The bound check keeps the far edge from growing past the destination width.
        if (left < this.destWidth && (int)((left + 0.5) * inverseScaleX) < rect.getRight()) {
            left++;
        }

        bottom = (int)(rect.getBottom() * scaleY + 0.5);
        top = (int)(rect.getTop() * scaleY + 0.5);

        if ((int)((top + 0.5) * inverseScaleY) < rect.getTop()) {
            top++;
        }

        if (top > 0 && (int)((top - 0.5) * inverseScaleY) == rect.getTop()) {
            top--;
        }

        if ((int)((bottom - 0.5) * inverseScaleY) >= rect.getBottom()) {
            bottom--;
        }

        if (bottom < this.destHeight && (int)((bottom + 0.5) * inverseScaleY) < rect.getBottom()) {
            bottom++;
        }

        // The rectangle is returned as origin and size; a zero or negative width or height means
        // no destination pixel samples this source rectangle.
        return new Rectangle2(right, top, left - right, bottom - top);
    }

}
