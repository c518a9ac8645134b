package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.IDisposable;

/**
 * An image of the metafile layer: a metafile (EMF, EMF+ or WMF) or a wrapped runtime image. It has
 * bounds in its own units, a resolution, a drawing surface, and can be saved in its own format or
 * turned into a bitmap.
 */
public abstract class WrapperBase implements IDisposable {
    /**
     * The left edge of the image bounds.
     */
    public abstract int getLeft();

    /**
     * The top edge of the image bounds.
     */
    public abstract int getTop();

    /**
     * The width of the image bounds.
     */
    public abstract int getWidth();

    /**
     * The height of the image bounds.
     */
    public abstract int getHeight();

    /**
     * The horizontal resolution in units per inch.
     */
    public abstract float getHorizontalResolution();

    /**
     * The vertical resolution in units per inch.
     */
    public abstract float getVerticalResolution();

    /**
     * A surface that draws on (or records into) the image.
     */
    public abstract GraphicsContext createGraphics();

    /**
     * Writes the image to the stream in its own format.
     */
    public abstract void save(SeekableStream stream);

    /**
     * The image drawn on a bitmap.
     */
    public abstract Bitmap toBitmap();

    /**
     * Releases the image; it cannot be used afterwards.
     */
    public abstract void dispose();
}
