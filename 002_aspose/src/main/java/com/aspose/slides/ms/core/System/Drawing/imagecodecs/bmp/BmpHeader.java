/*
 * Holds the fields of a bitmap info header, parses them from an image input stream, and writes the
 * 40-byte form back. The reading constructor picks a layout from the leading size field: 12 goes
 * to readCoreData, 40 goes to readInfoData, 108 or 124 goes to readV4V5Data, and any other size
 * throws. Each reader sets pixelFormat to a numeric code chosen from bitCount and compression. In
 * most branches it also passes a byte count to readPixelData, which checks it against the stream
 * and fills pixelData. The no-argument constructor gives defaults that BmpWriter overwrites before
 * calling writeHeader.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.bmp;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

class BmpHeader {
	public long headerSize;
	public int width;
	public int height;
	public int planes;
	public int bitCount;
	public long compression;
	public long imageSize;
	public int xPixelsPerMeter;
	public int yPixelsPerMeter;
	public long colorsUsed;
	public long colorsImportant;
	public int redMask;
	public int greenMask;
	public int blueMask;
	public int alphaMask;
	public long colorSpaceType;
	public int redEndpointX;
	public int redEndpointY;
	public int redEndpointZ;
	public int greenEndpointX;
	public int greenEndpointY;
	public int greenEndpointZ;
	public int blueEndpointX;
	public int blueEndpointY;
	public int blueEndpointZ;
	public long gammaRed;
	public long gammaGreen;
	public long gammaBlue;
	public boolean topDown;
	public byte[] pixelData;
	public int paletteSize;

	/**
	 * Set only when a 124-byte header is read; otherwise both stay 0.
	 */
	int profileOffset = 0;
	int profileSize = 0;

	public int pixelFormat;

	/**
	 * The defaults describe a 40-byte header with one plane, matching the fixed layout that
	 * writeHeader emits.
	 */
	public BmpHeader() {
		headerSize = 40;
		width = 0;
		height = 0;
		topDown = true;
		planes = 1;
		bitCount = 0;
		paletteSize = 0;
		compression = 0;
		imageSize = 0;
		xPixelsPerMeter = 0;
		yPixelsPerMeter = 0;
		colorsUsed = 0;
		colorsImportant = 0;
	}

	/**
	 * The stream must be positioned at the size field, and each read advances it, so the order of
	 * the reads below must not change; imageData.fileSize sizes the pixel read.
	 */
	public BmpHeader(ImageInputStream stream, ImageData imageData)
			throws IOException {
		headerSize = stream.readInt();

		// A 12-byte header stores width and height in 2 bytes each; every other size uses 4 bytes.
		if (headerSize == 12) {
			width = stream.readShort();
			height = stream.readShort();
		} else {
			width = stream.readInt();
			height = stream.readInt();
		}

		// A negative height clears topDown and is stored as its absolute value.
		if (height > 0) {
			topDown = true;
		} else {
			topDown = false;
			height = -height;
		}

		planes = stream.readShort();
		bitCount = stream.readShort();

		// For example, bitCount 8 gives 256 and bitCount 24 gives 16777216.
		paletteSize = 1 << bitCount;
		if (headerSize == 12) {
			readCoreData(stream, imageData);
		} else {
			// These six fields (24 bytes) complete the 40 bytes shared by the info, V4 and V5
			// layouts.
			compression = stream.readUnsignedInt();
			imageSize = stream.readUnsignedInt();
			xPixelsPerMeter = stream.readInt();
			yPixelsPerMeter = stream.readInt();

			colorsUsed = stream.readUnsignedInt();
			colorsImportant = stream.readUnsignedInt();

			if (headerSize == 40) {
				readInfoData(stream, imageData);
			} else if (headerSize == 108 || headerSize == 124) {
				readV4V5Data(stream, imageData);
			} else {
				throw new RuntimeException("Invalid length of data");
			}
		}
	}

	/**
	 * A bitCount other than 1, 4, 8 or 24 leaves pixelFormat unchanged.
	 */
	private void readCoreData(ImageInputStream stream, ImageData imageData)
			throws IOException {
		if (bitCount == 1)
			pixelFormat = 0;
		else if (bitCount == 4)
			pixelFormat = 1;
		else if (bitCount == 8)
			pixelFormat = 2;
		else if (bitCount == 24)
			pixelFormat = 3;

		// palette entries of a 12-byte header are 3 bytes each
		int pixelsLength = (int) ((imageData.fileSize - 14 - headerSize) / 3) * 3;
		// For a fileSize of 1000 this is (1000 − 14 − 12) / 3 * 3 = 972 bytes; the 14 matches the
		// file header that BmpWriter.writeFileHeader emits.
		readPixelData(stream, pixelsLength);
	}

	/**
	 * A negative length throws RuntimeException. When length() is known (not −1), a count larger
	 * than the bytes remaining throws EOFException before the array is allocated. Otherwise
	 * readFully reports any short read.
	 */
	private void readPixelData(ImageInputStream stream, int length)
			throws IOException {
		if (length < 0) {
			throw new RuntimeException("Invalid length of data");
		}
		long streamLength = stream.length();
		if (streamLength >= 0
				&& length > streamLength - stream.getStreamPosition()) {
			throw new java.io.EOFException();
		}
		pixelData = new byte[length];
		stream.readFully(pixelData, 0, length);
	}

	/**
	 * Compression 0–2 reads the rest of the file, 3 reads three masks and then colorsUsed*4 bytes,
	 * 4 and 5 read nothing, and any other value throws.
	 */
	private void readInfoData(ImageInputStream stream, ImageData imageData)
			throws IOException {

		switch ((int) compression) {
		case 0:
		case 1:
		case 2:
			// For a fileSize of 1000 this is (1000 − 54) / 4 * 4 = 944 bytes.
			int pixelsLength = (int) ((imageData.fileSize - 14 - headerSize) / 4) * 4;
			readPixelData(stream, pixelsLength);

			if (bitCount == 1) {
				pixelFormat = 4;
			} else if (bitCount == 4) {
				pixelFormat = 5;
			} else if (bitCount == 8) {
				pixelFormat = 6;
			} else if (bitCount == 24) {
				pixelFormat = 7;
			} else if (bitCount == 16) {
				pixelFormat = 8;
				// These masks cover bits 10–14, 5–9 and 0–4 of a 16-bit pixel.
				redMask = 31744;
				greenMask = 992;
				blueMask = 31;
			} else if (bitCount == 32) {
				pixelFormat = 9;
				// These masks cover bits 16–23, 8–15 and 0–7.
				redMask = 16711680;
				greenMask = 65280;
				blueMask = 255;
			}

			break;
		case 3:
			if (bitCount == 16) {
				pixelFormat = 8;
			} else if (bitCount == 32) {
				pixelFormat = 9;
			}

			// The masks follow directly after the 40 header bytes, before any color data.
			redMask = (int) stream.readUnsignedInt();
			greenMask = (int) stream.readUnsignedInt();
			blueMask = (int) stream.readUnsignedInt();

			if (colorsUsed != 0) {
				// This guard keeps colorsUsed * 4 within int range; at 536870912 the product would
				// wrap.
				if (colorsUsed > Integer.MAX_VALUE / 4) {
					throw new RuntimeException("Invalid length of data");
				}
				readPixelData(stream, (int) colorsUsed * 4);
			}
			break;
		case 4:
		case 5:
			// No pixel data is read here, so pixelData stays null.
			pixelFormat = 16;
			break;
		default:
			throw new RuntimeException("Invalid compression");
		}
	}

	/**
	 * Reads 68 bytes of masks, color space, endpoints and gammas after the common 40, reaching
	 * 108; a 124-byte header then consumes 16 more.
	 */
	private void readV4V5Data(ImageInputStream stream, ImageData imageData)
			throws IOException {
		redMask = (int) stream.readUnsignedInt();
		greenMask = (int) stream.readUnsignedInt();
		blueMask = (int) stream.readUnsignedInt();
		alphaMask = (int) stream.readUnsignedInt();

		colorSpaceType = stream.readUnsignedInt();

		redEndpointX = stream.readInt();
		redEndpointY = stream.readInt();
		redEndpointZ = stream.readInt();

		greenEndpointX = stream.readInt();
		greenEndpointY = stream.readInt();
		greenEndpointZ = stream.readInt();

		blueEndpointX = stream.readInt();
		blueEndpointY = stream.readInt();
		blueEndpointZ = stream.readInt();

		gammaRed = stream.readUnsignedInt();
		gammaGreen = stream.readUnsignedInt();
		gammaBlue = stream.readUnsignedInt();

		if (headerSize == 124) {
			// The skip, two ints and a second skip (4 + 4 + 4 + 4 bytes) bring the total to 124.
			stream.skipBytes(4);

			profileOffset = stream.readInt();
			profileSize = stream.readInt();

			stream.skipBytes(4);
		}

		// Here the masks are read from the stream for every compression; the defaults below
		// replace them only when compression is 0.
		int pixelLength = (int) ((imageData.fileSize - 14 - headerSize) / 4) * 4;
		readPixelData(stream, pixelLength);

		// Compression 4 or 5 gives code 17 or 18 depending on header size; every other compression
		// gives codes 10–15 by bitCount.
		switch ((int) compression) {
		case 4:
		case 5:
			if (headerSize == 108) {
				pixelFormat = 17;
			} else if (headerSize == 124) {
				pixelFormat = 18;
			}
			break;
		default:
			if (bitCount == 1) {
				pixelFormat = 10;
			} else if (bitCount == 4) {
				pixelFormat = 11;
			} else if (bitCount == 8) {
				pixelFormat = 12;
			} else if (bitCount == 16) {
				pixelFormat = 13;

				if ((int) compression == 0) {
					redMask = 31744;
					greenMask = 992;
					blueMask = 31;
				}
			} else if (bitCount == 24) {
				pixelFormat = 14;
			} else if (bitCount == 32) {
				pixelFormat = 15;

				if ((int) compression == 0) {
					redMask = 16711680;
					greenMask = 65280;
					blueMask = 255;
				}
			}
			break;
		}
	}

	/**
	 * Writes 4+4+4+2+2+6×4 = 40 bytes; long fields are narrowed to int, and mask, color-space and
	 * profile fields are not written.
	 */
	public void writeHeader(ImageOutputStream stream) throws IOException {
		stream.writeInt((int) headerSize);
		stream.writeInt(width);
		stream.writeInt(height);
		stream.writeShort(planes);
		stream.writeShort(bitCount);

		stream.writeInt((int) compression);
		stream.writeInt((int) imageSize);
		stream.writeInt(xPixelsPerMeter);
		stream.writeInt(yPixelsPerMeter);

		stream.writeInt((int) colorsUsed);
		stream.writeInt((int) colorsImportant);
	}
}
