package com.aspose.slides.internal.indexed;

import com.aspose.slides.internal.rasters.BufferedImageFactory;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;

/**
 * An AWT image whose pixels are indexes into a palette (1, 4 or 8 bits per pixel).
 */
public class IndexedImage extends BufferedImage {
    /**
     * Shares the palette and pixels of an image that has an index color model.
     */
    public IndexedImage(BufferedImage source) {
        super(source.getColorModel(), source.getRaster(), false, null);
        if (!(source.getColorModel() instanceof IndexColorModel)) {
            throw new IllegalArgumentException("The image has no palette");
        }
    }

    /**
     * A copy of the pixels in another pixel format of the runtime; into an indexed format the
     * colors are matched to the nearest palette entries.
     */
    public BufferedImage convertTo(int pixelFormat) {
        BufferedImage target = BufferedImageFactory.create(getWidth(), getHeight(), pixelFormat);
        Graphics2D g = target.createGraphics();
        try {
            g.drawImage(this, 0, 0, null);
        } finally {
            g.dispose();
        }
        return target;
    }
}
