/*
 * Turns a packed RGB int into the 10-byte bKGD payload for truecolour images: the type code, then
 * red, green and blue, each in a 2-byte sample slot.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;

/**
 bKGD chunk for truecolour images: red, green and blue, each as a 2-byte sample.
*/
public class BackgroundRgbChunk extends BitState
{
	private int backgroundColor;

	public int getBackgroundColor()
	{
		return (backgroundColor);
	}

	public void setBackgroundColor(int value)
	{
		backgroundColor = value;
	}

	@Override
	protected byte[] toBytes()
	{
		byte[] arr = new byte[10];
		BlockReader.writeInt((long)com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.ChunkTypes.BACKGROUND, arr, 0);
		int rgb = getBackgroundColor();
		// Each channel is shifted down and masked to the range 0 to 255, so 0x336699 yields red
		// 0x33, green 0x66 and blue 0x99.
		int p = com.aspose.slides.ms.lang.TypeConverter.toInt(rgb >> 16 & 0xFF, 9);
		int p0 = com.aspose.slides.ms.lang.TypeConverter.toInt(rgb >> 8 & 0xFF, 9);
		int p1 = com.aspose.slides.ms.lang.TypeConverter.toInt(rgb & 0xFF, 9);
		// Each channel goes in the second byte of its 2-byte slot, at offsets 5, 7 and 9. Offsets
		// 4, 6 and 8 keep the zero the new array started with.
		arr[5] = com.aspose.slides.ms.lang.TypeConverter.scaleToByte(p, 8);
		arr[7] = com.aspose.slides.ms.lang.TypeConverter.scaleToByte(p0, 8);
		arr[9] = com.aspose.slides.ms.lang.TypeConverter.scaleToByte(p1, 8);
		return arr;
	}
}
