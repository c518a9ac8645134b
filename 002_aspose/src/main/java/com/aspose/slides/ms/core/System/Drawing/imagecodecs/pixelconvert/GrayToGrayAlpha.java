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
     * Ignores the offset, stride and size arguments. It walks the whole source buffer from index
     * 0, takes every third byte as gray, and writes two bytes per pixel starting at destination
     * index 0. A 9-byte source yields 3 pixels, so destBuffer needs at least 6 bytes.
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
        
        for ( int i = 0, index = 0; i < sourceBuffer.length; i +=3, index +=2 ) {            
            destBuffer[index] = sourceBuffer[i];
            // Set alpha to 0xFF (opaque)
            destBuffer[index + 1] = (byte) 0xFF;
        }
    }
}
