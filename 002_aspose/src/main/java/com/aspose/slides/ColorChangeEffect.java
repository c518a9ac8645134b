/*
 * Replaces every pixel whose color lies close to a source color with a target color. The
 * constructor wraps both ColorFormat values in ColorData, and bindTo passes the slide and context
 * on to both of them. applyTo reads the two colors and builds an open window of 17 on each side of
 * every source channel. It then rewrites matching packed ARGB ints in the context's pixel array in
 * place. With useAlpha the alpha channel must also match and the target's alpha is written;
 * otherwise each pixel keeps its own alpha.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.ColorValue;

import java.awt.Color;

/**
 * This class define color change effect for an image
 */
class ColorChangeEffect extends AlphaEffectBase implements IColorChangeEffectiveData {
	private ColorData fromColorData;
	private ColorData toColorData;
	/**
	 * Decides whether alpha takes part both in the match test and in the value written.
	 */
	private boolean useAlpha;

	ColorChangeEffect(ColorFormat fromColor, ColorFormat toColor, boolean useAlpha) {
		fromColorData = new ColorData(fromColor);
		toColorData = new ColorData(toColor);
		this.useAlpha = useAlpha;
	}

	@Override
	public Color getFromColor() {
		return ColorValue.toColor(getFromFormatColor());
	}

	ColorValue getFromFormatColor() {
		return fromColorData.getColor();
	}

	@Override
	public Color getToColor() {
		return ColorValue.toColor(getToFormatColor());
	}

	ColorValue getToFormatColor() {
		return toColorData.getColor();
	}

	@Override
	public boolean getUseAlpha() {
		return useAlpha;
	}

	@Override
	ColorTransformContext applyTo(ColorTransformContext context) {
		ColorValue fromColor = getFromFormatColor();
		ColorValue toColor = getToFormatColor();

		int i;
		int pixel;
		fromColor = fromColor.copy();
		toColor = toColor.copy();
		// Masking keeps only the low 8 bits, so each channel is 0..255 even if the getter yields a
		// negative value.
		int fromColorR = fromColor.getR() & 0xff;
		int fromColorG = fromColor.getG() & 0xff;
		int fromColorB = fromColor.getB() & 0xff;

		// channels closer than this to the source color are replaced
		final int threshold = 17;
		// The bounds are exclusive: with source red 100 the window is 83..117, so reds 84 through
		// 116 match. Near 0 or 255 a bound falls outside the channel range and simply stops
		// limiting that side.
		int left_r = fromColorR - threshold;
		int right_r = fromColorR + threshold;
		int left_g = fromColorG - threshold;
		int right_g = fromColorG + threshold;
		int left_b = fromColorB - threshold;
		int right_b = fromColorB + threshold;

		// Packed as 0x00RRGGBB, leaving the top byte zero for the alpha handling below.
		int toColorRgb = ((toColor.getR() & 0xff) << 16)
				+ ((toColor.getG() & 0xff) << 8) + (toColor.getB() & 0xff);

		if (useAlpha) {
			// Because the low 24 bits leave the top byte clear, adding the shifted alpha equals
			// OR-ing it; an alpha of 128 or more makes the int negative, as ARGB ints normally
			// are.
			toColorRgb += ((toColor.getA() & 0xff) << 24);
			int imageAlpha;
			int left_a = (fromColor.getA() & 0xff) - threshold;
			int right_a = (fromColor.getA() & 0xff) + threshold;
			for (i = 0; i < context.getPixels().length; i++) {
				pixel = context.getPixels()[i];
				imageAlpha = (pixel >> 24) & 0xff;
				int imageRed = (pixel >> 16) & 0xff;
				int imageGreen = (pixel >> 8) & 0xff;
				int imageBlue = (pixel) & 0xff;
				// All four channels must fall strictly inside their windows; a single channel
				// outside leaves the pixel unchanged.
				if (left_a < imageAlpha && imageAlpha < right_a &&
						left_r < imageRed && imageRed < right_r &&
						left_g < imageGreen && imageGreen < right_g &&
						left_b < imageBlue && imageBlue < right_b) {
					context.getPixels()[i] = toColorRgb;
				}
			}
		} else {
			for (i = 0; i < context.getPixels().length; i++) {
				pixel = context.getPixels()[i];
				int imageAlpha = (pixel >> 24) & 0xff;
				int imageRed = (pixel >> 16) & 0xff;
				int imageGreen = (pixel >> 8) & 0xff;
				int imageBlue = (pixel) & 0xff;
				if (left_r < imageRed && imageRed < right_r &&
						left_g < imageGreen && imageGreen < right_g &&
						left_b < imageBlue && imageBlue < right_b) {
					// Pixel 0x80112233 matched against target 0x00AABBCC becomes 0x80AABBCC, with
					// the original alpha 0x80 kept.
					context.getPixels()[i] = (imageAlpha << 24)| toColorRgb; // overtake alpha channel
				}
			}
		}
		// The same context is returned, with its pixel array changed in place.
		return context;
	}

	@Override
	EffectResult createEffect(ParentComponent seadable) {
		// Each call builds a new ColorChange from copies of both colors and the current useAlpha
		// flag.
		return new ColorChange(fromColorData.getColor().copy(), toColorData.getColor().copy(), useAlpha, seadable);
	}

	@Override
	String describe() {
		// Concatenates the base text, the from color, a space, the to color, a space and the flag;
		// no separator is placed between the base text and the from color.
		return StringHelper.concat(
				super.describe(),
				TypeConverter.toString(getFromColor()),
				" ",
				TypeConverter.toString(getToColor()),
				TypeConverter.toString(' '),
				TypeConverter.toString(useAlpha));
	}

	@Override
	void bindTo(IBaseSlide parent, SlideContext2 ctx) {
		fromColorData.bindTo(parent, ctx);
		toColorData.bindTo(parent, ctx);
	}
}
