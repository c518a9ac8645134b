/*
 * Builds the bKGD payload for an indexed-colour image: the background type code and then one
 * palette index byte, 5 bytes in all.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;

/**
 bKGD chunk for indexed-colour images: one palette index byte.
*/
public class BackgroundPaletteChunk extends BitState
{
	private int paletteIndex;

	public int getPaletteIndex()
	{
		return (paletteIndex);
	}

	public void setPaletteIndex(int value)
	{
		paletteIndex = value;
	}

	@Override
	protected byte[] toBytes()
	{
		byte[] arr = new byte[5];
		BlockReader.writeInt((long)com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.ChunkTypes.BACKGROUND, arr, 0);
		// The int index passes through TypeConverter.scaleToByte into a single byte, so only one
		// byte of it reaches the output.
		arr[4] = com.aspose.slides.ms.lang.TypeConverter.scaleToByte(paletteIndex, 9);
		return arr;
	}
}
