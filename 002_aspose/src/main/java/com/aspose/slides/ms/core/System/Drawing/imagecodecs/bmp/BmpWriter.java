/*
 * Serializes a BufferedImage as a bitmap file: a 14-byte file header, a 40-byte info header built
 * by BmpHeader, then pixel rows from bottom to top. writeBmp goes through writeImage to 32-bit
 * BGRA rows read with getRGB. writeExtended writes 64-bit rows instead, with four 16-bit
 * little-endian samples per pixel taken from the raster. The 1-, 4-, 8- and 24-bit row writers,
 * the stride helpers, computeDataSize and writePalette are public helpers that writeImage does not
 * call; those row writers pad each row to the calcStride length. The class keeps no state and
 * cannot be instantiated.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.bmp;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.io.IOException;

import javax.imageio.stream.ImageOutputStream;

public class BmpWriter
{
	private static final int[] scaleTable = new int[] { 0, 2, 5, 7, 10, 12, 15, 17, 20, 22, 25, 27, 30, 33, 36, 39, 42, 46, 50, 53, 57, 61, 66, 70, 75, 80, 85, 90, 95, 101, 106, 112, 118, 125, 131, 138, 145, 152, 159, 166, 174, 182, 190, 198, 206, 215, 224, 233, 242, 252, 261, 271, 281, 292, 302, 313, 324, 335, 347, 358, 370, 382, 395, 407, 420, 433, 446, 460, 474, 488, 502, 516, 531, 546, 561, 576, 592, 608, 624, 641, 657, 674, 691, 709, 726, 744, 762, 781, 799, 818, 838, 857, 877, 897, 917, 937, 958, 979, 1001, 1022, 1044, 1066, 1088, 1111, 1134, 1157, 1181, 1204, 1228, 1253, 1277, 1302, 1327, 1353, 1378, 1404, 1431, 1457, 1484, 1511, 1539, 1566, 1594, 1623, 1651, 1680, 1709, 1739, 1768, 1798, 1829, 1859, 1890, 1921, 1953, 1985, 2017, 2049, 2082, 2115, 2148, 2182, 2216, 2250, 2285, 2320, 2355, 2390, 2426, 2462, 2498, 2535, 2572, 2610, 2647, 2685, 2723, 2762, 2801, 2840, 2880, 2920, 2960, 3000, 3041, 3082, 3124, 3166, 3208, 3250, 3293, 3336, 3380, 3423, 3467, 3512, 3557, 3602, 3647, 3693, 3739, 3785, 3832, 3879, 3927, 3974, 4022, 4071, 4120, 4169, 4218, 4268, 4318, 4369, 4419, 4471, 4522, 4574, 4626, 4679, 4732, 4785, 4838, 4892, 4947, 5001, 5056, 5111, 5167, 5223, 5280, 5336, 5393, 5451, 5509, 5567, 5625, 5684, 5743, 5803, 5863, 5923, 5984, 6045, 6106, 6168, 6230, 6293, 6356, 6419, 6482, 6546, 6611, 6675, 6740, 6806, 6871, 6938, 7004, 7071, 7138, 7206, 7274, 7342, 7411, 7480, 7550, 7619, 7690, 7760, 7831, 7903, 7974, 8047, 8119, 8192 };
	
	/**
	 * Masking with 255 makes negative bytes index as 128–255 instead of throwing.
	 */
	public static int Lookup(byte b) 
	{
		return scaleTable[b & 255];
	}
	
	private BmpWriter() {
		
	}
	
	/**
	 * The image must be a BufferedImage, or the cast throws ClassCastException.
	 */
	public static void writeBmp(RenderedImage image, int dpiX, int dpiY, ImageOutputStream writer) throws IOException
	{		
		writeImage((BufferedImage)image, dpiX, dpiY, writer, false);
	}
	
	public static void writeExtended(RenderedImage image, int dpiX, int dpiY, ImageOutputStream writer) throws IOException
	{
		writeImage((BufferedImage)image, dpiX, dpiY, writer, true);
	}
	
	private static void writeBitmap(BufferedImage img, int dpiX, int dpiY, ImageOutputStream writer) throws IOException
	{
		writeImage(img, dpiX, dpiY, writer, false);
	}
	
	/**
	 * Builds the header, then writes the file header, the info header and the rows in that order,
	 * because each writes at the stream's current position.
	 */
	private static void writeImage(BufferedImage img, int dpiX, int dpiY, ImageOutputStream writer, boolean gBitmap) throws IOException
	{
		BmpHeader header = buildHeader(img, dpiX, dpiY, gBitmap);
		if (!gBitmap)
		{
			// The rows below are always written as 32-bit BGRA, whatever the source color model is.
			header.bitCount = 32;
			header.paletteSize = 1 << 24;
		}

		// With the default header size this is 14 + 40 = 54.
		int nOffset = 14 + (int)header.headerSize;

		// The size field counts 4 bytes per pixel; a 10×5 image gives 54 + 200 = 254.
		writeFileHeader(nOffset + 4 * header.width * header.height, nOffset, writer);

		header.writeHeader(writer);

		if (gBitmap==false)
			writeRows32Bit(img, writer);
		else
			writeRows64Bit(img.getRaster(), writer);
	}

	public static BmpHeader createHeader(java.awt.image.BufferedImage img, int dpiX, int dpiY)
	{
		return buildHeader(img, dpiX, dpiY, false);
	}
	
	/**
	 * bitCount is 64 when extended and otherwise the color model's pixel size; paletteSize is
	 * 2^bitCount below 32 bits and 2^24 from 32 up.
	 */
	public static BmpHeader buildHeader(java.awt.image.BufferedImage img, int dpiX, int dpiY, boolean extended)
	{
		BmpHeader header = new BmpHeader();

		header.colorsImportant = 0;
		header.colorsUsed = 0;
		header.compression = 0;
		header.height = img.getHeight();
		header.width = img.getWidth();
		header.bitCount = (extended) ? 64 : (short)(img.getColorModel().getPixelSize());
		header.paletteSize = 1 << ((header.bitCount < 32) ? header.bitCount : 24);
		header.imageSize = 0;
		// If either DPI is zero, both resolution fields keep 0.
		if (dpiX != 0 && dpiY != 0)
		{
			// Converts dots per inch to dots per meter: 96 dpi gives 96 / 25.4 × 1000 ≈ 3779.5,
			// rounded to 3780.
			header.xPixelsPerMeter = Math.round(dpiX / 25.4F * 1000);
			header.yPixelsPerMeter = Math.round(dpiY / 25.4F * 1000);
		}

		return header;
	}

	/**
	 * Writes four bytes per entry in blue, green, red, zero order; getRGB yields default ARGB, and
	 * its alpha is dropped.
	 */
	public static void writePalette(IndexColorModel icm, ImageOutputStream isStream) throws IOException
	{
		for (int i = 0, nCount = icm.getMapSize(); i < nCount; ++i)
		{
			int nColor = icm.getRGB(i);
			int nRed = (nColor >> 16) & 0xFF;
			int nGreen = (nColor >> 8) & 0xFF;
			int nBlue = nColor & 0xFF;

			isStream.writeByte(nBlue);
			isStream.writeByte(nGreen);
			isStream.writeByte(nRed);
			isStream.writeByte(0);
		}

		isStream.flush();
	}

	public static void writeFileHeader(int nSize, int nOffset, ImageOutputStream isStream) throws IOException
	{
		// Writes two signature bytes, then the total size, four reserved zero bytes and the offset
		// to pixel data, 14 bytes in all; multi-byte values follow the stream's byte order.
		isStream.writeByte(66);
		isStream.writeByte(77);
		isStream.writeInt(nSize);
		isStream.writeInt(0);
		isStream.writeInt(nOffset);
	}

	/**
	 * Gives the row length in bytes, rounded up to whole 32-bit words: width 10 at 24 bits is 240
	 * bits, 240/32*4 = 28, plus 4 for the 16-bit remainder, so 32. The product nWidth * nBits is
	 * int arithmetic.
	 */
	public static int calcStride(int nWidth, int nBits)
	{
		return nWidth * nBits / 32 * 4 + ((nWidth * nBits % 32 > 0) ? 4 : 0);
	}
	
	public static int strideOneBit(int nWidth)
	{
		return calcStride(nWidth, 1);
	}
	
	public static int strideFourBit(int nWidth)
	{
		return calcStride(nWidth, 4);
	}
	
	public static int strideEightBit(int nWidth)
	{
		return calcStride(nWidth, 8);
	}

	public static int strideTwentyFourBit(int nWidth)
	{
		return calcStride(nWidth, 24);
	}

	/**
	 * A 32-bit row needs no rounding; any unlisted bit count yields 0.
	 */
	public static int computeDataSize(int nWidth, int nHeight, int nBitCount)
	{
		int nBpl = 0;
		switch (nBitCount)
		{
		case 1: nBpl = strideOneBit(nWidth); break;
		case 4: nBpl = strideFourBit(nWidth); break;
		case 8: nBpl = strideEightBit(nWidth); break;
		case 24: nBpl = strideTwentyFourBit(nWidth); break;
		case 32: nBpl = nWidth * 4; break;
		}
		return nBpl * nHeight;
	}

	/**
	 * Packs pixels most significant bit first: pixel 10 lands in byte 1 under mask 1 << 5. Any
	 * nonzero sample sets its bit, and clearing the buffer each row keeps pad bytes zero.
	 */
	public static void writeRows1Bit(Raster raster, ImageOutputStream stream) throws IOException
	{
		int nDwordAlignedScanLen = strideOneBit(raster.getWidth());
		
		byte[] bArr = new byte[nDwordAlignedScanLen];
		for (int i = raster.getHeight() - 1; i >= 0; --i)
		{
			for (int j = 0; j < nDwordAlignedScanLen; ++j)
				bArr[j] = 0;

			for (int j = 0; j < raster.getWidth(); ++j)
			{
				int nByteNumber = j / 8;
				int nBitShift = j % 8;
				int nPixelVal = raster.getSample(j, i, 0);
				if (nPixelVal == 0)
					bArr[nByteNumber] &= (byte)(~(1 << (7 - nBitShift)));
				else
					bArr[nByteNumber] |= (byte)(1 << (7 - nBitShift));
			}

			stream.write(bArr);
		}

		stream.flush();
	}
	
	public static void writeRows4Bit(Raster raster, ImageOutputStream stream) throws IOException
	{
		int nWidth = raster.getWidth();
		int nHeight = raster.getHeight();

		int nDwordAlignedScanLen = strideFourBit(nWidth);

		byte[] bArr = new byte[nDwordAlignedScanLen];

		for (int i = nHeight - 1; i >= 0; --i)
		{
			for (int j = 0; j < nDwordAlignedScanLen; ++j)
				bArr[j] = 0;

			for (int j = 0; j < nWidth; ++j)
			{
				int nByteNumber = j / 2;
				int nBitShift = j % 2;

				int nPixelVal = raster.getSample(j, i, 0);
				// Even columns fill the high nibble and odd columns the low; OR works only because
				// the row buffer was zeroed above.
				bArr[nByteNumber] |= (byte)(nPixelVal << ((1 - nBitShift) * 4));
			}

			stream.write(bArr);
		}

		stream.flush();
	}

	public static void writeRows8Bit(Raster raster, ImageOutputStream stream) throws IOException
	{
		int nWidth = raster.getWidth();
		int nHeight = raster.getHeight();

		int nDwordAlignedScanLen = strideEightBit(nWidth);

		for (int i = nHeight - 1; i >= 0; --i)
		{
			for (int j = 0; j < nWidth; ++j)
			{
				int nPixelVal = raster.getSample(j, i, 0);
				stream.writeByte(nPixelVal);
			}

			// For width 5 the stride is 8, so three zero bytes follow each row.
			for (int j = nWidth; j < nDwordAlignedScanLen; ++j)
				stream.writeByte(0);
		}

		stream.flush();
	}

	/**
	 * Bands 0, 1 and 2 are read as red, green and blue and written in reverse; width 5 gives 15
	 * data bytes and one pad byte toward the 16-byte stride.
	 */
	public static void writeRows24Bit(Raster raster, ImageOutputStream stream) throws IOException
	{
		int nWidth = raster.getWidth();
		int nHeight = raster.getHeight();

		int nDwordAlignedScanLen = strideTwentyFourBit(nWidth);

		for (int i = nHeight - 1; i >= 0; --i)
		{
			for (int j = 0; j < nWidth; ++j)
			{
				int nR = raster.getSample(j, i, 0);
				int nG = raster.getSample(j, i, 1);
				int nB = raster.getSample(j, i, 2);
				stream.writeByte(nB);
				stream.writeByte(nG);
				stream.writeByte(nR);
			}
			for (int j = nWidth * 3; j < nDwordAlignedScanLen; ++j)
				stream.writeByte(0);
		}

		stream.flush();
	}

	/**
	 * getRGB converts every pixel to default ARGB, so any color model works. Four bytes per pixel
	 * keeps rows word-aligned without padding. Unlike the other row writers, this one does not
	 * flush.
	 */
	private static void writeRows32Bit(java.awt.image.BufferedImage img, ImageOutputStream isStream) throws IOException
	{
		final int nWidth = img.getWidth();

		// Rows go from the last image row to the first, matching the positive height written in
		// the header.
		for (int i = img.getHeight() - 1; i >= 0; --i)
		{
			for (int j = 0; j < nWidth; ++j)
			{
				int nPixelVal = img.getRGB(j, i);
				int nA = ((nPixelVal >> 24) & 0xFF);
				int nR = ((nPixelVal >> 16) & 0xFF);
				int nG = ((nPixelVal >> 8) & 0xFF);
				int nB = ((nPixelVal >> 0) & 0xFF);

				isStream.writeByte(nB);
				isStream.writeByte(nG);
				isStream.writeByte(nR);
				isStream.writeByte(nA);
			}
		}
	}

	/**
	 * Needs a raster with at least four bands. Each sample becomes 2 bytes, so a pixel takes 8
	 * bytes; any bits above 16 are dropped by the masks.
	 */
	public static void writeRows64Bit(Raster raster, ImageOutputStream stream) throws IOException
	{
		int nWidth = raster.getWidth();
		int lY = raster.getHeight();

		for (int nY = lY - 1; nY >= 0; --nY)
		{
			for (int nX = 0; nX < nWidth; ++nX)
			{
				int iR = raster.getSample(nX, nY, 0);
				int iG = raster.getSample(nX, nY, 1);
				int iB = raster.getSample(nX, nY, 2);
				int iA = raster.getSample(nX, nY, 3);

				// 16 bits per channel, low byte first
				stream.writeByte(iB & 0xFF);
				stream.writeByte((iB >> 8) & 0xFF);
				stream.writeByte(iG & 0xFF);
				stream.writeByte((iG >> 8) & 0xFF);
				stream.writeByte(iR & 0xFF);
				stream.writeByte((iR >> 8) & 0xFF);
				stream.writeByte(iA & 0xFF);
				stream.writeByte((iA >> 8) & 0xFF);
			}
		}
	}
}
