package com.aspose.slides.internal.imageutils;

import com.aspose.slides.internal.codecs.ImageCodecInfo;
import com.aspose.slides.internal.imaging.ImageFormat;

/**
 * Finds the image encoder for a format.
 */
public final class EncoderLookup {
    private EncoderLookup() {
    }

    /**
     * The encoder that writes the format, or null when there is none.
     */
    public static ImageCodecInfo getEncoder(ImageFormat format) {
        for (ImageCodecInfo codec : ImageCodecInfo.getImageEncoders()) {
            if (codec.getFormatId().equals(format)) {
                return codec;
            }
        }
        return null;
    }
}
