/*
 * readRegion allocates a buffer sized for the converter's destination layout, fills it from
 * regionOutput through the converter and passes it, with copies of the region and points, to the
 * wrapped source.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.data;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert.PixelConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.UnsupportedOperation;

/**
Converts the pixel data of a region with a pixel converter and hands the result to the next data source.
*/
class ChannelDecoder implements ImageDataSource {
    private final PixelConverter converter;
    private final ImageDataSource source;

    public ChannelDecoder(PixelConverter converter, ImageDataSource source) {
        this.converter = converter;
        this.source = source;
    }

    @Override
    public void readRegion(Rectangle2 region, byte[] regionOutput, Point2 offsetInRegion, Point2 validSize) {
        // Bytes per pixel use integer division, so 24 bits give 3, and a 10 by 5 region then needs
        // 3 * 10 * 5 = 150 bytes; the long product lets the check below catch sizes beyond an int.
        long inputSize = (long)(converter.destLayout.getBitsPerPixel()/8) *
                region.getWidth() *
                region.getHeight();
        if (inputSize < 0 || inputSize > Integer.MAX_VALUE)
            throw new SystemException("Image dimensions are too large");
        byte[] input = new byte[(int)inputSize];

        // Reads regionOutput and writes input, both from index 0; the conversion must finish
        // before the forward because the next source receives input.
        converter.convert(region.copy(), regionOutput, 0, input, 0);
        source.readRegion(region.copy(), input, offsetInRegion.copy(), validSize.copy());
    }

    @Override
    public void readRegionWithFill(Rectangle2 region, byte[] regionOutput, Point2 offsetInRegion, Point2 validSize, BackgroundFill fill) {
        throw new UnsupportedOperation();
    }
}
