/*
 * Converts three-byte YCbCr pixels to palette indices and packs several indices into each output
 * byte. For each pixel it builds an opaque ARGB color with the YcbcrToRgba helpers and asks the
 * palette for the matching index. Any index above maxIndex is replaced with fallbackIndex. The
 * index is then ORed into pendingByte at the current bit offset. pendingByte lives on the instance
 * and carries a partly filled byte from one pixel to the next. The constructor fills four chroma
 * lookup tables through initTables.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.TableSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.markers.FixedMath;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.states.JpegState;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

/**
 * Converts YCbCr pixel data to 8-bit indexed color with a palette.
 */
public class YCbCrToPalette8 extends PackedPaletteConverter2 {

    /**
     * Fixed-point value for precision in calculations.
     */
    private static final int FIX_BITS = 16;

    /**
     * Rounding value for fixed-point calculations.
     */
    private static final int ROUNDING = 1 << (FIX_BITS - 1);
        
    
    /**
     * Shared sample table source.
     */
    private final TableSource tableSource = JpegState.getTableSource();
        
    /**
     * Lookup table for fast color conversion.
     */
    private int[] redTable, blueTable, greenCbTable, greenCrTable;    
    
    /**
     * Temporary byte for intermediate pixel data.
     */
    private byte pendingByte;
    


    /**
     * Initializes a new instance of the converter.
     */
    public YCbCrToPalette8(
            int targetWidth,
            int targetHeight, 
            int scanLineSize,
            PixelFormat pixelFormat, 
            Rectangle2 sourceRectangle,
            PixelFormat destPixelFormat, 
            int destPixelLayout ,
            Palette palette,
            int destBitDepth
    ) {
        super( 
                targetWidth, 
                targetHeight, 
                scanLineSize, 
                pixelFormat, 
                sourceRectangle.copy(),
                destPixelFormat, 
                destPixelLayout,
                palette,
                destBitDepth
        );
        initTables();
    }      


    private static int toFixedPoint( double d ) {
        // Scales d by 65536 and adds 0.5 before truncating, which rounds a positive value to the
        // nearest integer: 1.402 gives 91881 and 0.5 gives 32768.
        return (int) ( d * ( 1 << 16 ) + 0.5 );
    }

    @Override
    protected void packPixels(
            byte[] sourceBuffer,
            int startSourceOffset, 
            int sourceStride, 
            int currentWidth,
            int currentHeight,
            byte[] destBuffer,
            int startDestOffset,
            int destStride,
            int startBitOffset ) {
        for ( int row = 0; row < currentHeight; row++ ) {
            int sourceOffset = startSourceOffset + sourceLineSize * row;
            int destOffset = startDestOffset + row * destStride;
            // Each row restarts at startBitOffset, so packing never carries bits from one row into
            // the next.
            int bitOffset = startBitOffset;

            tableSource.getOffset();
            tableSource.getTable();

            int srcIndex = sourceOffset;
            for ( int col = 0; col < currentWidth; col++ ) {
                byte y = sourceBuffer[srcIndex++];
                byte cb = sourceBuffer[srcIndex++];
                byte cr = sourceBuffer[srcIndex++];
                
                // Red goes into bits 16-23, green into 8-15 and blue into 0-7, and the alpha byte
                // is forced to 0xFF. Pure red therefore becomes 0xFFFF0000 before the palette
                // lookup.
                int pixelIndex = YcbcrToRgba.ycbcrToRed( y, cb, cr) & 0xFF;
                pixelIndex = pixelIndex << 16;
                pixelIndex = pixelIndex | ((YcbcrToRgba.ycbcrToGreen( y, cb, cr) & 0xFF) << 8);
                pixelIndex = pixelIndex | (YcbcrToRgba.ycbcrToBlue( y, cb, cr) & 0xFF);
                pixelIndex = pixelIndex | 0xFF000000;
                          
                pixelIndex =  palette.mapColor( pixelIndex );
                // Any index above maxIndex is swapped for fallbackIndex before packing, so no
                // larger value reaches the shift and OR below.
                if(pixelIndex > maxIndex) {
                    pixelIndex = fallbackIndex;
                }
                
                // Merge the shifted index into the pending output byte
                pendingByte = (byte) (pendingByte & 0xFF | (byte) (pixelIndex << bitOffset) & 0xFF);
                
                // bitOffset moves down by destChannels for each pixel. Starting at 4 with a step
                // of 4, the first index fills bits 4-7, the second fills bits 0-3, and the offset
                // then drops to -4.
                bitOffset -= destChannels;                                                                              
                
                // The byte is flushed when no slot is left or at the last column. A row therefore
                // always ends on a byte boundary, even when its width does not fill the final
                // byte; the unused low bits are then zero.
                if ( bitOffset < 0 || col + 1 == currentWidth ) {
                    bitOffset = firstShift;
                    
                    destBuffer[destOffset++] = pendingByte;
                    // Clearing pendingByte after each write is required, because the next index is
                    // ORed in rather than assigned.
                    pendingByte = 0;
                }
            }
        }
    }    
    
    /**
     * For each k the signed chroma value l is k - 128. The red and blue entries take 1.402 or
     * 1.772 times l in 16-bit fixed point, add ROUNDING and pass the result through
     * FixedMath.roundShift. The green parts keep -0.71414 or -0.34414 times l unshifted, and only
     * the Cb part carries ROUNDING, so their sum is rounded once.
     */
    private void initTables() {
        redTable = new int[256];
        blueTable = new int[256];
        greenCrTable = new int[256];
        greenCbTable = new int[256];
        
        int k = 0;
        int l = -128;
        while ( k < 255 ) {
            // Use lookup table for fast conversion
            redTable[k] = FixedMath.roundShift( toFixedPoint( 1.402 ) * l + ROUNDING, 16 );
            blueTable[k] = FixedMath.roundShift( toFixedPoint( 1.772 ) * l + ROUNDING, 16 );
            greenCrTable[k] = -toFixedPoint( 0.71414) * l;
            greenCbTable[k] = -toFixedPoint( 0.34414) * l + ROUNDING;
            ++k;
            ++l;
        }
    }
}
