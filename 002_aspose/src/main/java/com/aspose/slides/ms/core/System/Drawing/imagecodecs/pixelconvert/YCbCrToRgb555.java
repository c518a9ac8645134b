/*
 * Converts three-byte YCbCr pixels to 16-bit RGB555 values, stored as two bytes per pixel. Red,
 * green and blue are first computed as bytes with the same lookup-table scheme as the 24-bit
 * converter. A chroma-derived adjustment from tables built once in the constructor is added to Y
 * and read from the shared byte table of JpegState's TableSource. Each channel is then scaled to 5
 * bits and packed with blue in the lowest bits and red in the highest.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.TableSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.markers.FixedMath;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.states.JpegState;

/**
 * Converts YCbCr pixel data to RGB555 format.
 */
public class YCbCrToRgb555 extends PixelConverter {

    /**
     * Fixed-point value for precision in calculations.
     */
    private static final int FRACTION_BITS = 16;
    /**
     * MASK5 is 31, the largest 5-bit value. It limits each scaled channel to five bits before the
     * channel is shifted into place.
     */
    private static final int MASK5 = ( 1 << 5 ) - 1;
    private static final int ROUNDING = 1 << (FRACTION_BITS - 1);
    private static final int CHANNELS = 3;
    
    /**
     * Shared sample table source.
     */
    private final TableSource tableSource = JpegState.getTableSource();    
    
    /**
     * Lookup table for fast color conversion.
     */
    private int[] cbToBlueTable;
    private int[] cbToGreenTable;
    private int[] crToGreenTable;
    private int[] crToRedTable;    
    

    /**
     * Initializes a new instance of the converter.
     */
    public YCbCrToRgb555(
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
        initTables();
    }

    private static int toFixedPoint( double d ) {
        // Rounds a positive d to the nearest multiple of 1/65536, so 1.772 becomes 116130.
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
        // The table and its offset are read once per call. Each channel byte is table[tableOffset
        // + y + adjustment], so the table must cover tableOffset plus y plus every adjustment the
        // tables produce.
        int tableOffset = tableSource.getOffset();
        byte[] table = tableSource.getTable();                

        for ( int row = 0; row < currentHeight; row++ ) {
            int sourceOffset = startSourceOffset + sourceLineSize * row;
            int destOffset = startDestOffset + row * destStride;

            int srcIndex = sourceOffset;
            for ( int col = 0; col < currentWidth; col++ ) {
                // Masking reads each source byte as 0 to 255 so it can index the 256-entry tables.
                // srcIndex advances three bytes per pixel, with no padding byte.
                final short y = (short) ( sourceBuffer[srcIndex++] & 0xFF );
                final short cb = (short) ( sourceBuffer[srcIndex++] & 0xFF );
                final short cr = (short) ( sourceBuffer[srcIndex++] & 0xFF );
                final byte red = table[tableOffset + y + crToRedTable[cr]];
                // Only cbToGreenTable holds ROUNDING, so the Cb and Cr green parts are rounded
                // once when roundShift removes the 16 fraction bits.
                final byte green = table[tableOffset + y + FixedMath.roundShift( cbToGreenTable[cb] + crToGreenTable[cr], FRACTION_BITS )];
                // The packing below divides each channel by 8.225806451612904, which is 255 / 31,
                // then adds 0.5 and truncates: 255 gives 31, 128 gives 16 and 0 gives 0.
                final byte blue = table[tableOffset + y + cbToBlueTable[cb]];

                // Scale each 8-bit channel down to 5 bits and pack as 0RRRRRGGGGGBBBBB
                final int rgb555 = MASK5 & (int) ( ( blue & 0xFF ) / 8.225806451612904 + 0.5 )
                        | ( MASK5 & (int) ( ( green & 0xFF ) / 8.225806451612904 + 0.5 ) ) << 5
                        | ( MASK5 & (int) ( ( red & 0xFF ) / 8.225806451612904 + 0.5 ) ) << 10;

                // The low byte is written first and the high byte second, so a white pixel,
                // 0x7FFF, is stored as 0xFF followed by 0x7F.
                destBuffer[destOffset++] = (byte) ( rgb555 & 0xFF );
                // Masking with 0xFF00 before the shift keeps only bits 8 to 15. Bit 15 is never
                // set, so the high byte is at most 0x7F.
                destBuffer[destOffset++] = (byte) ( ( rgb555 & 0xFF00 ) >> 8 );
            }
        }
    }
    
    private void initTables() {
        int tableSize = 256;
        
        crToRedTable = new int[tableSize];
        cbToBlueTable = new int[tableSize];
        crToGreenTable = new int[tableSize];
        cbToGreenTable = new int[tableSize];

        int k = 0;
        int l = -128;
        while ( k <= 0xFF ) {
            // Index k stands for the signed chroma value k - 128 across all 256 entries. The red
            // and blue entries are final integer adjustments after roundShift. The green entries
            // stay in 16-bit fixed point and are shifted only after the Cb and Cr parts are added
            // for each pixel.
            crToRedTable[k] = FixedMath.roundShift( toFixedPoint( 1.40200 ) * l + ROUNDING, FRACTION_BITS );
            cbToBlueTable[k] = FixedMath.roundShift( toFixedPoint( 1.77200 ) * l + ROUNDING, FRACTION_BITS );
            crToGreenTable[k] = -toFixedPoint( 0.71414 )* l;
            cbToGreenTable[k] = -toFixedPoint( 0.34414 )* l + ROUNDING;
            ++k;
            ++l;
        }

    }
}
