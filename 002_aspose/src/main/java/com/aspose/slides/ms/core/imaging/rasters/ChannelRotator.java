package com.aspose.slides.ms.core.imaging.rasters;

import java.awt.image.ColorModel;
import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

public class ChannelRotator extends ConvertingImage {
    public ChannelRotator(ColorModel cm, WritableRaster raster) {
        //noinspection MagicConstant
        super(cm, raster, false, null, 6);
    }

    @Override
    public void rotateForward() {
        // Both rasters must use DataBufferByte of the same length, divisible by 4, or a cast or
        // array index fails.
        byte[] src = ((DataBufferByte) getRaster().getDataBuffer()).getData();
        byte[] dst = ((DataBufferByte) converted.getRaster().getDataBuffer()).getData();

        // Rotates each 4-byte pixel right by one byte: the last byte moves to the front.
        for (int i = 0; i < src.length; i += 4) {
            // Bytes A B C D become D A B C.
            dst[i] = src[i + 3];
            dst[i + 1] = src[i + 0];
            dst[i + 2] = src[i + 1];
            dst[i + 3] = src[i + 2];
        }
    }

    @Override
    public void rotateBack() {
        byte[] src = ((DataBufferByte) getRaster().getDataBuffer()).getData();
        byte[] dst = ((DataBufferByte) converted.getRaster().getDataBuffer()).getData();

        // Undoes rotateForward: the first byte of each 4-byte pixel moves to the end.
        for (int i = 0; i < src.length; i += 4) {
            src[i + 0] = dst[i + 1];
            src[i + 1] = dst[i + 2];
            src[i + 2] = dst[i + 3];
            src[i + 3] = dst[i + 0];
        }
    }
}
