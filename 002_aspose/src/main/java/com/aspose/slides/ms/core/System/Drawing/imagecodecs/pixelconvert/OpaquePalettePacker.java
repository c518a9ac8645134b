/*
 * Packs 3-byte red, green, blue source pixels into palette indices, several per output byte, using
 * the bit layout prepared by PackedPaletteConverter2. Each pixel becomes an ARGB colour with alpha
 * 0xFF and is looked up in the destination palette.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

class OpaquePalettePacker extends PackedPaletteConverter2
{
	/**
	 * Holds the output byte while indices are added to it. It is cleared after every write, so
	 * bits never carry into the next byte.
	 */
	private byte t;

	public OpaquePalettePacker(int sourceLineSize, int sourceStart,
		int sourceStride, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
		PixelFormat destinationPixelFormat, int destinationStart,
		Palette destinationPalette, int defaultNearestColorIndex)
	{
		super(sourceLineSize, sourceStart, sourceStride, sourcePixelFormat,
			sourceRect.copy(), destinationPixelFormat, destinationStart,
			destinationPalette, defaultNearestColorIndex);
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
			int sourcePos = so;

			for (int pixel = 0; pixel < pixelCount; pixel++)
			{

				final byte r = source[sourcePos++];
				final byte g = source[sourcePos++];
				final byte b = source[sourcePos++];

				// For r=0x12, g=0x34, b=0x56 this gives the colour 0xFF123456.
				final int c = (0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | b & 0xFF;

				int k = palette.indexOf(c);
				// If the colour is not found, or its index does not fit in destChannels bits,
				// fallbackIndex is used instead.
				if (k < 0 || k > maxIndex)
					k = fallbackIndex;

				// With 4-bit indices, firstShift is 4. Index 9 at shift 4 and then index 3 at
				// shift 0 build 0x90|0x03 = 0x93.
				t = (byte)((t & (0xFF)) | ((k << shl) & (0xFF)));
				shl -= destChannels;
				// The byte is written when it is full or at the last pixel of the line. A short
				// final byte keeps zeros in its unused low bits, and shl restarts from shift on
				// each line.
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
