/*
 * Base for converters that write palette indices packed several per destination byte. The
 * constructor derives the bit layout, treating destChannels as the number of bits per index.
 * convertPixels computes the starting bit shift from sourceOffset and hands each block to a
 * subclass's packPixels.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

public abstract class PackedPaletteConverter2 extends PixelConverter
{
	protected final Palette palette;
	protected final int firstShift;
	protected final int pixelsPerByte;
	protected final int componentCount;
	protected final int maxIndex;
	protected final int fallbackIndex;
	protected final int bytesPerPixel6;

	protected PackedPaletteConverter2(int sourceLineSize, int sourceStart,
		int sourceStride, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
		PixelFormat destinationPixelFormat, int destinationStart,
		Palette destinationPalette, int defaultNearestColorIndex)
	{
		super(sourceLineSize, sourceStart, sourceStride, sourcePixelFormat,
			sourceRect.copy(), destinationPixelFormat, destinationStart);

		// A palette is required only when destChannels is 8 or less. In that case a null palette
		// throws ArgumentNullException.
		if (destChannels <= 8)
		{
			if (destinationPalette == null)
			{
				throw new ArgumentNullException("destinationPalette");
			}
		}

		this.palette = destinationPalette;
		// For 4-bit indices this gives maxIndex 15, pixelsPerByte 2 and firstShift 4, so the first
		// pixel fills the high nibble. For 1-bit indices the values are 1, 8 and 7.
		this.maxIndex = (int) MathHelper.pow(2.0, destChannels)
			- 1;
		this.fallbackIndex = defaultNearestColorIndex;
		this.pixelsPerByte = 8 / destChannels;
		this.componentCount = sourceChannels / destChannels;
		// Source bytes per pixel, derived from sourceChannels in bits; for example, 32 gives 4.
		this.bytesPerPixel6 = sourceChannels / 8;
		this.firstShift = 8 - destChannels;
	}

	@Override
	protected void convertPixels(byte[] source, int sourceLine,
		int sourceOffset, int pixelCount, int lineCount, byte[] result,
		int resultOffset, int resultStride)
	{

		// The shift places the first pixel at its slot inside the byte. With 4-bit indices,
		// sourceChannels 32 and sourceOffset 32, (32/32)%2=1 gives (2-1-1)*4 = 0, the low nibble.
		// A sourceOffset of 0 gives a shift of 4, the high nibble.
		packPixels(source, sourceLine, sourceOffset, pixelCount, lineCount,
			result, resultOffset, resultStride,
			(pixelsPerByte
				- ((sourceOffset / sourceChannels) % pixelsPerByte) - 1)
				* destChannels);
	}

	protected abstract void packPixels(byte[] source, int sourceLine,
		int sourceOffset, int pixelCount, int lineCount, byte[] result,
		int resultOffset, int resultStride, int xShift);
}
