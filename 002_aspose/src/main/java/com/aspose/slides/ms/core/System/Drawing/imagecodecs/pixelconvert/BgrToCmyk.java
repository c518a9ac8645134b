package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/** Converts 32-bit BGR pixel data to CMYK pixel data. */
public class BgrToCmyk extends PixelConverter {

	/** Bytes per source pixel. */
	private static final int BYTES_PER_PIXEL = 4; // 4 bytes (32 bits)

	/**
	 * Initializes a new instance of the BgrToCmyk class.
	 * @param srcOffset the offset.
	 * @param srcFirstPixel the first pixel.
	 * @param srcLineSize the line size.
	 * @param pixelFormat the pixel format.
	 * @param rect the source rectangle.
	 * @param destPixelFormat the pixel format of the destination image.
	 * @param destWidth the width of the destination image.
	 */
	public BgrToCmyk(int srcOffset, int srcFirstPixel, int srcLineSize, PixelFormat pixelFormat,
		Rectangle2 rect, PixelFormat destPixelFormat, int destWidth) {
		super(srcOffset, srcFirstPixel, srcLineSize, pixelFormat, rect.getBounds(), destPixelFormat, destWidth);
	}

	/**
	 * Converts BGR formatted pixels to CMYK format.
	 * @param srcPixels the source pixel data.
	 * @param srcOffset the offset of the first source line.
	 * @param top not used by this converter.
	 * @param width the number of pixels per line.
	 * @param lineCount the number of lines to convert.
	 * @param pixelBuffer the destination byte array where CMYK pixels will be written.
	 * @param destOffset the offset of the first destination line.
	 * @param destLineSize the length in bytes of a line in the destination buffer.
	 */
	@Override
	protected void convertPixels(byte[] srcPixels, int srcOffset, int top, int width, int lineCount,
		byte[] pixelBuffer, int destOffset, int destLineSize) {
		byte dataB, dataG, dataR;
		// srcPos marks the current source line start and moves by sourceLineSize after each line.
		int srcPos = srcOffset;
		int destPos = 0;

		for (int line = 0; line < lineCount; line++) {
			destPos = line * destLineSize + destOffset;

			for (int x = 0; x < width; ++x) {
				// Source pixels are 4 bytes: B, G, R, then a fourth byte that is skipped.
				dataB = srcPixels[srcPos + x * BYTES_PER_PIXEL + 0];
				dataG = srcPixels[srcPos + x * BYTES_PER_PIXEL + 1];
				dataR = srcPixels[srcPos + x * BYTES_PER_PIXEL + 2];
				double k, c, m, y;

				// Convert RGB to CMYK
				c = 1.0 - (dataR & 0xFF) / 255.0; // cyan
				m = 1.0 - (dataG & 0xFF) / 255.0; // magenta
				y = 1.0 - (dataB & 0xFF) / 255.0; // yellow
				// k is the smallest inverted channel. The 1.0 bound never wins.
				k = MathHelper.min(MathHelper.min(MathHelper.min(1.0, c), m), y);
				// Only R = G = B = 0 reaches k = 1. The next darkest input leaves 1 - k = 1/255,
				// far above 0.001, so this branch only avoids dividing by zero.
				if (MathHelper.abs(k - 1.0) < 0.001) // pure black
				{
					c = m = y = 0;
				} else {
					// Example: red (255, 0, 0) gives c = 0, m = 1, y = 1, k = 0. Black gives c = m
					// = y = 0 and K = 255 after scaling.
					c = (c - k) / (1 - k); // c = 0 ... 1
					m = (m - k) / (1 - k); // m = 0 ... 1
					y = (y - k) / (1 - k); // y = 0 ... 1
				}

				// Convert to byte range
				int cInt = (int)(MathHelper.max(0.0, MathHelper.min(255.0, 255.0 * c)));
				// Values are clamped to 0..255 against floating-point drift, and the cast
				// truncates.
				int yInt = (int)(MathHelper.max(0.0, MathHelper.min(255.0, 255.0 * y)));
				int kInt = (int)(MathHelper.max(0.0, MathHelper.min(255.0, 255.0 * k)));
				int mInt = (int)(MathHelper.max(0.0, MathHelper.min(255.0, 255.0 * m)));

				// Written in C, M, Y, K order, 4 bytes per pixel. RgbToCmyk writes Y, M, C, K
				// instead.
				pixelBuffer[destPos++] = (byte)cInt;         // c
				pixelBuffer[destPos++] = (byte)mInt;         // m
				pixelBuffer[destPos++] = (byte)yInt;         // y
				pixelBuffer[destPos++] = (byte)kInt;         // k
			}

			srcPos += sourceLineSize;
		}
	}
}
