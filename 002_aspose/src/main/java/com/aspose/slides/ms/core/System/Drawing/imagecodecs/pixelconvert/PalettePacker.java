/*
 * Packs source pixels, read as blue, green, red and alpha, into palette indices several per byte,
 * using the layout from PackedPaletteConverter2. Each pixel's start steps by bytesPerPixel6 from
 * the line start. The source alpha is kept in the colour looked up.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

public class PalettePacker extends PackedPaletteConverter2
{
	/**
	 * Holds the output byte while indices are added to it. It is reset to zero after each write.
	 */
	private byte t;

	public PalettePacker(int sourceLineSize, int sourceStart,
		int sourceStride, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
		PixelFormat destinationPixelFormat, int destinationStart,
		Palette destinationPalette, int defaultIndex)
	{
		super(sourceLineSize, sourceStart, sourceStride, sourcePixelFormat,
			sourceRect.copy(), destinationPixelFormat, destinationStart,
			destinationPalette, defaultIndex);
	}

	@Override
	protected void packPixels(byte[] source, int sourceLine,
		int sourceOffset, int pixelCount, int lineCount, byte[] result,
		int resultOffset, int resultStride, int shift)
	{
		for (int line = 0; line < lineCount; line++)
		{
			final int so = sourceLine + line * (sourceLineSize), ro =
				line * (resultStride) + resultOffset;
			int destIndex = ro;
			int shl = shift;
			for (int pixel = 0; pixel < pixelCount; pixel++)
			{
				int sourcePos =
					((pixel * (bytesPerPixel6)) + so);

				final byte b = source[sourcePos++];
				final byte g = source[sourcePos++];
				final byte r = source[sourcePos++];
				final byte a = source[sourcePos];

				// For b=0x56, g=0x34, r=0x12 and a=0x80 this builds 0x80123456.
				final int c = (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | b & 0xFF;

				int k = palette.indexOf(c);
				// If the colour is not found, or its index exceeds what destChannels bits can
				// hold, fallbackIndex is used.
				if (k < 0 || k > maxIndex)
					k = fallbackIndex;

				// With 2-bit indices, firstShift is 6. Indices 3, 1, 0 and 2 at shifts 6, 4, 2 and
				// 0 give 0xC0|0x10|0x00|0x02 = 0xD2, which is written once shl drops to -2.
				t =
					(byte)((t & (0xFF)) | ((k << shl) & (0xFF)));
				shl -= destChannels;
				// The last pixel of every line forces a write, so a partly filled byte is never
				// merged with the next line.
				if ((shl < 0) || (pixel + 1 == pixelCount))
				{
					shl = firstShift;
					result[destIndex++] = t;
					t = 0;
				}
			}
		}
	}
}
