/*
 * Converts a source region of four-byte pixels into the destination byte raster by passing each
 * span of pixels through the row conversion of the YccColorSpace taken from the image's own color
 * model. When the region fills the destination without padding, copyPixels converts the whole
 * buffer in one call; otherwise it converts one region row at a time. The other decoding entry
 * points throw ImageOutputException.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixeldecode;

import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;
import com.aspose.slides.ms.core.imaging.cursors.BitPackedCursor;
import com.aspose.slides.ms.core.imaging.cursors.RegionWalker;
import com.aspose.slides.ms.core.awt.color.YccColorSpace;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * 
 * YCCK decoder that converts colors through the image's color space. 
 *
 */
public class YcckDecoder extends PixelDecoder {
    private static final int bytesPerPixel = 4;
    private YccColorSpace colorSpace;

    public YcckDecoder(Bitmap imageInfo, DecoderOptions options, RasterData data) {
        super(imageInfo, options, data);
        // The cast requires the image's color model to use a YccColorSpace; with any other color
        // space the constructor fails here with ClassCastException.
        colorSpace =  (YccColorSpace) imageInfo.getBufferedImage().getColorModel().getColorSpace(); 
    }

    @Override
    protected void copyPixels() {
        byte[] srcArr = getSourceBytes();
        byte[] dstArr = ((DataBufferByte) getRaster()).getData();
        BufferedImage dst = getDestination();

        if (originX == 0 && originY == 0 && regionWidth == dst.getWidth() && regionHeight == dst.getHeight() && rowPadding == 0) 
        {
            // The count passed is in pixels, not bytes, so a 4000-byte buffer converts 1000
            // pixels.
            colorSpace.encodeRgbToYccRows(srcArr, 0, dstArr, 0, dstArr.length / bytesPerPixel);
        } 
        else 
        {
            int stride = dst.getWidth() * bytesPerPixel;
            int lineSize = regionWidth * bytesPerPixel;

            int y, p = originX * bytesPerPixel + originY * stride, s = 0;          
            for (y = 0; y < regionHeight; y++) {
                // lineSize / bytesPerPixel equals regionWidth, so each call converts exactly one
                // region row.
                colorSpace.encodeRgbToYccRows(srcArr, s, dstArr, p, lineSize / bytesPerPixel);
                p += stride;
                s += rowPadding + lineSize;
            }
        }
    }

    @Override
    protected RegionWalker.Visitor createWriter() {
        throw new ImageOutputException("This method must not be called!");
    }
    
    @Override
    protected void validate()
    {
        throw new ImageOutputException("Ycck unlocker can process only YCCK image");
    }

    @Override
    protected int readPixel(BitPackedCursor cursor)
    {
        throw new ImageOutputException("Ycck unlocker can process only YCCK image");
    };
}
