package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.ms.System.IDisposable;

/**
 * The drawing surface of an image of the metafile layer, as its createGraphics gives it: the
 * metafile recorder writes each call as records, a wrapped runtime graphics draws it at once.
 */
public abstract class GraphicsContext implements IDisposable {
    /**
     * Draws the part (srcX, srcY, srcWidth, srcHeight) of the image, in the unit given, into the
     * destination rectangle, its colors changed by the attributes (null for none).
     */
    public abstract void drawImage(ImageBase image, Rectangle2 destRect, float srcX, float srcY, float srcWidth,
            float srcHeight, int unit, ImageAttributes attributes);

    /**
     * Draws the outline of the path with the pen.
     */
    public abstract void drawPath(StrokeStyle pen, PathData path);

    /**
     * Fills the inside of the path with the brush.
     */
    public abstract void fillPath(Brush brush, PathData path);

    /**
     * Fills the rectangle with the brush.
     */
    public abstract void fillRectangle(Brush brush, RectangleF rect);

    /**
     * The clipping region.
     */
    public abstract Region getClip();

    /**
     * Replaces the clipping region.
     */
    public abstract void setClip(Region region);

    /**
     * Combines the rectangle with the clipping region (combine mode 0 replace, 1 intersect, 2
     * union, 3 xor, 4 exclude, 5 complement).
     */
    public abstract void setClipRect(RectangleF rect, int combineMode);

    /**
     * Combines the region with the clipping region.
     */
    public abstract void setClipRegion(Region region, int combineMode);

    /**
     * The one-byte state id of the surface, as a state record stores it.
     */
    public abstract int getStateId();

    public abstract void setStateId(int value);

    /**
     * Sets the smoothing (antialiasing) mode of lines and curves.
     */
    public abstract void setSmoothingMode(int value);

    /**
     * The world transform of the surface.
     */
    public abstract Matrix getTransform();

    /**
     * Replaces the world transform of the surface.
     */
    public abstract void setTransform(Matrix value);

    /**
     * Ends drawing; the surface cannot be used afterwards.
     */
    public abstract void dispose();
}
