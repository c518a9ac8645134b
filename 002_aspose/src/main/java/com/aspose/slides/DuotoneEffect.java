package com.aspose.slides;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * <p class="Deftext">
 * Effective data of a duotone effect.
 * </p>
 */
class DuotoneEffect extends AlphaEffectBase implements IDuotoneEffectiveData {

	/**
	 * Each end color is wrapped in its own ColorData, so the two ends resolve and bind
	 * independently.
	 */
	DuotoneEffect(com.aspose.slides.ColorFormat color1, com.aspose.slides.ColorFormat color2) {
		color1Format = new ColorData(color1);
		color2Format = new ColorData(color2);
	}

	/**
	 * <p class="Deftext">
	 * Specifies the first color that is used to specify the beginning of the color set that comprises the duotone
	 * </p>
	 * @return First color of the duotone.
	 */
	@Override
	public java.awt.Color getColor1() {
		return ColorValue.toAwtColor(resolveColor1());
	}
	
	ColorValue resolveColor1() {
		return color1Format.getColor();
	}

	/**
	 * <p class="Deftext">
	 * Specifies the second color that is used to specify the end of the color set that comprises the duotone
	 * </p>
	 * @return Second color of the duotone.
	 */
	@Override
	public java.awt.Color getColor2() {
		return ColorValue.toAwtColor(resolveColor2());
	}

	ColorValue resolveColor2() {
		return color2Format.getColor();
	}
	
	@Override ColorTransformContext applyTo(ColorTransformContext ctx) {
		ColorValue color1 = resolveColor1().copy();
		ColorValue color2 = resolveColor2().copy();
		// Masking keeps each channel in 0..255. The deltas therefore range from -255 to 255, so
		// the gradient can run downward per channel.
		int r1 = color1.getRed() & 0xFF;
		int dr = (color2.getRed() & 0xFF) - r1;
		int g1 = color1.getGreen() & 0xFF;
		int dg = (color2.getGreen() & 0xFF) - g1;
		int b1 = color1.getBlue() & 0xFF;
		int db = (color2.getBlue() & 0xFF) - b1;

		// Maps each pixel's luminance onto the gradient between the two colors, keeping alpha.
		for (int i = 0; i < ctx.getPixels().length; i++) {
			int c1 = ctx.getPixels()[i];
			int a = (c1 >> 24) & 0xFF;
			// The weights sum to 0.9999, so lum stays within 0..1. Black maps to color1, and white
			// lands within a rounding step of color2. For example, with color1 black and color2
			// (255,128,0), grey 128 gives lum of about 0.502 and a result of about (128,64,0).
			float lum = ((((c1 >> 16) & 0xFF) * 0.2126F)
					+ (((c1 >> 8) & 0xFF) * 0.7151F)
					+ ((c1 & 0xFF) * 0.0722F)
					) / 255.0F;
			float r = r1 + dr * lum;
			float g = g1 + dg * lum;
			float b = b1 + db * lum;
			// Adding the channels works like OR only because every clamped channel stays inside
			// its own byte.
			ctx.getPixels()[i] = (a << 24)
					+ (TypeConverter.clampToByte(r, 13) << 16)
					+ (TypeConverter.clampToByte(g, 13) << 8)
					+ TypeConverter.clampToByte(b, 13);
		}

		return ctx;
	}

	@Override EffectResult createEffect(ParentComponent tf) {
		Duotone duotone = new Duotone(tf);
		((ColorFormat)duotone.getColor1()).setColorValue(color1Format.getColor().copy());
		((ColorFormat)duotone.getColor2()).setColorValue(color2Format.getColor().copy());
		return duotone;
	}

	@Override String describe() {
		return StringHelper.format(super.describe(), TypeConverter.toText(getColor1()), TypeConverter.toText(' '), TypeConverter.toText(getColor2()));
	}

	private ColorData color1Format;
	private ColorData color2Format;

	@Override
	void bindTo(IBaseSlide slide, SlideContext2 context) {
		color1Format.bindTo(slide, context);
		color2Format.bindTo(slide, context);
	}
}
