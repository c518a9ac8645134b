package com.aspose.slides.ms.core.awt.image;

import java.awt.image.DataBuffer;
import java.util.Arrays;

import javax.imageio.ImageTypeSpecifier;

/**
 * Makes the image type specifiers that image readers offer for greyscale and palette images of a
 * given bit depth.
 */
public final class ImageTypeFactory {
    private ImageTypeFactory() {
    }

    /**
     * A greyscale type of the given bit depth (1, 2, 4, 8 or 16); 16-bit samples are unsigned shorts,
     * the others bytes.
     */
    public static ImageTypeSpecifier createGreyscale(int bitDepth) {
        int dataType = bitDepth == 16 ? DataBuffer.TYPE_USHORT : DataBuffer.TYPE_BYTE;
        return ImageTypeSpecifier.createGrayscale(bitDepth, dataType, false);
    }

    /**
     * An indexed type of the given bit depth (1, 2, 4 or 8) over the red, green and blue palette
     * arrays; the palette is padded with black (or cut) to 1 &lt;&lt; bitDepth entries.
     */
    public static ImageTypeSpecifier createIndexed(int bitDepth, byte[] red, byte[] green, byte[] blue) {
        int size = 1 << bitDepth;
        return ImageTypeSpecifier.createIndexed(Arrays.copyOf(red, size), Arrays.copyOf(green, size),
                Arrays.copyOf(blue, size), null, bitDepth, DataBuffer.TYPE_BYTE);
    }
}
