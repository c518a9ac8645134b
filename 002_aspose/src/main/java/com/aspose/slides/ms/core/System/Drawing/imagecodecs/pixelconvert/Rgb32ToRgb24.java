/*
 * Packs four-byte pixels into three-byte pixels by copying the first three bytes of each pixel in
 * order and dropping the fourth. It works row by row as the convertPixels step of a
 * PixelConverter.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * Converts RGB32 pixel data to RGB24 format.
 */
public class Rgb32ToRgb24 extends PixelConverter {
    
    private static final int BYTES_PER_PIXEL = 4;
    
    
    public Rgb32ToRgb24(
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
        
        for ( int row = 0; row < currentHeight; row++ ) {
            // Source rows are spaced by the inherited sourceLineSize field, not by the
            // sourceStride argument; the destination uses destStride. A row of width 5 reads 20
            // source bytes and writes 15.
            int sourceOffset = startSourceOffset + sourceLineSize * row;
            int destOffset = startDestOffset + row * destStride;
            
            int srcIndex = sourceOffset;
            for ( int col = 0; col < currentWidth; col++ ) {
                byte red = sourceBuffer[srcIndex++];
                byte green = sourceBuffer[srcIndex++];
                byte blue = sourceBuffer[srcIndex++];
                // skip the fourth byte
                srcIndex++;
                
                // The byte order is kept, so the output has whatever order the first three source
                // bytes had. srcIndex has already moved past the dropped byte, which keeps the
                // next pixel aligned on a four-byte step.
                destBuffer[destOffset++] = red;
                destBuffer[destOffset++] = green;
                destBuffer[destOffset++] = blue;
            }
        }
    }
}
