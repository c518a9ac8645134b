package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.encoder;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.compression.PixelPacker;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.io.BitState;

/**
 * Encoder for TIFF compression 1 (none): the pixels are packed into samples as the options
 * describe and each strip goes to the sink as it is.
 */
public class UncompressedEncoder extends PixelPacker {
    private BitPacker packer;

    public UncompressedEncoder(TiffOptions options, int width, int height) {
        super(options, width, height);
    }

    @Override
    public void encode(int[] pixels, Rectangle2 rect, BitState sink) {
        // Created on the first call; the packer keeps the strip state between calls.
        if (packer == null) {
            packer = createPacker(getOptions(), getWidth(), getHeight(), getRowsPerStrip());
        }

        packer.writeSamples(pixels, sink);
    }
}
