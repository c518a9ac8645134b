package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.AnimateColorElement;
import com.aspose.slides.internal.odf.HslColor;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.RgbColor2;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Reads a color effect from an "animClr" time node and writes it back: color space, direction,
 * the from and to colors and the "by" offset (rgb percentages or hsl hue and percentages).
 */
class ColorEffectHandler {
	/**
	 * The index order matters: 0 is rgb and 1 is hsl.
	 */
	private static final NameIndex colorSpaceNames = new NameIndex("rgb", "hsl");

	public static void readColorEffect(IColorEffect effect, AnimateColorElement clr) {
		ColorTransformHelper.applyColorElement(effect.getFrom(), clr.getFrom());
		ColorTransformHelper.applyColorElement(effect.getTo(), clr.getTo());
		effect.setDirection(clr.getDirection());
		effect.setColorSpace(clr.getColorSpace());
		if (clr.getBy() != null && clr.getBy().getTransform() != null) {
			NamedElement transform = clr.getBy().getTransform();
			switch (colorSpaceNames.indexOf(transform.getName())) {
				case 0:
					RgbColor2 rgb = (RgbColor2) transform.getElement();
					// Percentages become fractions, so a red of 50 gives 0.5.
					effect.getBy().setValue0(rgb.getRed() / 100f);
					effect.getBy().setValue1(rgb.getGreen() / 100f);
					effect.getBy().setValue2(rgb.getBlue() / 100f);
					break;
				case 1:
					HslColor hsl = (HslColor) transform.getElement();
					effect.getBy().setValue0(normalizeHue(hsl.getHue()));
					effect.getBy().setValue1(hsl.getSaturation() / 100f);
					effect.getBy().setValue2(hsl.getLuminance() / 100f);
					break;
				default:
					throw new com.aspose.slides.exceptions.Exception(
							StringHelper.concat("Unknown element \"", transform.getName(), "\""));
			}
		}
	}

	public static void writeColorEffect(IColorEffect effect, NamedElement.XmlElementFactory factory,
			AnimateBehavior[] behavior) {
		AnimateColorElement clr = (AnimateColorElement) factory.createElement("animClr").getElement();
		// behavior is an out parameter: slot 0 receives the new element's common behavior.
		behavior[0] = clr.getBehavior();
		clr.setColorSpace(effect.getColorSpace());
		// The from and to colors are written only when their color type is set.
		if (effect.getFrom().getColorType() != -1)
			ColorTransformHelper.applyColorData(effect.getFrom(), clr.addFrom());
		if (effect.getTo().getColorType() != -1)
			ColorTransformHelper.applyColorData(effect.getTo(), clr.addTo());
		clr.setDirection(effect.getDirection());
		ColorOffset by = effect.getBy();
		if (!FloatUtils.isNaN(by.getValue0()) && !FloatUtils.isNaN(by.getValue1())
				&& !FloatUtils.isNaN(by.getValue2()) && clr.getColorSpace() != -1) {
			if (clr.getColorSpace() == 1) {
				HslColor hsl = (HslColor) clr.addBy().createTransform("hsl").getElement();
				// The effect's own hue is normalized too, not only the written copy.
				by.setValue0(normalizeHue(by.getValue0()));
				hsl.setHue(by.getValue0());
				hsl.setSaturation(by.getValue1() * 100f);
				hsl.setLuminance(by.getValue2() * 100f);
			} else {
				RgbColor2 rgb = (RgbColor2) clr.addBy().createTransform("rgb").getElement();
				rgb.setRed(by.getValue0() * 100f);
				rgb.setGreen(by.getValue1() * 100f);
				rgb.setBlue(by.getValue2() * 100f);
			}
		}
	}

	/**
	 * Brings a hue into 0 to 360 degrees: -90 gives 270 and 450 gives 90.
	 */
	private static float normalizeHue(float hue) {
		float value = hue % 360f;
		return value < 0f ? value + 360f : value;
	}
}
