/*
 * Decides whether image bytes can be kept as they are or must be re-encoded. sanitize asks the
 * imagedetect detector for a type code, then confirms the bytes with the matching structural
 * check: isJpeg walks marker segments, isPng walks chunk headers and isTiff defers to TiffReader.
 * Data that fails is decoded into a Bitmap and re-saved by convertToBytes. If decoding throws, the
 * bytes from DefaultImage are returned instead.
 */
package com.aspose.slides.internal.formats;

import com.aspose.slides.internal.compression.Bitmap;
import com.aspose.slides.internal.imagedetect.TiffReader;
import com.aspose.slides.internal.imaging.DefaultImage;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.util.BigEndianReader;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.StringExtensions;

public class ImageFormatDetector
{
	public static byte[] convertToBytes(Bitmap bitmap)
	{
		MemoryStream stream = new MemoryStream();
		// Pixel formats 4, 5 and 8 are saved in their own format, and 7 is saved as 5. Every other
		// format becomes a JPEG at quality 100.
		switch (bitmap.getPixelFormat())
		{
		case 4:
		case 5:
		case 8:
			bitmap.save(stream, bitmap.getPixelFormat());
			break;
		case 7:
			bitmap.save(stream, 5);
			break;
		default:
			bitmap.saveAsJpeg(stream, 100);
			break;
		}
		return BinaryUtils.streamToBytes(stream);
	}

	private static boolean isSupportedImage(byte[] imgData)
	{
		// Only type codes 4, 5 and 8 can return true, and only after the bytes pass the matching
		// check. For example, data reported as type 5 whose chunks run IHDR through IEND is kept
		// unchanged.
		int imgType = com.aspose.slides.internal.imagedetect.ImageFormatDetector.getImageType(imgData);
		switch (imgType)
		{
		case 2:
			return false;
		case 3:
		case 7:
			return false;
		case 1:
		case 6:
		case 9:
		case 10:
		default:
			return false;
		case 4:
			return isJpeg(imgData);
		case 5:
			return isPng(imgData);
		case 8:
			return isTiff(imgData);
		}
	}

	public static boolean isJpeg(byte[] imgData)
	{
		MemoryStream stream = new MemoryStream(imgData);
		try
		{

			BigEndianReader reader = new BigEndianReader(stream);
			// The first two bytes are skipped unread, and each later step checks that two more
			// bytes remain before reading.
			reader.readUInt16();
			if (stream.getPosition() > stream.getLength() - 2L)
			{
				return false;
			}
			int marker = reader.readUInt16();
			while (true)
			{
				// A start-of-frame marker before any APPn marker means there is no JFIF/Exif header
				if (((marker & 0xFFFF & 65520) == 65472) && ((marker & 0xFFFF) != 65476) && ((marker & 0xFFFF) != 65484))
				{
					return false;
				}
				// Reaching one of these markers before any start-of-frame marker counts as a JPEG.
				switch (marker)
				{
					case 65504:
					case 65505:
					case 65506:
					case 65517:
					case 65518:
						return true;
				}
				if (stream.getPosition() > stream.getLength() - 2L)
				{
					return false;
				}
				// A segment's length field counts its own two bytes, so the seek from the current
				// position (origin 1) is length minus 2. For example, a length of 16 skips 14
				// bytes.
				stream.seek((reader.readUInt16() & 0xFFFF) - 2, 1);
				if (stream.getPosition() > stream.getLength() - 2L)
				{
					return false;
				}
				marker = reader.readUInt16();
			}
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	public static boolean isPng(byte[] imgData)
	{
		boolean retval;
		MemoryStream stream = new MemoryStream(imgData);
		try
		{

			BigEndianReader reader = new BigEndianReader(stream);
			int ofs = 8;
			// Position 8 skips the PNG signature, and the loop needs 8 bytes for each chunk's
			// length and type.
			stream.setPosition(8L);
			String first = StringExtensions.Empty;
			String last = StringExtensions.Empty;
			boolean isFirst = true;
			while (stream.getPosition() <= stream.getLength() - 8L)
			{
				long len = reader.readUInt32();
				String type = StringExtensions.fromBytes(reader.readBytes(4));
				if (isFirst)
				{
					first = type;
					isFirst = false;
				}
				last = type;
				// Skip the chunk data and its CRC
				stream.seek((len & 0xFFFFFFFFL) + 4L & 0xFFFFFFFFL, 1);
			}
			// Only the first and the last chunk types decide the result, and the chunks in between
			// are not checked.
			retval = ("IHDR".equals(first)) && ("IEND".equals(last));
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
		return retval;
	}

	public static boolean isTiff(byte[] imgData)
	{
		TiffReader tiffReader = new TiffReader(imgData);
		return tiffReader.isValid();
	}

	public static byte[] sanitize(byte[] imgData)
	{
		if (isSupportedImage(imgData))
		{
			return imgData;
		}
		try
		{

			Bitmap bmp = new Bitmap(imgData);
			try
			{
				return convertToBytes(bmp);
			}
			finally
			{
				if (bmp != null)
				{
					bmp.dispose();
				}
			}
		}
		catch (RuntimeException ex) {}
		return DefaultImage.getBytes();
	}
}
