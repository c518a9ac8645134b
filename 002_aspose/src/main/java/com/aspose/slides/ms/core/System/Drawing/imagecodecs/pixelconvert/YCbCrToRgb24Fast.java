/*
 * Converts three-byte YCbCr pixels to three output bytes with the same table scheme as the 16-bit
 * converter, but at 13 fraction bits. initTables builds the lookup tables once in the constructor.
 * convertPixels adds a chroma-derived adjustment to Y and reads the result from the shared byte
 * table of JpegState's TableSource. The output order differs from YCbCrToRgb24: the Cb-driven byte
 * comes first and the Cr-driven byte last.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.TableSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.markers.FixedMath;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.states.JpegState;

/**
 * Converts YCbCr pixel data to RGB24 format with faster conversion.
 */
public class YCbCrToRgb24Fast extends PixelConverter {

    /**
     * Fixed-point value for precision in calculations.
     */
    private static final int FRACTION_BITS = 13;
    /**
     * With 13 fraction bits, ROUNDING is 4096, half of one unit of 8192.
     */
    private static final int ROUNDING = 1 << (FRACTION_BITS - 1);
    
    /**
     * Shared sample table source.
     */
    private final TableSource tableSource = JpegState.getTableSource();    
    
    /**
     * Lookup table for fast color conversion.
     */
    private int[] crTable;
    private int[] cbTable;
    private int[] crToGreenTable;
    private int[] cbToGreenTable;    

    public YCbCrToRgb24Fast(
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
        // Scales by 8192 before rounding, so 1.402 becomes 11485 and 0.34414 becomes 2819. These
        // are coarser steps than the 16-bit tables use.
        return (int) ( d * ( 1 << FRACTION_BITS ) + 0.5 );
    }

    /**
     * Converts currentWidth pixels on each of currentHeight rows, three bytes in and three bytes
     * out, starting at the given source and destination offsets and advancing each row by the
     * sourceLineSize and destStride.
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
        // The table and its offset are read once per call. Each output byte is table[tableOffset +
        // y + adjustment], so the table needs room around tableOffset for every adjustment the
        // tables produce.
        int tableOffset = tableSource.getOffset();
        byte[] table = tableSource.getTable();    
        
        for ( int row = 0; row < currentHeight; row++ ) {
        int targetIndex = startDestOffset + row * destStride;
        int i = startSourceOffset + row * sourceLineSize;
        for ( int col = 0; col < currentWidth; col++, i += 3 ) {
            // Masking turns the signed bytes into 0 to 255, so they can index the 256-entry
            // tables.
            final short y = (short) ( sourceBuffer[i] & 0xFF );
            final short cb = (short) ( sourceBuffer[i + 1] & 0xFF );
            final short cr = (short) ( sourceBuffer[i + 2] & 0xFF );

            // The first byte written comes from the Cb table (weight 1.772) and the last from the
            // Cr table (weight 1.402). The green byte between them sums both green tables, with
            // ROUNDING coming only from the Cb one, and shifts out 13 bits.
            destBuffer[targetIndex++] = table[tableOffset + y + cbTable[cb]];
            // Use lookup tables for fast conversion
            destBuffer[targetIndex++] = table[tableOffset + y + FixedMath.roundShift( cbToGreenTable[cb] + crToGreenTable[cr], FRACTION_BITS )];
            // Source index i advances by three per pixel, so input pixels carry no padding byte.
            destBuffer[targetIndex++] = table[tableOffset + y + crTable[cr]];
        }
        }
    }
    
    private void initTables() {
        int tableSize = 256;
        
        crTable = new int[tableSize];
        cbTable = new int[tableSize];
        crToGreenTable = new int[tableSize];
        cbToGreenTable = new int[tableSize];

        int k = 0;
        int l = -128;
        while ( k <= 0xFF ) {
            // Use lookup table for fast conversion
            crTable[k] = FixedMath.roundShift( toFixedPoint( 1.40200 ) * l + ROUNDING, FRACTION_BITS );
            // Index k maps to the signed chroma value l = k - 128 across all 256 entries. Every
            // table uses the 13-bit scale from toFixedPoint and the 13-bit shift, which keeps them
            // consistent with the roundShift call in convertPixels.
            cbTable[k] = FixedMath.roundShift( toFixedPoint( 1.77200 ) * l + ROUNDING, FRACTION_BITS );
            crToGreenTable[k] = -toFixedPoint( 0.71414 )* l;
            cbToGreenTable[k] = -toFixedPoint( 0.34414 )* l + ROUNDING;
            ++k;
            ++l;
        }

    }
}
