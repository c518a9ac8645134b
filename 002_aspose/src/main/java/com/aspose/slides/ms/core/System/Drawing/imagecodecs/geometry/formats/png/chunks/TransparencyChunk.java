/*
 * Writes the tRNS payload: the type code, then a byte-for-byte copy of the transparency array, so
 * n bytes give 4 + n. The array must be set before toBytes.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;

/**
 tRNS chunk.
*/
public class TransparencyChunk extends Chunk
{
	private byte[] transparency;

	public byte[] getTransparency()
	{
		return (transparency);
	}

	public void setTransparency(byte[] value)
	{
		transparency = value;
	}

	@Override
	protected byte[] toBytes()
	{
		byte[] arr = new byte[4 + transparency.length];
		BlockReader.writeInt((long)com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.ChunkTypes.TRANSPARENCY, arr, 0);
		System.arraycopy(transparency, 0, arr, 4, transparency.length);
		return arr;
	}
}
