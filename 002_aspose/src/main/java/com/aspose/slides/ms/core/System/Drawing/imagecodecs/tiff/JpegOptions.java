/*
 * Holds JPEG encoding settings on top of ImageOptions: quality with a derived estimate, filter
 * mode, step, label, a JFIF header, an EXIF directory, and source and destination color profiles.
 * setQuality is the only setter for quality and always recomputes the estimate, so the two stay in
 * step; the copy constructor copies both directly.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.exif.ExifIfd;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.JfifHeader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.profiles.ProfileSource;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Options for saving JPEG.
 *
 */
public class JpegOptions extends ImageOptions
{
	/** 
	 Creates new instance of JpegOptions.
	 Property Quality is set to 75%.
	 
	*/
	public JpegOptions()
	{
		filterMode = 0;
		step = 1;

		// Goes through the setter so the estimate is set too; 75 gives 200 - 150 = 50.
		setQuality(75);
	}

	public JpegOptions(JpegOptions source)
		{
			super(source);

			quality = source.quality;
			estimate = source.estimate;
			filterMode = source.filterMode;
			// Only references are copied, so the profiles, header and EXIF objects are shared with
			// the source.
			_source = source._source;
			_destination = source._destination;
			step = source.step;
			label = source.label;
			colorMap = source.colorMap;
			palette = source.palette;
		}

	private JfifHeader palette;

	public JfifHeader getJfifData()
	{
		return palette;
	}

	public void setJfifData(JfifHeader value)
	{
		palette = value;
	}

	private String label;

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String value)
	{
		label = value;
	}

	private ExifIfd colorMap;

	public ExifIfd getColorMap()
	{
		return colorMap;
	}

	public void setColorMap(ExifIfd value)
	{
		colorMap = value;
	}

	/**
	 Gets or sets filter mode.
	 
	*/
	private int filterMode;

	public int getFilterMode()
	{
		return filterMode;
	}

	public void setFilterMode(int value)
	{
		filterMode = value;
	}

	private int step;

	public int getStep()
	{
		return step;
	}

	public void setStep(int value)
	{
		step = value;
	}

	/**
	 Gets or sets JPEG quality.
	 
	*/
	private int quality;

	public int getQuality()
	{
		return quality;
	}

	public void setQuality(int value)
	{
		// Values from 1 to 100 inclusive are accepted; anything else throws and keeps the old
		// quality and estimate.
		if (value <= 100 && value >= 1)
		{
			quality = value;
			estimate = computeEstimate(value);
		}
		else
		{
			throw new ArgumentOutOfRangeException("Quality must be between 1 and 100.");
		}
	}

	private int estimate;

	public int getEstimate()
	{
		return estimate;
	}

	private ProfileSource _source;

	public ProfileSource getSource()
	{
		return _source;
	}

	public void setSource(ProfileSource value)
	{
		_source = value;
	}

	private ProfileSource _destination;

	public ProfileSource getDestination()
	{
		return _destination;
	}

	public void setDestination(ProfileSource value)
	{
		_destination = value;
	}

	private static int computeEstimate(int quality)
	{
		if (quality <= 0)
		{
			quality = 1;
		}

		if (quality > 100)
		{
			quality = 100;
		}

		// Below 50 the result is 5000/quality, otherwise 200 - 2*quality: 10 gives 500, 50 gives
		// 100 and 100 gives 0. The clamps above never trigger from setQuality, which rejects
		// values outside 1..100 first.
		return quality < 50 ? 5000 / quality : 200 - 2 * quality;
	}
}
