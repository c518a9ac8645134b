/*
 * Converts rows of 3-byte YCbCr pixels into 4-byte pixels using the same fixed-point chroma tables
 * and clamp-table lookup as YcbcrToRgba. It walks row by row and writes the blue term first, then
 * green, then the red term, then an opaque 0xFF. The constructor gets the clamp table from
 * JpegState and builds the tables, which convertPixels only reads.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

public class YccToRgbaTable extends PixelConverter
{
    private static final int shift = 16;
    private static final int roundOffset = (1 << (shift - 1));

    private final com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.TableSource clampTable;

    private int[] crToRed;
    private int[] cbToBlue;
    private int[] crToGreen;
    private int[] cbToGreen;

    public YccToRgbaTable(int sourceLineSize, int destLineSize, int sourceOffset, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat sourcePixelLayout, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2 sourceFrame, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat destinationPixelLayout, int destinationLastBitIndex)
    {
        super(sourceLineSize, destLineSize, sourceOffset, sourcePixelLayout, sourceFrame.copy(), destinationPixelLayout, destinationLastBitIndex);
        clampTable = com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.states.JpegState.getTableSource();
        buildTables();
    }

    @Override
	protected void convertPixels(byte[] source, int sourceOffset, int sourceY, int imageWidth, int imageHeight, byte[] dest, int destOffset, int destStride)
    {
        int clampOffset = clampTable.getOffset();
        byte[] clampedTable = clampTable.getTable();

        for (int currentRow = 0; currentRow < imageHeight; ++currentRow)
        {
            int currentSrcOffset = sourceOffset + sourceLineSize * currentRow;
            // currentDstOffset itself serves as the row's write cursor; the next row recomputes it
            // from destStride.
            int currentDstOffset = destOffset + destStride * currentRow;

            int sourceCursor = currentSrcOffset;
            for (int destPixel = 0; destPixel < imageWidth; destPixel++)
            {
                // Bytes are signed in Java, so each one is masked with 0xFF before use. Unmasked,
                // a cb of 200 would index the tables at -56.
                byte y = source[sourceCursor++];
                byte cb = source[sourceCursor++];
                byte cr = source[sourceCursor++];

                dest[currentDstOffset++] = clampedTable[clampOffset + (y & 0xFF) + cbToBlue[cb & 0xFF]];
                dest[currentDstOffset++] = clampedTable[
                        clampOffset + (y & 0xFF) + com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.markers.FixedMath.roundShift(cbToGreen[cb & 0xFF] + crToGreen[cr & 0xFF], shift)];
                dest[currentDstOffset++] = clampedTable[clampOffset + (y & 0xFF) + crToRed[cr & 0xFF]];
                dest[currentDstOffset++] = (byte)0xFF;
            }
        }
    }

    /**
     * Scales by 65536 and rounds half up: 1.772 becomes 116130.
     */
    private static int fixedPoint(double val)
    {
        return (int)((val * (1 << shift)) + 0.5);
    }

    /**
     * Each table has one entry per byte value, with x = i - 128 as the signed chroma. For i = 0
     * the red and blue entries hold the most negative terms, and for i = 255 the most positive.
     * Green terms stay in 16.16 fixed point and only cbToGreen carries the rounding offset, so
     * convertPixels can add both and shift once.
     */
    private void buildTables()
    {
        crToRed = new int[256];
        cbToBlue = new int[256];
        crToGreen = new int[256];
        cbToGreen = new int[256];

        for (int i = 0, x = -128; i <= 255; ++i, ++x)
        {
            crToRed[i] = com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.markers.FixedMath.roundShift(fixedPoint(1.402) * x + roundOffset, shift);
            cbToBlue[i] = com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.markers.FixedMath.roundShift(fixedPoint(1.772) * x + roundOffset, shift);
            crToGreen[i] = -fixedPoint(0.71414) * x;
            cbToGreen[i] = -fixedPoint(0.34414) * x + roundOffset;
        }
    }
}
