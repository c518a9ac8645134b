/*
 * Template for BitmapDataConverter implementations that fill a raw byte buffer for a locked
 * region. convert checks the requested format, allocates stride * height bytes, and then fills
 * them. When the image format already matches, the subclass copies raster data directly through
 * readBuffer. Otherwise it fetches ARGB pixels and re-encodes them through convertPixels. Region
 * geometry, formats and lock mode come from RasterAccessBase.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixelconvert;

import com.aspose.slides.ms.core.drawing.pixeldecode.BitmapDataConverter;

public abstract class RasterConverter extends com.aspose.slides.ms.core.drawing.drawing.RasterAccessBase implements BitmapDataConverter {
    protected RasterConverter(com.aspose.slides.internal.imaging3.Bitmap imageFormatInfo, com.aspose.slides.ms.core.drawing.drawing.DecoderOptions decoderOptions) {
        super(imageFormatInfo, decoderOptions);
    }

    protected abstract void convertPixels(int[] pixels, byte[] data);

    protected abstract void readBuffer(byte[] data);

    @Override
    public com.aspose.slides.ms.convert.drawing.imaging.RasterData convert(boolean skipDataConversion) {
        checkFormat();

        // Java zero-fills the new array, and the subclasses depend on this: they leave row padding
        // untouched, and BilevelConverter ORs bits into it.
        byte[] data = new byte[stride * height];

        if (!skipDataConversion) {
            if (getImageFormat() == getRequestedFormat()) { // Image already has the requested format
                readBuffer(data);
            } else {
                // Source format differs from the requested one
                int[] rgb = getSourceImage().getRGB(x, y, width, height, (int[]) null, 0, width);
                convertPixels(rgb, data);
            }
        }

        return new com.aspose.slides.ms.convert.drawing.imaging.RasterData(width, height, getRequestedFormat(), stride, 0, data);
    }

    protected void checkFormat() {
        int format = getRequestedFormat();

        // Requesting format 1052676 from an image in another format is refused only when the lock
        // mode counts as a write mode.
        if (format == 1052676 && getImageFormat() != 1052676 && isWriteMode(getLockMode())) {
            throw new com.aspose.slides.runtime.system.ArgumentException("Parameter 'format' is not valid");
        }
        
        // Lock mode 4 is refused regardless of the requested format.
        if (getLockMode() == 4) {
            throw new com.aspose.slides.runtime.system.ArgumentException("Parameter 'format' is not valid");
        }

        // Reject values that are not concrete pixel formats.
        switch (format) {
            case 131072:
            case 2097152:
            case 262144:
            case 0:
            case 1048576:
            case 65536:
            case 15:
            case 524288:
                throw new com.aspose.slides.runtime.system.ArgumentException("Parameter 'format' is not valid");
        }
    }
}
