/*
 * Computes three 8-bit values from the first three bytes of each four-byte pixel, using
 * RGB-to-YCbCr weights even though the bytes are named y, cb and cr. One 2048-entry table holds
 * eight 256-entry segments of fixed-point products, filled in the constructor. Each output byte is
 * the sum of three lookups, one per input byte, shifted right by 16. The fourth input byte of each
 * pixel is skipped.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * Converts 32-bit pixel data into three-byte YCbCr samples,
 * skipping the fourth source byte. Uses lookup tables.
 */
public class YCbCrToRgb32 extends PixelConverter {
    private static final int FRACTION_BITS = 16;

    /**
     * Each *_OFFSET constant picks a 256-entry segment of lookupTable by shifting a segment number
     * left by 8. Segment 5 is shared by CB_B_OFFSET and CR_R_OFFSET because both use the weight
     * 0.5.
     */
    private static final int CB_B_OFFSET = 5 << 8;

    private static final int CR_B_OFFSET = 7 << 8;

    private static final int Y_B_OFFSET = 2 << 8;

    /**
     * CHROMA_BIAS is 128 in 16-bit fixed point, 8388608. It shifts the two chroma outputs so that
     * a weighted sum of zero lands at 128.
     */
    private static final int CHROMA_BIAS = 128 << FRACTION_BITS;

    private static final int CB_G_OFFSET = 4 << 8;

    private static final int CR_G_OFFSET = 6 << 8;

    private static final int Y_G_OFFSET = 1 << 8;

    private static final int ROUNDING = 1 << (FRACTION_BITS - 1);

    private static final int CB_R_OFFSET = 3 << 8;

    private static final int CR_R_OFFSET = 5 << 8;

    private static final int Y_R_OFFSET = 0 << 8;

    /**
     * Eight segments of 256 ints each; the constructor loop writes all eight segments, 0 through
     * 7.
     */
    private static final int TABLE_SIZE = 8 * 256;

    /**
     * Lookup table for fast color conversion.
     */
    private final int[] lookupTable = new int[TABLE_SIZE];
    

    /**
     * Initializes a new instance of the converter.
     */
    public YCbCrToRgb32(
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

        // toFixedPoint rounds the first three weights to 19595, 38470 and 7471, which sum to
        // exactly 65536. Equal inputs therefore reproduce themselves in the first output: 255,
        // 255, 255 gives (65536*255 + 32768) >> 16 = 255.
        for ( int i = 0; i <= 0xff; ++i ) {
            lookupTable[i + Y_R_OFFSET] = toFixedPoint( 0.299 ) * i;
            lookupTable[i + Y_G_OFFSET] = toFixedPoint( 0.587 ) * i;
            lookupTable[i + Y_B_OFFSET] = toFixedPoint( 0.114 ) * i + ROUNDING;

            lookupTable[i + CB_R_OFFSET] = -toFixedPoint( 0.16874 ) * i;
            lookupTable[i + CB_G_OFFSET] = -toFixedPoint( 0.33126 ) * i;
            // Only segment 5 carries CHROMA_BIAS and ROUNDING - 1. It is read once for the second
            // output, indexed by the third byte, and once for the third output, indexed by the
            // first byte, so each chroma sum gets the bias and the rounding exactly once.
            lookupTable[i + CB_B_OFFSET] = toFixedPoint( 0.5 ) * i + CHROMA_BIAS + ROUNDING - 1;

            lookupTable[i + CR_G_OFFSET] = -toFixedPoint( 0.41869 ) * i;
            lookupTable[i + CR_B_OFFSET] = -toFixedPoint( 0.08131 ) * i;
        }
    }

    private static int toFixedPoint( double d ) {
        return (int) ( d * ( 1 << FRACTION_BITS ) + 0.5 );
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
            int sourceOffset = startSourceOffset + sourceLineSize * row;
            int destOffset = startDestOffset + row * destStride;

            int srcIndex = sourceOffset;
            for ( int col = 0; col < currentWidth; col++ ) {
                byte y = sourceBuffer[srcIndex++];
                byte cb = sourceBuffer[srcIndex++];
                byte cr = sourceBuffer[srcIndex++];
                // skip the fourth byte
                srcIndex++;

                // Use lookup table for fast conversion
                destBuffer[destOffset++] = (byte) ( ( lookupTable[( y & 0xFF ) + Y_R_OFFSET] +
                        lookupTable[( cb & 0xFF ) + Y_G_OFFSET] +
                        lookupTable[( cr & 0xFF ) + Y_B_OFFSET] ) >> FRACTION_BITS );

                // The weights -11059 and -21709 plus 32768 cancel for equal inputs, so white 255,
                // 255, 255 gives (0 + 8388608 + 32767) >> 16 = 128.
                destBuffer[destOffset++] = (byte) ( ( lookupTable[( y & 0xFF ) + CB_R_OFFSET] +
                        lookupTable[( cb & 0xFF ) + CB_G_OFFSET] +
                        lookupTable[( cr & 0xFF ) + CB_B_OFFSET] ) >> FRACTION_BITS );

                // For the third output, the first byte uses the shared 0.5 segment and the other
                // two use the negative weights 27439 and 5329. Those also sum to 32768, so white
                // again gives 128. The (byte) cast keeps the low 8 bits.
                destBuffer[destOffset++] = (byte) ( ( lookupTable[( y & 0xFF ) + CR_R_OFFSET] +
                        lookupTable[( cb & 0xFF ) + CR_G_OFFSET] +
                        lookupTable[( cr & 0xFF ) + CR_B_OFFSET] ) >> FRACTION_BITS );

            }
        }
    }
}
