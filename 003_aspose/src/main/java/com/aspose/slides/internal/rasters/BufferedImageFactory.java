/*
 * Maps a pixel-format code of the runtime to an AWT BufferedImage whose color model and raster
 * match that format. It uses a predefined image type where AWT has one and builds a color model
 * otherwise. create checks the size and picks the layout. createImage calls it and, for a
 * multi-frame bitmap, rewraps the raster so the image carries the multi-page property.
 */
package com.aspose.slides.internal.rasters;

import com.aspose.slides.internal.colorspaces.CmykColorSpace;
import com.aspose.slides.internal.indexed.IndexedImage;
import com.aspose.slides.runtime.system.ArgumentException;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.util.Hashtable;

/**
 * Creates AWT images laid out for a pixel format of the runtime (Format32bppArgb = 2498570,
 * Format24bppRgb = 137224, Format8bppIndexed = 198659 and the others), so that reading and
 * writing the raster gives the sizes and channels that format has.
 */
public final class BufferedImageFactory {
    /**
     * The image property that marks an image created for a multi-frame bitmap.
     */
    public static final String MULTI_PAGE_PROPERTY = "multiPage";

    /**
     * Only static methods are offered, so no instance is ever made.
     */
    private BufferedImageFactory() {
    }

    /**
     * Both sizes must be at least 1. A zero or negative size and any code not listed throw the
     * same ArgumentException message, so a caller cannot tell which argument failed.
     */
    public static BufferedImage create(int width, int height, int pixelFormat) {
        if (width <= 0 || height <= 0) {
            throw new ArgumentException("Parameter is not valid.");
        }
        switch (pixelFormat) {
            case 196865:
                return new IndexedImage(new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY));
            case 197634:
                // AWT picks the bits per pixel of a binary image from the palette size, so the
                // 16-entry palette gives 4 bits per pixel instead of the default 1.
                return new IndexedImage(new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY, vgaPalette()));
            case 198659:
                return new IndexedImage(new BufferedImage(width, height, BufferedImage.TYPE_BYTE_INDEXED));
            case 1052676:
                return new BufferedImage(width, height, BufferedImage.TYPE_USHORT_GRAY);
            case 135173:
                return new BufferedImage(width, height, BufferedImage.TYPE_USHORT_555_RGB);
            case 135174:
                return new BufferedImage(width, height, BufferedImage.TYPE_USHORT_565_RGB);
            case 397319:
                // Sixteen-bit pixels with five bits per color and the top bit as alpha; for
                // example 0x8000 | 0x7C00 is opaque full red.
                return fromModel(new DirectColorModel(16, 0x7C00, 0x03E0, 0x001F, 0x8000), width, height);
            case 137224:
                return new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
            case 139273:
                return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            case 2498570:
                return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            case 925707:
                return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
            case 1060876:
                // These three 16-bit-per-channel sRGB models differ only in alpha: none, straight,
                // and premultiplied.
                return fromModel(new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false, false,
                        Transparency.OPAQUE, DataBuffer.TYPE_USHORT), width, height);
            case 3424269:
                return fromModel(new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), true, false,
                        Transparency.TRANSLUCENT, DataBuffer.TYPE_USHORT), width, height);
            case 1851406:
                return fromModel(new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), true, true,
                        Transparency.TRANSLUCENT, DataBuffer.TYPE_USHORT), width, height);
            case 8207:
                // Four byte channels in a CMYK space with no alpha.
                return fromModel(new ComponentColorModel(new CmykColorSpace(), false, false, Transparency.OPAQUE,
                        DataBuffer.TYPE_BYTE), width, height);
            default:
                throw new ArgumentException("Parameter is not valid.");
        }
    }

    /**
     * Like create; an image for a multi-frame bitmap carries the multi-page property.
     */
    public static BufferedImage createImage(int width, int height, int pixelFormat, boolean multiPage) {
        BufferedImage image = create(width, height, pixelFormat);
        // An IndexedImage is returned unmarked even when multiPage is true.
        if (!multiPage || image instanceof IndexedImage) {
            return image;
        }
        Hashtable<String, Object> properties = new Hashtable<String, Object>();
        properties.put(MULTI_PAGE_PROPERTY, Boolean.TRUE);
        // The new image reuses the raster of the first one rather than copying pixels, so only the
        // property table differs.
        return new BufferedImage(image.getColorModel(), image.getRaster(), image.isAlphaPremultiplied(), properties);
    }

    private static BufferedImage fromModel(ColorModel model, int width, int height) {
        // The raster layout comes from the model, and the premultiplied flag is read from the same
        // model so that image and model agree.
        return new BufferedImage(model, model.createCompatibleWritableRaster(width, height),
                model.isAlphaPremultiplied(), null);
    }

    /**
     * The 16 colors of the standard 4-bit palette.
     */
    private static IndexColorModel vgaPalette() {
        int[] argb = {0xFF000000, 0xFF800000, 0xFF008000, 0xFF808000, 0xFF000080, 0xFF800080, 0xFF008080,
                0xFF808080, 0xFFC0C0C0, 0xFFFF0000, 0xFF00FF00, 0xFFFFFF00, 0xFF0000FF, 0xFFFF00FF, 0xFF00FFFF,
                0xFFFFFFFF};
        // Four bits per index, 16 entries, no alpha and no transparent index (-1).
        return new IndexColorModel(4, 16, argb, 0, false, -1, DataBuffer.TYPE_BYTE);
    }
}
