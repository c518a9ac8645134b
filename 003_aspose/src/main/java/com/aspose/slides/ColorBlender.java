package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * Tints and shades colors the way the drawing markup does (a tint of 0.25 keeps a quarter of the
 * color and mixes in white, a shade of 0.25 keeps a quarter and mixes in black; both are worked
 * in linear RGB), and builds the varied point colors of a chart style.
 */
final class ColorBlender
{
	private ColorBlender()
	{
	}

	/**
	 * The color mixed with white so that the given fraction (0..1) of the color is kept. Alpha is
	 * kept.
	 */
	static CaseOption applyTint(CaseOption color, double tint)
	{
		double t = clamp(tint);
		return blend(color, t, 1.0 - t);
	}

	/**
	 * The color mixed with black so that the given fraction (0..1) of the color is kept. Alpha is
	 * kept.
	 */
	static CaseOption applyShade(CaseOption color, double shade)
	{
		return blend(color, clamp(shade), 0.0);
	}

	/**
	 * One color per point for a series with varied colors in the given one-based chart style.
	 * The colorful styles (second of each block of 8) cycle the six accents and, past the sixth
	 * point, darken and lighten them by turns; the other styles spread one base color (dark text
	 * for the first of each block, else the block's accent) from dark to light over the points.
	 */
	static CaseOption[] getVariedColors(Chart chart, int style, int count)
	{
		CaseOption[] colors = new CaseOption[Math.max(count, 0)];
		int column = ((style - 1) % 8 + 8) % 8;
		for (int i = 0; i < colors.length; i++)
		{
			if (column == 1)
			{
				CaseOption accent = chart.getAccentColor((byte) (i % 6 + 1)).copy();
				int cycle = i / 6;
				if (cycle == 0)
					colors[i] = accent;
				else if (cycle % 2 == 1)
					colors[i] = applyShade(accent, Math.max(0.25, 1.0 - 0.25 * ((cycle + 1) / 2)));
				else
					colors[i] = applyTint(accent, Math.max(0.25, 1.0 - 0.25 * (cycle / 2)));
				continue;
			}
			CaseOption baseColor = column == 0
					? chart.getThemeColor((byte) 0).copy()
					: chart.getAccentColor((byte) (column - 1)).copy();
			if (column == 0)
			{
				// Dark text cannot be shaded further: the grey steps run from it towards white.
				colors[i] = applyTint(baseColor, 1.0 - 0.8 * i / Math.max(colors.length, 1));
				continue;
			}
			// -1 for the first point (darkest) to +1 for the last (lightest).
			double position = colors.length == 1 ? 0.0 : -1.0 + 2.0 * i / (colors.length - 1);
			colors[i] = position < 0
					? applyShade(baseColor, 1.0 + 0.5 * position)
					: applyTint(baseColor, 1.0 - 0.5 * position);
		}
		return colors;
	}

	private static CaseOption blend(CaseOption color, double keep, double add)
	{
		return CaseOption.fromArgb(color.getA() & 0xFF,
				channel(color.getR() & 0xFF, keep, add),
				channel(color.getG() & 0xFF, keep, add),
				channel(color.getB() & 0xFF, keep, add));
	}

	private static int channel(int value, double keep, double add)
	{
		double linear = toLinear(value / 255.0) * keep + add;
		return (int) Math.round(toGamma(Math.min(1.0, Math.max(0.0, linear))) * 255.0);
	}

	private static double toLinear(double v)
	{
		return v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
	}

	private static double toGamma(double v)
	{
		return v <= 0.0031308 ? v * 12.92 : 1.055 * Math.pow(v, 1.0 / 2.4) - 0.055;
	}

	private static double clamp(double v)
	{
		return v < 0.0 ? 0.0 : (v > 1.0 ? 1.0 : v);
	}
}
