/*
 * Converts between four-component CMYK values and sRGB, and reaches CIE XYZ through the platform
 * sRGB space; sharedInstance hands out one lazily created instance. toRGB forms linear RGB as (1 -
 * ink) × (1 - black) and then applies the sRGB transfer curve, while fromRGB removes the curve and
 * derives black from the strongest channel.
 */
package com.aspose.slides.ms.core.awt.color;

import java.awt.color.ColorSpace;

/** 
 CMYK color space with sRGB gamma encoding on conversion to RGB.
*/
public final class CmykColorSpace extends java.awt.color.ColorSpace
{
	/**
	 * Created on the first sharedInstance call; the synchronized accessor keeps two concurrent
	 * first calls from each building one.
	 */
	private static java.awt.color.ColorSpace instance = null;
	private java.awt.color.ColorSpace linearRgb = ColorSpace.getInstance(ColorSpace.CS_sRGB);
	private static final double INVERSE_GAMMA = 1.0d / 2.4d;

	public static final synchronized java.awt.color.ColorSpace sharedInstance()
	{
		if (instance == null)
			instance = new CmykColorSpace();
		return instance;
	}

	private CmykColorSpace()
	{
		super(java.awt.color.ColorSpace.TYPE_CMYK, 4);
	}

	public boolean equals(Object object)
	{
		// Every CmykColorSpace instance compares equal to every other.
		return object != null && object instanceof CmykColorSpace;
	}

	public int hashCode()
	{
		// all instances are equal, so they share one hash code
		return CmykColorSpace.class.hashCode();
	}

	public float[] toRGB(float[] colorvalue)
	{
		float c = colorvalue[0];
		float m = colorvalue[1];
		float y = colorvalue[2];
		// k holds the light left after black: black 0.25 gives 0.75, so c = m = y = 0 yields rgb
		// 0.75 before encoding.
		float k = 1f - colorvalue[3];
		float[] rgb = new float[]{k * (1f - c), k * (1f - m), k * (1f - y)};

		// perform gamma correction
		for (int i = 0; i < 3; i++)
		{
			float intensity = rgb[i];
			if (intensity < 0f)
				intensity = 0f;
			// Below this cutoff the curve is a straight 12.92 slope; a channel of 1 takes the
			// power branch and stays 1.055 - 0.055 = 1.
			if (intensity < 0.0031308f)
				rgb[i] = 12.92f * intensity;
			else
			{
				if (intensity > 1)
					intensity = 1;
				rgb[i] = (float) (1.055d * Math.pow(intensity, INVERSE_GAMMA) - 0.055d);
			}
		}

		return rgb;
	}
	
	/**
	 * Overwrites the caller's array with linearized values before building CMYK. Example: sRGB (1,
	 * 0, 0) gives r = 0, g = b = 1, k = 0, so c = 0 and m = y = 1.
	 */
	public float[] fromRGB(float[] rgbvalue)
	{
		// undo gamma correction
		for (int i = 0; i < 3; i++)
		{
			if (rgbvalue[i] < 0.040449936f)
				rgbvalue[i] /= 12.92f;
			else
				rgbvalue[i] = (float) Math.pow((rgbvalue[i] + 0.055d) / 1.055d, 2.4d);
		}

		float r = 1f - rgbvalue[0];
		float g = 1f - rgbvalue[1];
		float b = 1f - rgbvalue[2];
		float k = Math.min(r, Math.min(g, b));
		float c, m, y;

		// Pure black makes k equal 1, which would make the 1 - k divisor zero, so all inks are set
		// to 0.
		if (k == 1)
			c = m = y = 0f;
		else
		{
			c = (r - k) / (1f - k);
			m = (g - k) / (1f - k);
			y = (b - k) / (1f - k);
		}

		return new float[]{c, m, y, k};
	}

	public float[] toCIEXYZ(float[] colorvalue)
	{
		return linearRgb.toCIEXYZ(toRGB(colorvalue));
	}

	public float[] fromCIEXYZ(float[] colorvalue)
	{
		return fromRGB(linearRgb.fromCIEXYZ(colorvalue));
	}
}
