/*
 * Serialises one gamma value into the 8-byte gAMA payload: the type code at offsets 0 to 3, then
 * the value, converted through TypeConverter.scale, as a 4-byte int at offsets 4 to 7.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;

/**
 gAMA chunk.
*/
public class GammaChunk extends Chunk
{
	private int gamma;

	public int getGamma()
	{
		return (gamma);
	}

	public void setGamma(int value)
	{
		gamma = value;
	}

	@Override
	protected byte[] toBytes()
	{
		byte[] arr = new byte[8];
		BlockReader.writeInt((long)com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.ChunkTypes.GAMMA, arr, 0);
		BlockReader.writeInt(com.aspose.slides.ms.lang.TypeConverter.scale(gamma, 9), arr, 4);
		return arr;
	}
}
