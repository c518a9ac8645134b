package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.rasters.BufferedImageFactory;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Copies a rectangle of a bitmap into a new bitmap of another pixel format (the runtime's
 * Bitmap.Clone(rect, format)); into an indexed format colors go to the nearest palette entries.
 */
public final class PixelFormatConverter {
    private PixelFormatConverter() {
    }

    /**
     * The new bitmap keeps the source's format and resolution.
     */
    public static Bitmap convert(Bitmap source, int pixelFormat, Rectangle2 rect) {
        BufferedImage target = BufferedImageFactory.create(rect.getWidth(), rect.getHeight(), pixelFormat);
        Graphics2D g = target.createGraphics();
        try {
            g.setComposite(AlphaComposite.Src);
            g.drawImage(source.getBufferedImage(), -rect.getX(), -rect.getY(), null);
        } finally {
            g.dispose();
        }
        Bitmap result = Bitmap.wrapImageWithCodec(target, source.getCodecFormat());
        result.setResolution(source.getHorizontalResolution(), source.getVerticalResolution());
        return result;
    }
}
