/*
 * Builds the bKGD payload for a greyscale image: the background type code and then one gray
 * sample, in a fixed 6-byte array whose first 4 bytes hold the type code.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;

/**
 bKGD chunk for greyscale images: a 2-byte gray level.
*/
public class BackgroundGrayChunk extends BitState
{
	private int grayLevel;

	public int getGrayLevel()
	{
		return (grayLevel);
	}

	public void setGrayLevel(int value)
	{
		grayLevel = value;
	}

	@Override
	protected byte[] toBytes()
	{
		byte[] arr = new byte[6];
		BlockReader.writeInt((long)com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.ChunkTypes.BACKGROUND, arr, 0);
		// BlockReader.writeShort puts the gray level in bytes 4 and 5.
		BlockReader.writeShort(grayLevel, arr, 4);
		return arr;
	}
}
