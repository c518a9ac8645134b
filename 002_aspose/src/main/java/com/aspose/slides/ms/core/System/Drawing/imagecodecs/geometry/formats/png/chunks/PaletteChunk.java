/*
 * Serialises a Palette into the PLTE payload: the type code, then three bytes per colour in red,
 * green, blue order. The palette is held by reference, so any change made to it before toBytes
 * shows up in the output.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;

/**
 PLTE chunk: three bytes (red, green, blue) per palette entry.
*/
public class PaletteChunk extends Chunk
{
	/**
	 * Initializes a new instance of the <see cref="PaletteChunk"/> class.
	 * 
	 * @param palette The palette.
	 */
	public PaletteChunk(com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette palette)
	{
		ppalette = palette;
	}

	private com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette ppalette;

	public com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette getPalette()
	{
		return (ppalette);
	}

	public void setPalette(com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette value)
	{
		ppalette = value;
	}

	@Override
	protected byte[] toBytes()
	{
		// The size is 4 + 3 × getSize(), so a 16-colour palette needs 52 bytes.
		byte[] arr = new byte[4 + ppalette.getSize() * 3];
		BlockReader.writeInt((long)com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.ChunkTypes.PALETTE, arr, 0);
		int p = 4;

		for (int i = 0; i < ppalette.getSize(); i++)
		{
			// Each colour is a packed int with red in bits 16 to 23, green in bits 8 to 15 and
			// blue in bits 0 to 7. Shifting and masking pulls out each channel before the byte
			// conversion.
			int rgb = ppalette.getColors()[i];
			byte p2 = com.aspose.slides.ms.lang.TypeConverter.scaleToByte(rgb >> 16 & 0xFF, 9);
			byte p0 = com.aspose.slides.ms.lang.TypeConverter.scaleToByte(rgb >> 8 & 0xFF, 9);
			byte p1 = com.aspose.slides.ms.lang.TypeConverter.scaleToByte(rgb & 0xFF, 9);
			arr[p++] = p2;
			arr[p++] = p0;
			arr[p++] = p1;
		}

		return arr;
	}
}
