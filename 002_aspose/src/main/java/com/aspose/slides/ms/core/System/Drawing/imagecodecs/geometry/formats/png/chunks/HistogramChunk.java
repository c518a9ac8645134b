/*
 * Writes the hIST payload: the type code, then one 2-byte value per frequency, so n frequencies
 * give 4 + 2n bytes, and 256 entries give 516.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;

/**
 hIST chunk: a 2-byte frequency per entry.
*/
public class HistogramChunk extends Chunk
{
	private int[] frequencies;

	public int[] getFrequencies()
	{
		return (frequencies);
	}

	public void setFrequencies(int[] value)
	{
		frequencies = value;
	}

	@Override
	protected byte[] toBytes()
	{
		byte[] arr = new byte[4 + 2 * frequencies.length];
		BlockReader.writeInt((long)com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.ChunkTypes.HISTOGRAM, arr, 0);
		int p = 4;

		// Entry i lands at offset 4 + 2i. An empty array yields the 4-byte type code alone.
		for (int i = 0; i < frequencies.length; i++, p += 2)
		{
			BlockReader.writeShort(frequencies[i], arr, p);
		}

		return arr;
	}
}
