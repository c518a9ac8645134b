/*
 * Holds PNG encoding settings on top of ImageOptions: color type, bit depth, filter method,
 * compression level and interlacing, defaulting to color type 2, 8-bit depth, filter 0 and
 * compression 6. Only the compression level is checked when set. validate checks the color type
 * and bit depth pair later and throws on any pair it does not list.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.decoding.ImageFormatException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

public class PngOptions extends ImageOptions
{
	public PngOptions()
	{
		colorType = 2;
		filterMethod = 0;
		compressionLevel = 6;
		bitDepth = 8;
	}

	public PngOptions(PngOptions source)
		{
			super(source);

			compressionLevel = source.compressionLevel;
			colorType = source.getColorType();
			setFilterMethod(source.filterMethod);
			interlaced = source.interlaced;
			// Resolution lives in ImageOptions and is copied through its accessors.
			setResolution(source.getResolution());
			setBitDepth(source.getBitDepth());
		}

	private int colorType;

	public int getColorType()
	{
		return colorType;
	}

	public void setColorType(int value)
	{
		colorType = value;
	}

	private boolean interlaced;

	public boolean getInterlaced()
	{
		return interlaced;
	}

	public void setInterlaced(boolean value)
	{
		interlaced = value;
	}

	private int filterMethod;

	public int getFilterMethod()
	{
		return filterMethod;
	}

	public void setFilterMethod(int value)
	{
		filterMethod = value;
	}

	private int compressionLevel;

	public int getCompressionLevel()
	{
		return compressionLevel;
	}

	public void setCompressionLevel(int value)
	{
		// Levels 0 to 9 inclusive are accepted; anything else throws and keeps the old level.
		if (value <= 9 && value >= 0)
		{
			compressionLevel = value;
		}
		else
		{
			throw new ArgumentOutOfRangeException("value", "Compresion must be in 0-9 range.");
		}
	}

	private byte bitDepth;

	public byte getBitDepth()
	{
		return bitDepth;
	}

	public void setBitDepth(byte value)
	{
		bitDepth = value;
	}

	/**
	 * Types 0 and 3 accept depths 1, 2, 4 or 8, while types 2, 4 and 6 accept only 8, so type 2
	 * with depth 4 throws ImageFormatException. Any other type, such as 1 or 5, throws
	 * ArgumentOutOfRangeException instead.
	 */
	public void validate()
	{
		switch (getColorType())
		{
			case 0:
				// bitDepth is passed through TypeConverter before each comparison.
				if (com.aspose.slides.ms.lang.TypeConverter.convert(bitDepth, 6) != 1 &&
					com.aspose.slides.ms.lang.TypeConverter.convert(bitDepth, 6) != 2 &&
					com.aspose.slides.ms.lang.TypeConverter.convert(bitDepth, 6) != 4 &&
					com.aspose.slides.ms.lang.TypeConverter.convert(bitDepth, 6) != 8)
				{
					throw new ImageFormatException("Bit depth of 1, 2, 4 or 8 bits are supported for grayscale images.");
				}

				break;

			case 2:
				if (com.aspose.slides.ms.lang.TypeConverter.convert(bitDepth, 6) != 8)
				{
					throw new ImageFormatException("Bit depth of 8 bits are supported for RGB images.");
				}

				break;

			case 3:
				if (com.aspose.slides.ms.lang.TypeConverter.convert(bitDepth, 6) != 1 &&
					com.aspose.slides.ms.lang.TypeConverter.convert(bitDepth, 6) != 2 &&
					com.aspose.slides.ms.lang.TypeConverter.convert(bitDepth, 6) != 4 &&
					com.aspose.slides.ms.lang.TypeConverter.convert(bitDepth, 6) != 8)
				{
					throw new ImageFormatException("Bit depth of 1, 2, 4 or 8 bits are supported for palette images.");
				}

				break;

			case 4:
				if (com.aspose.slides.ms.lang.TypeConverter.convert(bitDepth, 6) != 8)
				{
					throw new ImageFormatException("Bit depth of 8 bits are supported for grayscale images with alpha channel.");
				}

				break;

			case 6:
				if (com.aspose.slides.ms.lang.TypeConverter.convert(bitDepth, 6) != 8)
				{
					throw new ImageFormatException("Bit depth of 8 bits are supported for RGBA images.");
				}

				break;

			default:
				throw new ArgumentOutOfRangeException();
		}
	}
}
