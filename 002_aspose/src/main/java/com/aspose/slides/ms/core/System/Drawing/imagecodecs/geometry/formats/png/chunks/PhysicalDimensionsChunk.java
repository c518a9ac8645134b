/*
 * Writes the 13-byte pHYs payload: the type code, pixels per unit on X and Y as 4-byte values at
 * offsets 4 and 8, and the unit specifier as one byte at offset 12.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;

/**
 pHYs chunk: pixels per unit on the X and Y axes and the unit specifier.
*/
public class PhysicalDimensionsChunk extends Chunk
{
	private int pixelsPerUnitX;

	public int getPixelsPerUnitX()
	{
		return (pixelsPerUnitX);
	}

	public void setPixelsPerUnitX(int value)
	{
		pixelsPerUnitX = value;
	}

	private int pixelsPerUnitY;

	public int getPixelsPerUnitY()
	{
		return (pixelsPerUnitY);
	}

	public void setPixelsPerUnitY(int value)
	{
		pixelsPerUnitY = value;
	}

	private int unitSpecifier;

	public int getUnitSpecifier()
	{
		return (unitSpecifier);
	}

	public void setUnitSpecifier(int value)
	{
		unitSpecifier = value;
	}

	@Override
	protected byte[] toBytes()
	{
		byte[] arr = new byte[13];
		BlockReader.writeInt((long)com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.ChunkTypes.PHYSICAL_DIMENSIONS, arr, 0);
		// Both densities pass through TypeConverter.scale. The unit goes through scaleToByte, so
		// only one byte of the unit specifier reaches the output.
		BlockReader.writeInt(com.aspose.slides.ms.lang.TypeConverter.scale(pixelsPerUnitX, 9), arr, 4);
		BlockReader.writeInt(com.aspose.slides.ms.lang.TypeConverter.scale(pixelsPerUnitY, 9), arr, 8);
		arr[12] = com.aspose.slides.ms.lang.TypeConverter.scaleToByte(unitSpecifier, 9);
		return arr;
	}
}
