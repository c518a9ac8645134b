/*
 * Wraps two ICC profile chains as a CMYK-typed AWT color space: toRGB runs colors through the
 * first profile and then the second, and fromRGB runs the same two in reverse. Each profile that
 * fails with ColorTransformException is replaced by the default CMYK or RGB profile from
 * IccProfiles for that slot. CIE XYZ conversions go through the platform sRGB space on top of
 * these chains.
 */
package com.aspose.slides.ms.core.awt.color;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IccProfiles;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.profiles.ProfileSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc.ColorTransform2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc.ColorTransformException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc.TransformCache;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

import java.awt.color.ColorSpace;

public class CompositeColorSpace extends ColorSpace
{
	private ColorTransform2 toRgbTransform;
	private ColorTransform2 fromRgbTransform;

	public CompositeColorSpace(ProfileSource toRgb, ProfileSource fromRgb)
	{
        super(TYPE_CMYK, 4);
        FontSource toRgbSource = toRgb.getSource();
        FontSource fromRgbSource = fromRgb.getSource();

		// The order of addProfileStream calls sets the direction: the source profile goes first
		// and the destination second.
		toRgbTransform = new TransformCache();
		try
		{
			toRgbTransform.addProfileStream(toRgbSource);
		} 
		catch (ColorTransformException ex)
		{
			toRgbTransform.addProfileStream(IccProfiles.getCmykProfile().getSource());
		}
		try 
		{
			toRgbTransform.addProfileStream(fromRgbSource);
		} 
		catch (ColorTransformException ex)
		{
			toRgbTransform.addProfileStream(IccProfiles.getRgbProfile().getSource());
		}

		// The same two profiles in reverse order, so RGB input maps back to four components.
		fromRgbTransform = new TransformCache();
		try 
		{
			fromRgbTransform.addProfileStream(fromRgbSource);
		} 
		catch (ColorTransformException ex)
		{
			fromRgbTransform.addProfileStream(IccProfiles.getRgbProfile().getSource());
		}
		try 
		{
			fromRgbTransform.addProfileStream(toRgbSource);
		} 
		catch (ColorTransformException ex)
		{
			fromRgbTransform.addProfileStream(IccProfiles.getCmykProfile().getSource());
		}
	}
	
	public float[] toRGB(float[] colorvalue)
	{
		// The output holds three components, matching the RGB end of the chain; fromRGB allocates
		// four for the CMYK end.
		float[] rgb = new float[3];
		toRgbTransform.transformPixel(colorvalue, rgb);
		return rgb;
	}

	public float[] fromRGB(float[] rgbvalue)
	{
		float[] color = new float[4];
		fromRgbTransform.transformPixel(rgbvalue, color);
		return color;
	}

	public float[] toCIEXYZ(float[] colorvalue)
	{
		return ColorSpace.getInstance(ColorSpace.CS_sRGB).toCIEXYZ(toRGB(colorvalue));
	}

	public float[] fromCIEXYZ(float[] colorvalue)
	{
		return fromRGB(ColorSpace.getInstance(ColorSpace.CS_sRGB).fromCIEXYZ(colorvalue));
	}
}
