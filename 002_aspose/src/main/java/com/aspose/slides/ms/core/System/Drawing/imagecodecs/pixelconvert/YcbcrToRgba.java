/*
 * Converts 3-byte YCbCr pixels into 4-byte pixels of red, green, blue and opaque alpha using
 * fixed-point tables. The constructor fetches a clamp table from JpegState and builds four chroma
 * tables once. convertPixels then adds y to a table term for each channel and looks the sum up in
 * the clamp table. The static ycbcrTo methods compute one channel in floating point with rounding
 * and clamping, independent of the tables.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

public class YcbcrToRgba extends PixelConverter
{
	private static final int shift = 16;
	private static final int roundOffset = (1 << (shift - 1));

	private final com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.TableSource clampTable;

	private int[] crToRed;
	private int[] cbToBlue;
	private int[] crToGreen;
	private int[] cbToGreen;

	public YcbcrToRgba(int sourceLineSize, int destLineSize, int sourceOffset, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat sourcePixelLayout, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2 sourceFrame, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat destinationPixelLayout, int destinationLastBitIndex)
	{
		super(sourceLineSize, destLineSize, sourceOffset, sourcePixelLayout, sourceFrame.copy(), destinationPixelLayout, destinationLastBitIndex);
		clampTable = com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.states.JpegState.getTableSource();
		// convertPixels indexes these tables, so they are built here, before any conversion.
		buildTables();
	}

	@Override
	protected void convertPixels(byte[] source, int sourceOffset, int sourceY, int imageWidth, int imageHeight, byte[] dest, int destOffset, int destStride)
	{
		int clampOffset = clampTable.getOffset();
		byte[] clampedTable = clampTable.getTable();

		// Each pixel sits in row pixel / imageWidth: 3 bytes each from sourceOffset, rows
		// sourceLineSize apart, written as 4 bytes each from destOffset, rows destStride apart.
		for (int pixel = 0; pixel < imageWidth * imageHeight; pixel++)
		{
			// When imageWidth or imageHeight is 0 the loop bound is 0, so the division by
			// imageWidth is never reached.
			int sourcePos = sourceOffset + sourceLineSize * (pixel / imageWidth) + 3 * (pixel % imageWidth);
			int destinationPos = destOffset + destStride * (pixel / imageWidth) + 4 * (pixel % imageWidth);
			short y = (short)(source[sourcePos] & 0xFF);
			short cb = (short)(source[sourcePos + 1] & 0xFF);
			short cr = (short)(source[sourcePos + 2] & 0xFF);

			// Red needs only cr and blue only cb. Green first shifts the sum of its two 16.16
			// terms back to whole units, so the rounding offset held in cbToGreen is applied once.
			dest[destinationPos++] = clampedTable[clampOffset + (y) + crToRed[cr]];
			dest[destinationPos++] = clampedTable[
					clampOffset + (y) + com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.markers.FixedMath.roundShift(cbToGreen[cb] + crToGreen[cr], shift)];
			dest[destinationPos++] = clampedTable[clampOffset + (y) + cbToBlue[cb]];
			dest[destinationPos++] = (byte)0xFF;
		}
	}

	public static byte ycbcrToRed(byte y, byte cb, byte cr)
	{
		// For example, y = 100 with cr = 200 gives 100 + 1.402 * 72 = 200.944, which rounds to
		// 201. y = 0 with cr = 0 gives -179.456, which clamps to 0.
		float f = (y & 0xFF) + 1.402f * ((cr & 0xFF) - 128);
		return (byte)(0xFF & (f < 0 ? 0 : (f > 255 ? 255 : (int)(f + 0.5f))));
	}

	public static byte ycbcrToGreen(byte y, byte cb, byte cr)
	{
		float f = (y & 0xFF) - 0.34414f * ((cb & 0xFF) - 128) - 0.71414f * ((cr & 0xFF) - 128);
		return (byte)(0xFF & (f < 0 ? 0 : (f > 255 ? 255 : (int)(f + 0.5f))));
	}

	public static byte ycbcrToBlue(byte y, byte cb, byte cr)
	{
		float f = (y & 0xFF) + 1.772f * ((cb & 0xFF) - 128);
		return (byte)(0xFF & (f < 0 ? 0 : (f > 255 ? 255 : (int)(f + 0.5f))));
	}

	private static int fixedPoint(double val)
	{
		// Scales by 65536 and rounds half up: 0.71414 becomes 46802.
		return (int)((val * (1 << shift)) + 0.5);
	}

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
