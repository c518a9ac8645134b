/*
 * Holds GIF encoding settings on top of the shared ImageOptions: filter and smoothing flags,
 * grayscale, transparency, filter type, interlace method and a color resolution. The copy
 * constructor copies each of these fields after the base state has been copied.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageOptions;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

public class GifOptions extends ImageOptions
{
	public GifOptions()
	{
	}

	public GifOptions(GifOptions source)
		{
			super(source);

			smoothing = source.smoothing;
			filterEnabled = source.filterEnabled;
			grayscale = source.grayscale;
			filterType = source.filterType;
			interlaceMethod = source.interlaceMethod;
			transparent = source.transparent;
			colorResolution = source.colorResolution;
		}

	/**
	 * Defaults to true, as smoothing does, while the other flags default to false and the byte
	 * settings to 0.
	 */
	private  boolean filterEnabled = true;

	public  boolean getFilterEnabled()
	{
		return filterEnabled;
	}

	public  void setFilterEnabled(boolean value)
	{
		filterEnabled = value;
	}

	private byte colorResolution;

	public byte getColorResolution()
	{
		return colorResolution;
	}

	public void setColorResolution(byte value)
	{
		// The byte is compared after TypeConverter converts it: 7 is accepted, a converted value
		// above 7 throws, and the stored resolution is then left unchanged.
		if (com.aspose.slides.ms.lang.TypeConverter.convert(value, 6) > 7)
		{
			throw new ArgumentOutOfRangeException("value", "The maximal value for color resolution is 7.");
		}

		colorResolution = value;
	}

	private boolean transparent;

	public boolean getTransparent()
	{
		return transparent;
	}

	public void setTransparent(boolean value)
	{
		transparent = value;
	}

	private byte interlaceMethod;

	public byte getInterlaceMethod()
	{
		return interlaceMethod;
	}

	public void setInterlaceMethod(byte value)
	{
		interlaceMethod = value;
	}

	private byte filterType;

	public byte getFilterType()
	{
		return filterType;
	}

	public void setFilterType(byte value)
	{
		filterType = value;
	}

	private boolean smoothing = true;

	public boolean getSmoothing()
	{
		return smoothing;
	}

	public void setSmoothing(boolean value)
	{
		smoothing = value;
	}

	private boolean grayscale;

	public boolean getGrayscale()
	{
		return grayscale;
	}

	public void setGrayscale(boolean value)
	{
		grayscale = value;
	}

}
