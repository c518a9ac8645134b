/*
 * Converts three-byte YCbCr pixels to three-byte RGB using integer lookup tables built once in the
 * constructor. For each pixel, red adds a Cr-only table value to Y and blue adds a Cb-only value.
 * Green adds the rounded sum of a Cb part and a Cr part. Each sum indexes the shared byte table
 * from JpegState's TableSource at its offset, and that entry becomes the output byte. Input rows
 * are walked with the inherited sourceLineSize and output rows with destStride.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.TableSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.markers.FixedMath;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.states.JpegState;

public class YCbCrToRgb24 extends PixelConverter {
   
    /**
     * Fixed-point value for precision in calculations.
     */
    private static final int FRACTION_BITS = 16;
    /**
     * ROUNDING is half of one fixed-point unit, which is 32768 for 16 fraction bits.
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

    public YCbCrToRgb24(
            int targetWidth,
            int targetHeight, 
            int scanLineSize,
            PixelFormat pixelFormat, 
            Rectangle2 sourceRectangle,
            PixelFormat destPixelFormat, 
            int destPixelLayout
    ) {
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
        // Rounds a positive d to the nearest multiple of 1/65536 in fixed point; 0.71414 gives
        // 46802. The literal 16 here matches FRACTION_BITS.
        return (int) ( d * ( 1 << 16 ) + 0.5 );
    }
    
    /**
     * Converts currentWidth by currentHeight pixels, three bytes per pixel, reading rows from
     * startSourceOffset spaced by sourceLineSize and writing rows from startDestOffset spaced by
     * destStride.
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
            int destStride
    ) {          
        // The table and its offset are fetched once per call rather than once per pixel. Every
        // output byte is table[tableOffset + y + adjustment], so the table must hold valid entries
        // around tableOffset for every y plus any adjustment the tables can produce.
        int tableOffset = tableSource.getOffset();
        byte[] table = tableSource.getTable();  
                        
        for (int row = 0; row < currentHeight; row++) {
          int i = startSourceOffset + row * sourceLineSize;
          int targetIndex = startDestOffset + row * destStride;
          for (int x = 0; x < currentWidth; x++, i += 3) { 
            // Masking with 0xFF reads each byte as 0 to 255 so it can index the 256-entry tables
            // directly; a signed byte above 127 would give a negative index.
            final short y = (short) ( sourceBuffer[i] & 0xFF );
            final short cb = (short) ( sourceBuffer[i + 1] & 0xFF );
            final short cr = (short) ( sourceBuffer[i + 2] & 0xFF );

            // Use lookup tables for fast conversion
            destBuffer[targetIndex++] = table[tableOffset + y + crTable[cr]];
            
            // cbToGreenTable already includes ROUNDING and crToGreenTable does not, so the
            // combined green term is rounded exactly once before roundShift removes the 16
            // fraction bits.
            destBuffer[targetIndex++] = table[tableOffset + y + FixedMath.roundShift( cbToGreenTable[cb] + crToGreenTable[cr], FRACTION_BITS )];
            
            // The output order is red, green, blue. i steps by three, so input pixels must be
            // packed with no fourth byte.
            destBuffer[targetIndex++] = table[tableOffset + y + cbTable[cb]];                                    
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
            // k runs over all 256 table slots while l runs from -128 to 127, so table index k
            // stands for the signed chroma value k - 128. At k = 128, l is 0 and the two green
            // parts are 0 and ROUNDING.
            cbTable[k] = FixedMath.roundShift( toFixedPoint( 1.77200 ) * l + ROUNDING, FRACTION_BITS );
            crToGreenTable[k] = -toFixedPoint( 0.71414 )* l;
            cbToGreenTable[k] = -toFixedPoint( 0.34414 )* l + ROUNDING;
            ++k;
            ++l;
        }

    }


}
