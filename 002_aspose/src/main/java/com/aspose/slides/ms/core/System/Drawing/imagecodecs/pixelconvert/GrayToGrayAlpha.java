package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * Converts grayscale pixel data to grayscale with alpha format.
 */
public class GrayToGrayAlpha extends PixelConverter{
    
    public GrayToGrayAlpha(
            int targetWidth,
            int targetHeight, 
            int scanLineSize,
            PixelFormat pixelFormat, 
            Rectangle2 sourceRectangle,
            PixelFormat destPixelFormat, 
            int destPixelLayout ) {
        super( 
                targetWidth, 
                targetHeight, 
                scanLineSize, 
                pixelFormat, 
                sourceRectangle.copy(),
                destPixelFormat, 
                destPixelLayout
        );
    }


    /**
     * Walks currentHeight rows of currentWidth one-byte gray pixels from startSourceOffset with
     * sourceLineSize, and writes gray plus an opaque alpha byte per pixel from startDestOffset
     * with destStride.
     */
    @Override
    protected void convertPixels(
            byte[] sourceBuffer, 
            int startSourceOffset, 
            int sourceStride, 
            int currentWidth,
            int currentHeight,
            byte[] destBuffer, 
            int startDestOffset,
            int destStride ) {
        
        for ( int y = 0; y < currentHeight; y++ ) {
            int i = startSourceOffset + y * sourceLineSize;
            int index = startDestOffset + y * destStride;
            for ( int x = 0; x < currentWidth; x++, i++, index +=2 ) {
                destBuffer[index] = sourceBuffer[i];
                // Set alpha to 0xFF (opaque)
                destBuffer[index + 1] = (byte) 0xFF;
            }
        }
    }
}
