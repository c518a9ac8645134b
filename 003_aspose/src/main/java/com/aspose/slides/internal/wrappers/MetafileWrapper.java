/*
 * Adapts an ImageBase to the WrapperBase interface by delegating size, resolution, drawing, saving
 * and disposal to the wrapped image, with the origin fixed at 0, 0.
 */
package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.SeekableStream;

public class MetafileWrapper extends WrapperBase
{
    private ImageBase metafile;

    public MetafileWrapper(ImageBase metafile)
    {
        this.metafile = metafile;
    }

    public final ImageBase getMetafile()
    {
        return metafile;
    }

    @Override
    public int getLeft()
    {
        return 0;
    }

    @Override
    public int getTop()
    {
        return 0;
    }

    @Override
    public int getWidth()
    {
        return metafile.getWidth();
    }

    @Override
    public int getHeight()
    {
        return metafile.getHeight();
    }

    @Override
    public float getHorizontalResolution()
    {
        return metafile.getHorizontalResolution();
    }

    @Override
    public float getVerticalResolution()
    {
        return metafile.getVerticalResolution();
    }

    @Override
    public GraphicsContext createGraphics()
    {
        // Drawing goes directly onto the wrapped image, through a Graphics wrapped in
        // WrappedGraphics.
        return new WrappedGraphics(Graphics.fromImage(metafile));
    }

    @Override
    public void dispose()
    {
        // Disposes the wrapped image itself, so the image returned by getMetafile should not be
        // used afterwards.
        metafile.dispose();
    }

    @Override
    public void save(SeekableStream stream)
    {
        // Saves in the image's own raw format.
        metafile.save(stream, metafile.getRawFormat());
    }

    @Override
    public Bitmap toBitmap()
    {
        // A Bitmap is returned as the same instance, so disposing the result disposes the wrapped
        // image too. Any other image is converted into a new Bitmap.
        if (ValueConverter.isInstanceOf(metafile, Bitmap.class))
        {
            return (Bitmap) metafile;
        }
        else
        {
            return new Bitmap(metafile);
        }
    }
}
