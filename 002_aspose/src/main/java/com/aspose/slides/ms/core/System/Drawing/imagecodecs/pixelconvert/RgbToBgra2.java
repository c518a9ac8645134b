package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * Converts pixels in RGB order to BGRA order.
 *
 */
public class RgbToBgra2 extends PixelConverter {

	/** Bytes per source pixel. */
	private static final int BYTES_PER_PIXEL = 3; // 3 bytes (24 bits)

	/**
	 * Initializes a new instance of the RgbToBgra2 class.
	 *
	 * @param srcOffset the offset.
	 * @param srcFirstPixel the first pixel.
	 * @param srcLineSize the line size.
	 * @param srcPixelFormat the pixel format.
	 * @param srcRect the source rectangle.
	 * @param destPixelFormat the pixel format of the destination image.
	 * @param numBytesPerPixel the number of bytes per pixel.
	 */
	public RgbToBgra2(int srcOffset, int srcFirstPixel, int srcLineSize, PixelFormat srcPixelFormat,
		Rectangle2 srcRect, PixelFormat destPixelFormat, int numBytesPerPixel) {
		super(srcOffset, srcFirstPixel, srcLineSize, srcPixelFormat, srcRect.getBounds(), destPixelFormat,
			numBytesPerPixel);
	}

	/**
	 * Converts the specified number of lines and stores them in the destination buffer.
	 * @param srcPixels the source pixel data.
	 * @param srcOffset the offset of the first source line.
	 * @param top not used by this converter.
	 * @param width the number of pixels per line.
	 * @param lineCount the number of lines to convert. 
	 * @param pixelBuffer the destination buffer where converted pixels will be written.
	 * @param destOffset the offset of the first destination line.
	 * @param destLineSize the size of a destination line. 
	 */
	@Override
	protected void convertPixels(byte[] srcPixels, int srcOffset, int top, int width, int lineCount,
		byte[] pixelBuffer, int destOffset, int destLineSize) {
		byte alpha = (byte)255;
		byte dataB, dataG, dataR;
		// srcPos marks the current source line start and moves by sourceLineSize after each line.
		int srcPos = srcOffset;
		int destPos = 0;

		for (int line = 0; line < lineCount; line++) {
			// Each output pixel is 4 bytes, and line n starts at destOffset + n * destLineSize.
			destPos = line * destLineSize + destOffset;

			for (int x = 0; x < width; ++x) {
				dataB = srcPixels[srcPos + x * BYTES_PER_PIXEL + 0];
				dataG = srcPixels[srcPos + x * BYTES_PER_PIXEL + 1];
				dataR = srcPixels[srcPos + x * BYTES_PER_PIXEL + 2];

				// The first and third bytes swap and an opaque alpha is appended, so [10, 20, 30]
				// becomes [30, 20, 10, 255].
				pixelBuffer[destPos++] = dataR; // R
				pixelBuffer[destPos++] = dataG; // g
				pixelBuffer[destPos++] = dataB; // b
				pixelBuffer[destPos++] = alpha; // A
			}

			srcPos += sourceLineSize;
		}
	}
}
