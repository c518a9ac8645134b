package com.aspose.slides.ms.core.System.Drawing.imagecodecs.imaging;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Maps the photometric interpretation of TIFF image data to the JPEG colour type (the step of the
 * JPEG options) its JPEG-compressed strips are written in.
 */
public final class ColorConverter {
    private ColorConverter() {
    }

    /**
     * White-is-zero and black-is-zero give grayscale (0), RGB gives RGB (4), separated gives CMYK
     * (2) and YCbCr gives YCbCr (1). Other interpretations have no JPEG colour type.
     */
    public static int toJpegColor(int photometric) {
        switch (photometric) {
            case 0:
            case 1:
                return 0;
            case 2:
                return 4;
            case 5:
                return 2;
            case 6:
                return 1;
            default:
                throw new ArgumentOutOfRangeException("photometric");
        }
    }
}
