/*
 * Recognises a JPEG, GIF, PNG or BMP image from the first bytes of a seekable stream and reads its
 * pixel size, bit depth, resolution and a transparency flag from the header without decoding any
 * pixels. readHeader resets the result fields, rewinds to offset 0, reads two signature bytes and
 * hands the stream to one format reader. Each reader therefore starts two bytes into the file, so
 * its buffer offsets are relative to file byte 2. Each reader returns false on a short read or an
 * unexpected value, and the endian helpers at the end decode integers from its buffer.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.StringExtensions;

public class ImageHeaderReader
{
	private static final String[] formatNames = new String[] { "JPEG", "GIF", "PNG", "BMP" };

	private static final String[] mimeTypes = new String[] { "image/jpeg", "image/gif", "image/png", "image/bmp" };

	/**
	 * width, height and bitsPerPixel stay -1 until a reader fills them in; format holds 0 for
	 * JPEG, 1 for GIF, 2 for PNG, 3 for BMP, or -1 when nothing matched.
	 */
	private int width, height, bitsPerPixel, transparentIndex = -1, format;

	private boolean transparent, readComments = true;
	private List<String> comments;
	/**
	 * When false, readGif stops after the logical screen descriptor; when true it walks every
	 * block to count frames and keep the largest per-frame bit depth.
	 */
	private boolean fullParse;
	private int frameCount, dpiY, dpiX;

	public final int getFormat()
	{
		return format;
	}

	public ImageHeaderReader()
	{
		this.stream = null;
	}

	public ImageHeaderReader(SeekableStream stream)
	{
		this.stream = stream;
	}

	private SeekableStream stream;

	public final boolean readHeader()
	{
		if (stream == null) return false;
		// The fields are reset before parsing so a failed read reports -1 instead of values from
		// an earlier call; frameCount starts at 1 because only the full GIF walk counts frames.
		format = -1;
		width = -1;
		height = -1;
		bitsPerPixel = -1;
		frameCount = 1;
		dpiX = dpiY = -1;
		comments = null;
		stream.setPosition(0);
		try
		{
			// Masking to 0-255 lets the bytes compare against unsigned signature values such as
			// 0xFF and 0x89.
			int b0 = stream.readByte() & 0xFF;
			int b1 = stream.readByte() & 0xFF;
			if (b0 == 0x47 && b1 == 0x49) // 'GIF87a' || 'GIF89a'
			{
				return readGif();
			}
			if (b0 == 0x89 && b1 == 0x50) // '\x89PNG\r\n\x1a\n'
			{
				return readPng();
			}
			if (b0 == 0xFF && b1 == 0xD8) // SOI 0xFF Start of Image JPEG
			{
				return readJpeg();
			}
			if (b0 == 'B' && b1 == 'M')
			{
				return readBmp();
			}
		}
		catch (IOException e)
		{
			ValueHelper.swallow(e);
		}
		return false;
	}

	private boolean readBmp()
	{
		// The 44 bytes after 'BM' are the rest of the 14-byte file header and the first 32 bytes
		// of the info header, so buffer offset 16 is file offset 18 (width), 20 is height, 26 the
		// bit count and 36/40 the pixels per meter.
		final int size = 44;
		byte[] buf = new byte[size];
		if (stream.read(buf, 0, size) != size) return false;
		width = readInt32LE(buf, 16);
		height = readInt32LE(buf, 20);
		if (width < 1 || height < 1) return false;
		bitsPerPixel = readUInt16LE(buf, 26);
		if (bitsPerPixel != 1 && bitsPerPixel != 4 && bitsPerPixel != 8 && bitsPerPixel != 16 &&
			bitsPerPixel != 24 && bitsPerPixel != 32) return false;
		// Pixels per meter times 0.0254 gives dots per inch, e.g. 3780 * 0.0254 = 96.01, about 96;
		// a zero or negative result leaves the DPI at -1.
		int xPelsPerMeter = ValueConverter.toInt32(readInt32LE(buf, 36) * 0.0254, 14);
		if (xPelsPerMeter > 0) dpiX = xPelsPerMeter;
		int yPelsPerMeter = ValueConverter.toInt32(readInt32LE(buf, 40) * 0.0254, 14);
		if (yPelsPerMeter > 0) dpiY = yPelsPerMeter;
		format = 3; // BMP

		return true;
	}

	private boolean readGif()
	{
		final byte[] gif87a_MAGIC = new byte[] { 0x46, 0x38, 0x37, 0x61 };
		final byte[] gif89a_MAGIC = new byte[] { 0x46, 0x38, 0x39, 0x61 };
		// After 'GI' the buffer holds 'F8', '7' or '9', 'a' at 0-3 and the 7-byte logical screen
		// descriptor at 4-10, with the packed flags at 8.
		final int size = 4 + 7; // rest of signature + Logical Screen Descriptor size
		byte[] buf = new byte[size];
		if (stream.read(buf, 0, size) != size) return false;
		if (matchBytes(buf, 0, gif89a_MAGIC, 0, 4) || matchBytes(buf, 0, gif87a_MAGIC, 0, 4))
		{
			int dummy;
			format = 1; // GIF
			width = readUInt16LE(buf, 4); //logical screen size
			height = readUInt16LE(buf, 6);
			int flags = buf[8] & 0xFF;
			// Bits 4-6 of the packed byte store the color resolution minus one, so a value of 7
			// gives 8 bits.
			bitsPerPixel = ((flags & 0xFF) >> 4 & 7) + 1; // color resolution
			transparent = (flags & 2) != 0;

			if (!fullParse) return true;

			// Skip global color table.
			if (((flags & 0xFF) & 0x80) != 0)
			{
				// The global table has 2^(N+1) RGB triples, with N in the low three bits; e.g. N =
				// 7 skips 3 * 256 = 768 bytes.
				stream.setPosition(stream.getPosition() +
					3 * (1 << ((flags & 0xFF & 7) + 1)));
			}

			// Skip data sub-blocks.
			frameCount = 0;
			// frameCount restarts at 0 and rises once per image descriptor; each pass reads one
			// block introducer, and a readByte result of -1 is treated as end of data.
			do
			{
				dummy = stream.readByte();

				switch (dummy)
				{
					case 0x3b: // Trailer.
						return true;
					case 0x2c: // Image block: 1x Image Block Header, 1x Image Data, Nx Image Data Sub-Blocks.
						// Image Block Header
						if (stream.read(buf, 0, 9) != 9) return false;
						// buf is reused for the 9 descriptor bytes, with the packed field at index
						// 8; its low three bits give the local table exponent, and the largest
						// per-frame depth wins.
						flags = buf[8] & 0xFF;
						int framebpp = (flags & 7) + 1; //bitsPerPixel for this image
						if (framebpp > bitsPerPixel) bitsPerPixel = framebpp;
						// Local color table.
						if ((flags & 0x80) != 0)
						{
							stream.setPosition(stream.getPosition() +
								3 * (1 << framebpp));
						}
						stream.setPosition(stream.getPosition() + 1); // Skip LZW minimum code size.
						// Image data.
						do
						{
							// Each sub-block starts with a length byte; a zero length ends the
							// image data, and a non-zero length is skipped by seeking.
							dummy = stream.readByte();
							if (dummy > 0)
							{
								stream.setPosition(stream.getPosition() +
									dummy);
							}
							else if (dummy == -1) return false;
						} while (dummy > 0);
						frameCount++;
						break;
					case 0x21:
						// Extension block
						dummy = stream.readByte();
						// Label 0xFE marks a comment extension, whose sub-blocks are read char by
						// char into a local accumulator; any other extension is skipped one
						// sub-block at a time.
						if (readComments && dummy == 0xfe)
						{
							StringAccumulator sb = new StringAccumulator();
							while (true)
							{
								dummy = stream.readByte();
								if (dummy == -1) return false;
								if (dummy > 0)
								{
									for (int i = 0; i < dummy; i++)
									{
										int ch = stream.readByte();
										if (ch == -1) return false;
										sb.append((char) ch);
									}
								}
								else break;
							}
						}
						else
						{
							while (true)
							{
								dummy = stream.readByte();
								if (dummy > 0)
								{
									stream.setPosition(stream.getPosition() +
										dummy);
								}
								else if (dummy == -1) return false;
								else break;
							}
						}
						break;
					default:
						// Any other introducer byte fails the parse.
						return false;
				}
			} while (dummy != 0x3b); // trailer at end of file
			return true;
		}
		return false;
	}

	private boolean readJpeg()
	{
		final byte[] JFIF_HEADER = new byte[] { 0x4A, 0x46, 0x49, 0x46, 0x00 };
		// Each marker segment starts with a 2-byte marker and a 2-byte big-endian length that
		// counts itself; buf gets 8 spare bytes so the APP0 body fits.
		final int size = 2 + 2;
		byte[] buf = new byte[size + 8];

		while (stream.read(buf, 0, size) == size)
		{
			int marker = readUInt16BE(buf, 0);
			int blockSize = readUInt16BE(buf, 2);

			if ((marker & 0xFF00) != 0xff00) return false;

			// JFIF header (APP0).
			if (marker == 0xFFE0)
			{
				if (blockSize < 14 && blockSize != 8) return false;

				// The 12 bytes read are 'JFIF\0', two version bytes, the units byte at index 7,
				// and the X and Y densities at 8 and 10.
				if (stream.read(buf, 0, size + 8) != size + 8) return false;
				if (matchBytes(JFIF_HEADER, 0, buf, 0, 5))
				{
					if ((buf[8 - 1] & 0xFF) == 0x01)
					{
						//The units specified by the following byte
						dpiX = readUInt16BE(buf, 8);
						dpiY = readUInt16BE(buf, 10);
					}
					else if ((buf[8 - 1] & 0xFF) == 0x02)
					{
						//The units specified by the following byte
						int xdensity = readUInt16BE(buf, 8);
						int ydensity = readUInt16BE(buf, 10);
						// Units 2 means dots per centimeter, converted with 2.54; e.g. 118 * 2.54
						// = 299.72, about 300 dpi.
						dpiX = ValueConverter.toInt32(xdensity * 2.54f, 13);
						dpiY = ValueConverter.toInt32(ydensity * 2.54f, 13);
					}
				}
				// 14 is the 2 length bytes plus the 12 already read, so this seek lands on the
				// next marker.
				stream.setPosition(stream.getPosition() + (blockSize - 14));
				continue;
			}

			// Comment (COM).
			if (readComments && blockSize > 2 && marker == 0xFFFE)
			{
				blockSize -= 2; //droping block length bytes count from comment length
				byte[] data = new byte[blockSize];
				if (stream.read(data, 0, blockSize) != blockSize) return false;

				// ISO-8859-1 maps each byte to one char; the text is trimmed before it is stored.
				String s = StringExtensions.trim(Encodings.getEncoding("iso-8859-1").getString(data));
				addComment(s);
				continue;
			}

			// Markers 0xFFC0-0xFFCF other than 0xFFC4 and 0xFFC8 are taken as frame headers, and
			// the first one ends the scan.
			if (marker >= 0xffc0 && marker <= 0xffcf && marker != 0xffc4 && marker != 0xffc8)
			{
				// The 6 bytes are the sample precision, height at 1-2, width at 3-4 and the
				// component count at 5; e.g. 8 bits * 3 components = 24 bits per pixel.
				if (stream.read(buf, 0, size + 2) != size + 2) return false;
				format = 0; // JPEG

				//buf[0] is the data precision in bits per sample
				bitsPerPixel = (buf[0] & 0xFF & 0xFF) * (buf[2 + 3] & 0xFF & 0xFF); //bitsPerSample * numComponents
				transparent = marker == 0xFFC2 || marker == 0xFFC6 || marker == 0xFFCA || marker == 0xffce; //SOF2 || SOF6 || SOF10 || SOF14
				height = readUInt16BE(buf, 1); //number of lines
				width = readUInt16BE(buf, 3);
				return true;
			}

			// skip remaining part of block
			stream.setPosition(stream.getPosition() + (blockSize - 2));
		}
		return false;
	}

	private boolean readPng()
	{
		final byte[] PNG_MAGIC = new byte[] { 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A };
		// 6 remaining signature bytes, the first chunk's 4-byte length and 4-byte type, then the
		// 13 IHDR data bytes.
		final int size = 6 + 4 + 4 + 13;
		byte[] buf = new byte[size];
		if (stream.read(buf, 0, size) != size) return false;
		if (!matchBytes(buf, 0, PNG_MAGIC, 0, 6)) return false;

		// [0..5] rest of signature
		// [6..9] chunk 'Length'
		// [10..13] chunk 'Type'
		// IHDR chunk data from [14]:
		// [14..17] Width
		// [18..21] Height
		// [22] Bit depth
		// [23] Color type
		// [24] Compression method
		// [25] Filter method
		// [26] Interlace method
		format = 2; // PNG
		width = readInt32BE(buf, 8 + 6);
		height = readInt32BE(buf, 4 + 14);
		bitsPerPixel = buf[0 + 22] & 0xFF & 0xFF;
		int colorType = buf[1 + 22] & 0xFF & 0xFF; //color type (&2 - is color, &4 is alpha)
		// Truecolor types 2 and 6 carry three color samples, so bit depth 8 becomes 24.
		if (colorType == 0x2 || colorType == 0x6) bitsPerPixel *= 3;
		transparent = (buf[11 * 2 + 4 + 0] & 0xFF & 0xFF) != 0;
		return true;
	}

		private void addComment(String s)
		{
			// The list is created lazily, so comments stays null when none were found.
			if (comments == null) comments = new List<String>();
			comments.addItem(s);
		}

		private boolean matchBytes(byte[] first, int firstIndex, byte[] second, int secondIndex, int length)
		{
			while (length-- > 0)
			{
				if ((first[firstIndex++] & 0xFF & 0xFF) != (second[secondIndex++] & 0xFF)) return false;
			}
			return true;
		}

		private int readInt32BE(byte[] buf, int pos)
		{
			// Builds the int with the most significant byte first; e.g. 00 00 01 F4 gives 500.
			return ((buf[pos] & 0xFF & 0xFF) << 24) |
				((buf[pos + 1] & 0xFF & 0xFF) << 16) |
				((buf[pos + 2] & 0xFF & 0xFF) << 8) | (buf[pos + 3] & 0xFF & 0xFF);
		}

		private int readInt32LE(byte[] buf, int pos)
		{
			return ((buf[pos + 3] & 0xFF & 0xFF) << 24) |
				((buf[pos + 2] & 0xFF & 0xFF) << 16) |
				((buf[pos + 1] & 0xFF & 0xFF) << 8) | (buf[pos] & 0xFF & 0xFF);
		}

		private int readUInt16BE(byte[] buf, int pos)
		{
			return ((buf[pos] & 0xFF & 0xFF) << 8) | (buf[pos + 1] & 0xFF & 0xFF);
		}

		private int readUInt16LE(byte[] buf, int pos)
		{
			return (buf[pos] & 0xFF & 0xFF) | ((buf[pos + 1] & 0xFF & 0xFF) << 8);
		}
	}
