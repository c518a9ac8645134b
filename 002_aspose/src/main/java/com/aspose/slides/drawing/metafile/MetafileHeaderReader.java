package com.aspose.slides.drawing.metafile;

import com.aspose.slides.imaging.codec.CoefficientBlock;

/**
 * Reads the bounds of an enhanced metafile (EMF) from its header record, in pixels at the
 * resolution of the reference device the header names, with that resolution.
 */
public final class MetafileHeaderReader
{
	private static final int EMR_HEADER = 1;
	private static final int ENHMETA_SIGNATURE = 0x464D4520;
	private static final int HEADER_SIZE = 88;

	private MetafileHeaderReader()
	{
	}

	/**
	 * Gets the bounds of the picture frame of the metafile. The frame (in 0.01 mm) is converted
	 * to pixels with the resolution given by the device size in pixels over its size in
	 * millimetres, and rounded to whole pixels.
	 *
	 * @throws IllegalArgumentException when the data does not start with an EMF header record.
	 */
	public static CoefficientBlock readBounds(byte[] data)
	{
		if (data == null || data.length < HEADER_SIZE || readInt(data, 0) != EMR_HEADER
				|| readInt(data, 40) != ENHMETA_SIGNATURE)
		{
			throw new IllegalArgumentException("The data is not an enhanced metafile.");
		}

		int frameLeft = readInt(data, 24);
		int frameTop = readInt(data, 28);
		int frameRight = readInt(data, 32);
		int frameBottom = readInt(data, 36);
		int devicePixelsX = readInt(data, 72);
		int devicePixelsY = readInt(data, 76);
		int deviceMillimetersX = readInt(data, 80);
		int deviceMillimetersY = readInt(data, 84);
		if (deviceMillimetersX <= 0 || deviceMillimetersY <= 0)
		{
			throw new IllegalArgumentException("The metafile header gives no reference device size.");
		}

		double dpiX = devicePixelsX * 25.4 / deviceMillimetersX;
		double dpiY = devicePixelsY * 25.4 / deviceMillimetersY;
		int left = toPixels(frameLeft, dpiX);
		int top = toPixels(frameTop, dpiY);
		return CoefficientBlock.ofCorners(left, top,
				left + toPixels((long) frameRight - frameLeft, dpiX),
				top + toPixels((long) frameBottom - frameTop, dpiY), dpiX, dpiY);
	}

	private static int toPixels(long hundredthsOfMillimeter, double dpi)
	{
		return (int) Math.round(hundredthsOfMillimeter / 2540.0 * dpi);
	}

	private static int readInt(byte[] data, int offset)
	{
		return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
				| (data[offset + 3] & 0xFF) << 24;
	}
}
