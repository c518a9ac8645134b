package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * Converts pixels in RGB order to RGBA order.
 *
 */
public class RgbToRgba2 extends PixelConverter {

	/** Bytes per source pixel. */
	private static final int BYTES_PER_PIXEL = 3; // 3 bytes (24 bits)

	/**
	 * Initializes a new instance of the RgbToRgba2 converter.
	 *
	 * @param srcOffset the offset.
	 * @param srcFirstPixel the first pixel.
	 * @param srcLineSize the line size.
	 * @param srcPixelFormat the pixel format.
	 * @param srcRect the source rectangle.
	 * @param destPixelFormat the pixel format of the destination image.
	 * @param numBytesPerPixel the number of bytes per pixel.
	 */
	public RgbToRgba2(int srcOffset, int srcFirstPixel, int srcLineSize, PixelFormat srcPixelFormat,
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
	 * @param pixelBuffer the destination pixel buffer where converted pixels will be written.
	 * @param destOffset the offset of the first destination line.
	 * @param destLineSize the size of a destination line. 
	 */
	@Override
	protected void convertPixels(byte[] srcPixels, int srcOffset, int top, int width, int lineCount,
		byte[] pixelBuffer, int destOffset, int destLineSize) {
		// (byte)255 has bit pattern 0xFF, which is a fully opaque alpha.
		byte alpha = (byte)255;
		byte dataB, dataG, dataR;
		int srcPos = 0;
		int destPos = 0;

		for (int line = 0; line < lineCount; line++) {
			// Destination line n starts at destOffset + n * destLineSize.
			destPos = line * destLineSize + destOffset;

			for (int x = 0; x < width; ++x) {
				// srcPos is recomputed from the line start for every pixel, so source row padding
				// is skipped.
				srcPos = srcOffset + sourceLineSize * line + x * BYTES_PER_PIXEL;

				dataB = srcPixels[srcPos + 0];
				dataG = srcPixels[srcPos + 1];
				dataR = srcPixels[srcPos + 2];

				// The three bytes keep their order and only an alpha byte is appended, so each
				// pixel grows from 3 to 4 bytes. For example, [10, 20, 30] becomes [10, 20, 30,
				// 255].
				pixelBuffer[destPos++] = dataB; // B
				pixelBuffer[destPos++] = dataG; // G
				pixelBuffer[destPos++] = dataR; // R
				pixelBuffer[destPos++] = alpha; // A
			}
		}
	}
}
