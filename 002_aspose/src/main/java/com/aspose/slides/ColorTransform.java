/*
 * Turns a surface shade kind and a base color into the color to draw. Contrast kinds are first
 * resolved by the color's brightness; each kind then yields a brightness shift, a fixed black,
 * white or empty color, or the input itself. The instance side is a field-less value type whose
 * copy, clone and equals route through copyInto and isEqualTo.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.drawing.ColorValue;

class ColorTransform extends com.aspose.slides.ms.lang.Struct
{
	/**
	 * Brightness above 0.4 counts as light. A brightness of exactly 0.4 counts as dark in both
	 * shadeModeFor and contrastColor.
	 */
	private static final float LUMINANCE_THRESHOLD = 0.4f;


	public ColorTransform()
	{
	}

	public static ColorValue adjustColor(int shadeType, ColorValue color)
	{
		if (shadeType == SurfaceShadeKind.Contrast || shadeType == SurfaceShadeKind.EnhancedContrast)
		{
			// Example: a color of brightness 0.6 with Contrast becomes DarkerThanSurface, so the
			// switch below shifts it by -0.3.
			shadeType = shadeModeFor(color.copy(), shadeType);
		}

		float brightness = 0f;
		switch (shadeType)
		{
			case SurfaceShadeKind.DarkerThanSurface:
				brightness = -0.3f;
				break;
			case SurfaceShadeKind.DarkerDarkerThanSurface:
				brightness = -0.5f;
				break;
			case SurfaceShadeKind.LighterThanSurface:
				brightness = 0.3f;
				break;
			case SurfaceShadeKind.LighterLighterThanSurface:
				brightness = 0.5f;
				break;
			case SurfaceShadeKind.FullContrast:
				return contrastColor(color.copy());
			case SurfaceShadeKind.NoEdge:
				return ColorValue.EMPTY.copy();
			case SurfaceShadeKind.SystemColor:
				return ColorValue.fromArgb(0xFF000000);
			case SurfaceShadeKind.SurfaceColor:
				// Returns the argument object itself, not a copy, unlike the other branches.
				return color;
			default:
				break;
		}
		// Kinds without a case, such as values outside 0 to 9, reach here with brightness 0.
		return ColorShader.adjustBrightness(color.copy(), brightness);
	}

	// Contrast modes become a darker shade on light colors and a lighter shade on dark ones.
	private static int shadeModeFor(ColorValue color, int mode)
	{
		if (color.getBrightness() > LUMINANCE_THRESHOLD)
		{
			if (mode == SurfaceShadeKind.Contrast)
			{
				return SurfaceShadeKind.DarkerThanSurface;
			}
			else
			{
				return SurfaceShadeKind.DarkerDarkerThanSurface;
			}
		}
		else
		{
			if (mode == SurfaceShadeKind.Contrast)
			{
				return SurfaceShadeKind.LighterThanSurface;
			}
			else
			{
				return SurfaceShadeKind.LighterLighterThanSurface;
			}
		}
	}

	private static ColorValue contrastColor(ColorValue color)
	{
		if (color.getBrightness() > LUMINANCE_THRESHOLD)
		{
			return ColorValue.getBlack().copy();
		}
		else
		{
			return ColorValue.getWhite().copy();
		}
	}

	public void copyInto(ColorTransform destination)
	{
	}

	public ColorTransform copy()
	{
		ColorTransform destination = new ColorTransform();
		copyInto(destination);
		return destination;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean isEqualTo(ColorTransform _object)
	{
		return true;
	}

	@Override
	public boolean equals(Object _object)
	{
		if (TypeUtil.referenceEquals(null, _object))
		{
			return false;
		}
		if (TypeUtil.referenceEquals(this, _object))
		{
			return true;
		}
		if (!(_object instanceof ColorTransform))
		{
			return false;
		}
		return isEqualTo((ColorTransform)_object);
	}

	public static boolean valuesEqual(ColorTransform value1, ColorTransform value2)
	{
		// value1 must be non-null, or a NullPointerException is thrown.
		return value1.equals(value2);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object _object)
	{
		copyInto((ColorTransform)_object);
	}
}
