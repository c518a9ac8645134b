package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ColorUtil;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IntArrayBuffer;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.decoding.ImageFormatException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * Utility methods for gif decoding and encoding workflows.
 */
public class GifUtils {
	/**
	 * The count of bytes per color.
	 */
	private static final int BYTES_PER_COLOR = 3;

	/**
	 * Reads the palette of an GIF image from the stream.
	 * @param stream The stream.
	 * @param paletteColorCount The count of colors in the palette.
	 * @return The palette.
	 */
	public static Palette readPalette(BlockStream stream, int paletteColorCount) {
		if (stream == null)
			throw new ArgumentNullException("stream");
		// Zero or negative counts are rejected before any allocation or read.
		if (paletteColorCount <= 0)
			throw new RasterNotSupportedException("palSize");

		// Three bytes per entry in R, G, B order, so 256 colors need 768 bytes.
		final int byteCount = BYTES_PER_COLOR * paletteColorCount;
		int[] rawPalette = com.aspose.slides.ms.core.System.Drawing.imagecodecs.IntArrayAllocator.allocate(paletteColorCount);
		byte[] colorData = new byte[byteCount];
		// A short read throws rather than yielding a partial palette.
		if (byteCount != stream.read(colorData))
			throw new ImageFormatException("Cannot load palette. Not enough bytes to read from the stream.");

		for (int index = 0; index < paletteColorCount; ++index) {
			// & 0xFF turns signed Java bytes into 0..255 channel values.
			rawPalette[index] = ColorUtil.toArgb(ColorUtil.fromRgb(colorData[index * 3 + 0] & 0xFF, colorData[index * 3 + 1] & 0xFF, colorData[index * 3 + 2] & 0xFF));
		}

		return new IntArrayBuffer(rawPalette);
	}


	/**
	 * Write the palette to the {@link BlockStream}.
	 * @param stream The stream.
	 * @param palette The palette.
	 * @throws ArgumentNullException {@code stream} and / or {@code palette} cannot be {@code null}.
	 */
	public static void writePalette(BlockStream stream, Palette palette) {
		if (stream == null)
			throw new ArgumentNullException("stream");

		if (palette == null)
			throw new ArgumentNullException("palette");

		final int[] colors = palette.getColors();
		final byte[] data = new byte[colors.length * 3];
		int i = 0;

		for (int j = 0; j < colors.length; j++) {
			// Alpha in bits 24-31 is dropped; only the low 24 bits are written.
			int color = colors[j];

			// 16,777,216 colors. 24 bit color information for each pixel.
			byte r = (byte) ((color >> 16) & 0xFF);
			byte g = (byte) ((color >> 8) & 0xFF);
			byte b = (byte) (color & 0xFF);

			data[i++] = r;
			data[i++] = g;
			data[i++] = b;
		}

		// Writes exactly three bytes per palette entry, with no padding to a power-of-two count.
		stream.write(data);
	}

	/**
	 * Reads raw bytes from the input stream.
	 * @param stream The stream container.
	 * @param count The count of bytes to read from the stream.
	 * @return The array of bytes.
	 * @throws ArgumentNullException The stream container cannot be {@code null}.
	 */
	public static byte[] readBytes(BlockStream stream, final int count) {
		if (stream == null)
			throw new ArgumentNullException("streamContainer");
		// A count of 0 returns an empty array; a negative count fails in the array allocation.
		final byte[] bytes = new byte[count];
		if (stream.read(bytes) != count)
			throw new ImageFormatException("Cannot load data. There is not enough bytes to read from stream.");
		return bytes;
	}

	/**
	 * Write sub blocks to the stream.
	 * @param data The data to write.
	 * @param stream The stream container.
	 */
	public static void writeSubBlocks(byte[] data, BlockStream stream) {
		writeSubBlocksTo(data, stream.getStream());
	}

	public static void writeSubBlocksTo(byte[] data, FontSource output) {
		// write the blocks
		if (data != null) {
			// Each sub-block carries at most 255 bytes because its length is a single byte. For
			// example, 600 bytes become blocks of 255, 255 and 90, followed by the zero
			// terminator. Null or empty data writes only the terminator.
			for (int i = 0; i < ArrayBase.wrap(data).getLength(); ) {
				int blockSize = MathHelper.min(255, ArrayBase.wrap(data).getLength() - i);
				output.writeByte((byte) blockSize);
				output.write(data, i, blockSize);
				i += blockSize;
			}
		}

		// terminates the sub-block sequence
		output.writeByte((byte) 0);
	}

	/**
	 * Reads bytes from sub blocks.
	 * @param stream the stream.
	 * @return The decoded raw bytes.
	 */
	public static byte[] readSubBlocks(BlockStream stream) {
		return readSubBlocksFrom(stream.getStream());
	}

	public static byte[] readSubBlocksFrom(FontSource input) {
		// Two passes are made. The first only sums the block lengths so the result array can be
		// allocated once at its final size; the saved position lets the second pass rewind.
		long pos = input.getPosition();
		int count = input.readByte();
		int length = 0;
		int bytesRead = 0;
		byte[] data;

		while (count != 0) {
			length += count;
			input.seek(count, 1);
			count = input.readByte();
			// Reaching the end of input inside the chain returns a one-element zero array instead
			// of throwing.
			if (count == -1) // Unexpected end of sub block.
			{
				return new byte[]{0};
			}
		}

		data = new byte[length];
		// Rewinds to the first length byte, then re-reads each length and copies its payload in
		// order.
		input.seek(pos, 0);

		while (bytesRead < length) {
			count = input.readByte();
			if (input.read(data, bytesRead, count) != count)
				throw new ImageFormatException("Cannot load application data. There is not enough bytes to read from stream.");
			bytesRead += count;
		}

		// Consumes the zero terminator so the stream ends just past the sub-block chain. This also
		// happens when the first length byte was already 0.
		input.readByte();
		return data;
	}
}
