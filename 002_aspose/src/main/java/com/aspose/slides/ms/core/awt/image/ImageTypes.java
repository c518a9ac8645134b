package com.aspose.slides.ms.core.awt.image;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.PackedColorModel;

/**
 * Tests on image types: whether an image has a color model of its own (such as the 48 and 64 bit
 * per pixel models of this package) that the AWT affine transform cannot draw with.
 */
public final class ImageTypes {
    private ImageTypes() {
    }

    /**
     * True when the image's color model is none of the AWT ones (component, packed or indexed),
     * so transforming it needs the sample-by-sample path.
     */
    public static boolean requiresFallback(BufferedImage image) {
        ColorModel model = image.getColorModel();
        return !(model instanceof ComponentColorModel)
                && !(model instanceof PackedColorModel)
                && !(model instanceof IndexColorModel);
    }
}
