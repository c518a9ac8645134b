package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.ImageProcessingException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.text.EncodingHolder;

/**
 * GIF header information.
 */
public class GifHeader {
	/**
	 * The signature and version header length.
	 */
	private static final int HEADER_LENGTH = 6;
	/**
	 * The length of bytes describing the logical screen descriptor.
	 */
	private static final int DESCRIPTOR_LENGTH = 7;
	/**
	 * The "GIF" signature.
	 */
	private final byte[] signature;
	/**
	 * Current version of the format.
	 */
	private final byte[] version;
	/**
	 * Width in pixels of the logical screen where images will be rendered.
	 */
	private int width;
	/**
	 * Height in pixels of the logical screen where images will be rendered.
	 */
	private int height;
	/**
	 * Packed byte.
	 * <br>Bit 7: Global Color Table.
	 * <br>Bit 4-6: Color Resolution.
	 * <br>Bit 3: Sort Flag to Global Color Table.
	 * <br>Bit 0-2: Size of Global Color Table.
	 */
	private byte packedFlags;
	/**
	 * Index at the Global Color Table for the Background Color.
	 * The Background Color is the color used for those pixels on the screen
	 * that are not covered by an image.
	 */
	private byte backgroundColorIndex;
	/**
	 * Factor used to compute an approximation of the aspect ratio of the pixel in the original image.
	 * <p>If the value of the field is not 0, this approximation of the aspect ratio is computed based
	 * on the formula:
	 * <br>Aspect Ratio = (Pixel Aspect Ratio + 15) / 64
	 * <br>The Pixel Aspect Ratio is defined to be the quotient of the pixel's width over its height.
	 * <p>The value range in this field allows specifying aspect ratios from 4:1 to 1:4 in increments of 1/64th.
	 */
	private byte aspectRatio;

	/**
	 * Set by every setter only when the stored value actually changes. The constructors leave it
	 * false, so a header just returned by read reports unmodified, and write clears it again.
	 */
	private boolean modified;

	/**
	 * Initializes a new instance of the {@link GifHeader} class.
	 *
	 * @param width                The width.
	 * @param height               The height.
	 * @param packedFlags          The packed byte.
	 * @param backgroundColorIndex The background color index.
	 * @param aspectRatio          The aspect ratio.
	 */
	public GifHeader(int width, int height, byte packedFlags, byte backgroundColorIndex, byte aspectRatio) {
		// Uses the same six signature-and-version bytes that read checks for, taking the 0x39
		// choice at index 4.
		this(new byte[]{0x47, 0x49, 0x46, 0x38, 0x39, 0x61}, width, height, packedFlags, backgroundColorIndex, aspectRatio);
	}

	/**
	 * Initializes a new instance of the {@link GifHeader} class.
	 *
	 * @param formatVersion        Format version string
	 * @param width                The width.
	 * @param height               The height.
	 * @param packedFlags          The packed byte.
	 * @param backgroundColorIndex The background color index.
	 * @param aspectRatio          The aspect ratio.
	 * @throws ArgumentOutOfRangeException When {@code formatVersion} length is not equal to 6.
	 */
	public GifHeader(byte[] formatVersion, int width, int height, byte packedFlags, byte backgroundColorIndex, byte aspectRatio) {
		if (formatVersion == null)
			throw new ArgumentNullException("formatVersion");
		// Exactly HEADER_LENGTH bytes are required because the copies below split them into two
		// fixed 3-byte halves.
		if (formatVersion.length != HEADER_LENGTH)
			throw new ArgumentOutOfRangeException("formatVersion", "Expected exactly 6 bytes.");
		signature = new byte[3];
		version = new byte[3];
		// Bytes 0-2 go into signature and bytes 3-5 into version. Both fields are freshly
		// allocated arrays, so the caller's array is not kept.
		ArrayBase.copyArray(ArrayBase.wrap(formatVersion), ArrayBase.wrap(signature), signature.length);
		ArrayBase.copyArray(ArrayBase.wrap(formatVersion), signature.length, ArrayBase.wrap(version), 0, version.length);
		this.width = width;
		this.height = height;
		this.packedFlags = packedFlags;
		this.backgroundColorIndex = backgroundColorIndex;
		this.aspectRatio = aspectRatio;
	}

	/**
	 * The {@link GifHeader} was changed since loading.
	 * @return The modified flag.
	 */
	public boolean isModified() {
		return modified;
	}

	/**
	 * Index at the Global Color Table for the Background Color.
	 * The Background Color is the color used for those pixels on the screen
	 * that are not covered by an image.
	 * Possible values:
	 * <br>{@code 0 .. color table size}.
	 * @return The background color index.
	 */
	public byte getBackgroundColorIndex() {
		return backgroundColorIndex;
	}

	/**
	 * Index at the Global Color Table for the Background Color.
	 * The Background Color is the color used for those pixels on the screen
	 * that are not covered by an image.
	 * Possible values:
	 * <br>{@code 0 .. color table size}.
	 * @param value The backgroundColorIndex.
	 */
	public void setBackgroundColorIndex(final byte value) {
		// Only a real change marks the header modified. Assigning the current value leaves
		// isModified untouched; the other setters follow the same rule.
		if (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(value), 6) != com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(backgroundColorIndex), 6)) {
			backgroundColorIndex = value;
			modified = true;
		}
	}

	/**
	 * Gets the "GIF" signature.
	 * @return The gif signature.
	 */
	public String getSignature() {
		return EncodingHolder.getEncoding().getString(signature, 0, signature.length);
	}


	/**
	 * Gets the current version of the format.
	 * @return The version.
	 */
	public String getVersion() {
		return EncodingHolder.getEncoding().getString(version, 0, version.length);
	}


	/**
	 * Width in pixels of the logical screen where images will be rendered.
	 * @return The width.
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Width in pixels of the logical screen where images will be rendered.
	 * @param value The width.
	 */

	public void setWidth(final int value) {
		// Width is not range checked here. Read supplies it from an unsigned 16-bit field, so
		// loaded values are 0..65535.
		if (com.aspose.slides.ms.lang.TypeConverter.toInt(Integer.valueOf(value), 8) != com.aspose.slides.ms.lang.TypeConverter.toInt(Integer.valueOf(width), 8)) {
			width = value;
			modified = true;
		}
	}

	/**
	 * Gets Height in pixels of the logical screen where images will be rendered.
	 * @return The height.
	 */

	public int getHeight() {
		return height;
	}

	/**
	 * Height in pixels of the logical screen where images will be rendered.
	 * @param value The height.
	 */
	public void setHeight(final int value) {
		if (com.aspose.slides.ms.lang.TypeConverter.toInt(Integer.valueOf(value), 8) != com.aspose.slides.ms.lang.TypeConverter.toInt(Integer.valueOf(height), 8)) {
			height = value;
			modified = true;
		}
	}

	/**
	 * Factor used to compute an approximation of the aspect ratio of the pixel in the original image.
	 * <p>If the value of the field is not 0, this approximation of the aspect ratio is computed based
	 * on the formula:
	 * <br>Aspect Ratio = (Pixel Aspect Ratio + 15) / 64
	 * <br>The Pixel Aspect Ratio is defined to be the quotient of the pixel's width over its height.
	 * <p>The value range in this field allows specifying aspect ratios from 4:1 to 1:4 in increments of 1/64th.
	 * @return The aspect ratio.
	 */

	public byte getAspectRatio() {
		return aspectRatio;
	}

	/**
	 * Factor used to compute an approximation of the aspect ratio of the pixel in the original image.
	 * <p>If the value of the field is not 0, this approximation of the aspect ratio is computed based
	 * on the formula:
	 * <br>Aspect Ratio = (Pixel Aspect Ratio + 15) / 64
	 * <br>The Pixel Aspect Ratio is defined to be the quotient of the pixel's width over its height.
	 * <p>The value range in this field allows specifying aspect ratios from 4:1 to 1:4 in increments of 1/64th.
	 * @param value The aspect ratio.
	 */

	public void setAspectRatio(final byte value) {
		if (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(aspectRatio), 6) != com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(value), 6)) {
			aspectRatio = value;
			modified = true;
		}
	}

	/**
	 * Gets a value indicating whether a Global Color Table is present.
	 * @return {@code true} if the Global Color Table is present.
	 */

	public boolean hasGlobalColorTable() {
		// Bit 7 of the packed byte.
		return (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(packedFlags), 6) & 0x80) != 0;
	}

	/**
	 * Global Color Table Flag. {@code true} if Color Table follows Logical Screen Descriptor.
	 * @param value the global color table.
	 */

	public void setGlobalColorTable(final boolean value) {
		if (value != hasGlobalColorTable()) {
			// Setting ORs in bit 7; clearing masks with 0x7F so the other packed fields survive.
			if (value)
				packedFlags = (byte) (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(packedFlags, 6) | 0x80);
			else
				packedFlags = (byte) (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(packedFlags, 6) & 0x7F);
			modified = true;
		}
	}

	/**
	 * Gets a value indicating whether this instance is sorted.
	 */
	public boolean isSorted() {
		// Bit 3 of the packed byte.
		return (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(packedFlags), 6) & 0x08) != 0;
	}

	/**
	 * Sort Flag. {@code true} means that the Global Color Table is sorted, in order of decreasing importance.
	 */
	public void setSorted(final boolean value) {
		if (value != isSorted()) {
			// 0xF7 clears only bit 3, leaving the table flag, resolution and size bits intact.
			if (value)
				packedFlags = (byte) (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(packedFlags, 6) | 0x08);
			else
				packedFlags = (byte) (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(packedFlags, 6) & 0xF7);
			modified = true;
		}
	}

	/**
	 * Specifies how many bits per color are available for the original image, minus 1.
	 * <p>This value represents the size of the entire palette from which the colors in the graphic were
	 * selected, not the number of colors actually used in the graphic.
	 * @return The color resolution.
	 */

	public byte getColorResolution() {
		// Bits 4-6 shifted down to 0..7. For example, packed 0xF7 gives (0x70 >> 4) = 7.
		return com.aspose.slides.ms.lang.TypeConverter.toByte((com.aspose.slides.ms.lang.TypeConverter.byteValueOf(packedFlags, 6) & 0x70) >> 4, 9);
	}

	/**
	 * Specifies how many bits per color are available for the original image, minus 1.
	 * <p>This value represents the size of the entire palette from which the colors in the graphic were
	 * selected, not the number of colors actually used in the graphic.
	 * @param value The color resolution.
	 */

	public void setColorResolution(final byte value) {
		if (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(value), 6) != com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(getColorResolution()), 6)) {
			// Bits 4-6 are cleared before the new value is ORed in; otherwise the old and new bits
			// would merge.
			packedFlags = (byte) (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(packedFlags, 6) & 0x8F);
			// Only the low three bits of value are stored, so 9 is kept as 1.
			packedFlags = (byte) (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(packedFlags, 6) | com.aspose.slides.ms.lang.TypeConverter.byteValueOf(com.aspose.slides.ms.lang.TypeConverter.toByte((com.aspose.slides.ms.lang.TypeConverter.byteValueOf(value, 6) & 0x07) << 4, 9), 6));
			modified = true;
		}
	}

	/**
	 * Gets the number of entries in the Global Color Table.
	 */

	public int getGlobalColorTableSize() {
		// A size field n in bits 0-2 means 2^(n+1) entries: 0 gives 2, 7 gives 256.
		return 2 << (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(packedFlags, 6) & 0x07);
	}

	/**
	 * Sets the number of entries in the Global Color Table.
	 */

	public void setGlobalColorTableSize(int value) {
		if (value != getGlobalColorTableSize()) {
			byte sz = 0;
			// Stores floor(log2(value)) - 1 so powers of two round-trip. 256 halves six times to
			// 2, giving 7, and 2 << 7 = 256. Other values round down: 200 gives 6, read back as
			// 128. Values below 4 give 0, read back as 2.
			while (value > 3) {
				value >>= 1;
				sz++;
			}

			// Bits 0-2 are cleared before the new size is ORed in, keeping the other flags.
			packedFlags = (byte) (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(packedFlags, 6) & 0xF8);
			packedFlags = (byte) (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(packedFlags, 6) | com.aspose.slides.ms.lang.TypeConverter.byteValueOf(sz, 6));

			modified = true;
		}
	}

	/**
	 * Builds the packed fields byte of the logical screen descriptor.
	 */
	public static byte encodePackedFields(int globalColorTableSizeMinusOne, boolean hasGlobalColorTable, boolean isSorted, byte colorResolution) {
		byte sz = 0;
		// Same halving loop as setGlobalColorTableSize. The result lands in bits 0-2, which the
		// other fields never touch.
		while (globalColorTableSizeMinusOne > 3) {
			globalColorTableSizeMinusOne >>= 1;
			sz++;
		}

		byte packedFields = sz;
		if (isSorted)
			packedFields = (byte) (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(packedFields, 6) | 8);

		// Checked before the shift so the resolution cannot spill past bits 4-6.
		if (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(colorResolution, 6) > 7)
			throw new ArgumentOutOfRangeException("colorResolution", "The color resolution must be in 0-7 range.");

		packedFields = (byte) (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(packedFields, 6) | com.aspose.slides.ms.lang.TypeConverter.byteValueOf(com.aspose.slides.ms.lang.TypeConverter.toByte(com.aspose.slides.ms.lang.TypeConverter.byteValueOf(colorResolution, 6) << 4, 9), 6));

		if (hasGlobalColorTable)
			packedFields = (byte) (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(packedFields, 6) | 0x80);

		return packedFields;
	}

	/**
	 * Writes the header to the stream.
	 * @param stream The {@link BlockStream} stream.
	 * @throws ArgumentNullException The {@code stream} cannot be null.
	 */
	public void write(BlockStream stream) {
		if (stream == null)
			throw new ArgumentNullException("stream");
		// Always rewinds to position 0, so the header is written at the start of the stream
		// whatever the current position.
		stream.seek(0L);
		stream.write(signature);
		stream.write(version);
		stream.write(ByteConverter.uint16ToBytes(width));
		stream.write(ByteConverter.uint16ToBytes(height));
		stream.writeByte(packedFlags);
		stream.writeByte(backgroundColorIndex);
		stream.writeByte(aspectRatio);
		// After writing, the stored state matches the stream again.
		modified = false;
	}

	/**
	 * Reads the header from the stream in the current position.
	 * You should position the stream at the start of it.
	 * @param stream the {@link BlockStream}.
	 * @param silent if set to {@code true}, {@code null} is returned instead of throwing on invalid data.
	 * @return The header, or {@code null} when the data is an incorrect/incomplete header.
	 */
	public static GifHeader read(BlockStream stream, boolean silent) {

		GifHeader header = null;

		final byte[] formatVersionBytes = new byte[HEADER_LENGTH];
		int readBytes = stream.read(formatVersionBytes);
		// On a short read this returns null when silent; otherwise the exception reports the
		// expected and loaded byte counts.
		if (readBytes == formatVersionBytes.length) {
			// Bytes 0-3 and 5 must match exactly, and index 4 accepts either 0x39 or 0x37.
			// Anything else is treated as an unsupported version.
			if (com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(formatVersionBytes[0]), 6) == 0x47 &&
					com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(formatVersionBytes[1]), 6) == 0x49 &&
					com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(formatVersionBytes[2]), 6) == 0x46 &&
					com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(formatVersionBytes[3]), 6) == 0x38 &&
					(com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(formatVersionBytes[4]), 6) == 0x39 || com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(formatVersionBytes[4]), 6) == 0x37) &&
					com.aspose.slides.ms.lang.TypeConverter.byteValueOf(Byte.valueOf(formatVersionBytes[5]), 6) == 0x61) {
				final byte[] logicalScreenDescriptor = new byte[DESCRIPTOR_LENGTH];
				readBytes = stream.read(logicalScreenDescriptor);
				if (readBytes == logicalScreenDescriptor.length) {
					// Width and height are unsigned 16-bit values at offsets 0 and 2. Packed
					// flags, background index and aspect ratio follow at offsets 4, 5 and 6.
					final int width = ByteConverter.toUInt16(logicalScreenDescriptor, 0);
					final int height = ByteConverter.toUInt16(logicalScreenDescriptor, 2);
					final byte packedByte = logicalScreenDescriptor[4];
					final byte backgroundColorIndex = logicalScreenDescriptor[5];
					final byte aspectRatio = logicalScreenDescriptor[6];
					// The validated six bytes go to the constructor, which splits them into
					// signature and version.
					header = new GifHeader(formatVersionBytes, width, height, packedByte, backgroundColorIndex, aspectRatio);
				} else if (!silent) {
					throw new ImageProcessingException(StringHelper.format("Cannot deserialize dat from stream. There is not enough bytes to read from. Expected: {0} bytes but loaded: {1} bytes", com.aspose.slides.ms.lang.TypeConverter.box((logicalScreenDescriptor.length)), com.aspose.slides.ms.lang.TypeConverter.box(readBytes)));
				}
			} else if (!silent) {
				throw new ImageProcessingException("The GIF version is not supported.");
			}
		} else if (!silent)
			throw new ImageProcessingException(StringHelper.format("Cannot deserialize data from stream. There is not enough bytes to read from. Expected: {0} bytes but loaded: {1} bytes", com.aspose.slides.ms.lang.TypeConverter.box(formatVersionBytes.length), com.aspose.slides.ms.lang.TypeConverter.box(readBytes)));

		// Null only in silent mode. The stream is left past whatever bytes were consumed.
		return header;
	}
}
