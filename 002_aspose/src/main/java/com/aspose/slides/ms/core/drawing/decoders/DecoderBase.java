/*
 * Shared base for the pixel decoders: decode checks the source RasterData against the bitmap's
 * limits and formats, then hands off to a subclass's fillRaster or fillImage. Subclasses read raw
 * source bytes through readPixelBytes and use the geometry fields inherited from RasterTarget.
 */
package com.aspose.slides.ms.core.drawing.decoders;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.InvalidImageSizeException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;
import com.aspose.slides.ms.core.drawing.drawing.RasterTarget;

public abstract class DecoderBase extends RasterTarget {
    protected RasterData pixelFormat;

    public DecoderBase(Bitmap rasterInfo, DecoderOptions options, RasterData pixelData) {
        super(rasterInfo, options);
        this.pixelFormat = pixelData;
    }

    @Override
    public void decode() {
        validateFormat(pixelFormat);

        // Only sub-byte sources or matching formats are decoded; a multi-byte source with a
        // different target format returns without writing anything.
        if (!needsDecoding()) {
            return;
        }

        // same format: write straight into the raster, otherwise convert pixel by pixel
        if (getSourceFormat() == getTargetFormat()) {
            fillRaster();
        } else {
            fillImage();
        }
    }

    protected abstract void fillRaster();

    protected abstract void fillImage();

    protected byte[] readPixelBytes() {
        // The RasterData handle's target must be a byte array, or the cast throws
        // ClassCastException.
        return (byte[]) pixelFormat.getData().getHandle().getTarget();
    }

    private void validateFormat(RasterData pixelData) {
        if (isSubByte(getBitsPerPixel())) {
            // Width over the limit is allowed only when the limits' pixel format is 197634; height
            // over the limit always throws.
            if ((pixelData.getWidth() > limits.getWidth() && limits.getPixelFormat() != 197634)
                    || pixelData.getHeight() > limits.getHeight()) {
                throw new InvalidImageSizeException();
            }
        }

        // A sub-byte source may not be converted to target format 1052676.
        if (getTargetFormat() == 1052676
                && getSourceFormat() != getTargetFormat() && isSubByte(getBitsPerPixel())) {
            throw new ArgumentException("Parameter 'format' is not valid");
        }
    }

    private boolean needsDecoding() {
        return isSubByte(getBitsPerPixel()) || getSourceFormat() == getTargetFormat();
    }
}
