/*
 * Moves color-animation settings between an IColorEffect and an animate-color element in both
 * directions. readColorEffect copies from, to, direction and color space, then reads an optional
 * "by" offset as rgb or hsl, depending on its transform name. writeColorEffect creates an
 * "animClr" style and hands its behavior back through parent[0]. It writes from and to only when
 * they hold a color, and writes a by offset only when all three values are numbers and a color
 * space is set. Percentages become fractions on read and are multiplied back by 100 on write, and
 * hue is kept in [0, 360).
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.odf.AnimateColorElement;
import com.aspose.slides.odf.AnimationBehavior2;
import com.aspose.slides.odf.ColorChoice;
import com.aspose.slides.odf.HslColorTransform;
import com.aspose.slides.odf.RgbColorTransform;
import com.aspose.slides.odf.StyleAttribute;

class ColorEffectSerializer {
	/**
	 * The switch below depends on this order: index 0 is rgb and index 1 is hsl.
	 */
	private static final NameIndex colorSpaceNames = new NameIndex("rgb", "hsl");

	public static void readColorEffect(IColorEffect effect, AnimateColorElement clr){
		// A missing element is rejected with ImageOutputException rather than leaving the effect
		// half filled.
		if (clr == null)
			throw new ImageOutputException();

		ColorFormatHelper.applyColorElement(effect.getFrom(), clr.getFrom());
		ColorFormatHelper.applyColorElement(effect.getTo(), clr.getTo());
		effect.setDirection(clr.getDir());
		effect.setColorSpace(clr.getClrSpace());
		if (clr.getBy() != null) {
			// Any transform name other than rgb or hsl falls to the default branch and throws.
			switch (colorSpaceNames.indexOf(clr.getBy().getTransform().getName())) {
				case 0:
					RgbColorTransform rgb = (RgbColorTransform)clr.getBy().getTransform().getElement();
					// The element stores percentages and the model stores fractions, so a red of
					// 50 becomes 0.5.
					effect.getBy().setValue0(rgb.getRed() / 100f);
					effect.getBy().setValue1(rgb.getGreen() / 100f);
					effect.getBy().setValue2(rgb.getBlue() / 100f);
					break;
				case 1:
					HslColorTransform hsl = (HslColorTransform)clr.getBy().getTransform().getElement();
					effect.getBy().setValue0(hsl.getHue());
					// Java's % keeps the sign, so a hue of -30 stays -30 here and the next step
					// turns it into 330; a hue of 400 becomes 40.
					effect.getBy().setValue0(effect.getBy().getValue0() % 360f);
					if (effect.getBy().getValue0() < 0f)
						effect.getBy().setValue0(effect.getBy().getValue0() + 360f);
					effect.getBy().setValue1(hsl.getSaturation() / 100f);
					effect.getBy().setValue2(hsl.getLuminance() / 100f);
					break;
				default:
					throw new SystemException(StringHelper.concat("Unknown element \"", clr.getBy().getTransform().getName(), "\""));
			}
		}
	}

	/**
	 * parent acts as a one-slot out parameter; only index 0 is written.
	 */
	public static void writeColorEffect(IColorEffect effect, StyleAttribute.StyleAttributeSource context, AnimationBehavior2[] parent){
		AnimateColorElement element = (AnimateColorElement)context.createStyle("animClr").getElement();
		parent[0] = element.getBehavior();
		element.setClrSpace(effect.getColorSpace());
		// A color type of -1 means no color is set, so no from element is created.
		if (effect.getFrom().getColorType() != -1) {
			ColorChoice e1 = element.getFromFactory().compute();
			ColorFormatHelper.writeColorElement(effect.getFrom(), e1);
		}
		if (effect.getTo().getColorType() != -1) {
			ColorChoice e2 = element.getToFactory().compute();
			ColorFormatHelper.writeColorElement(effect.getTo(), e2);
		}
		element.setDir(effect.getDirection());
		// A NaN in any component, or a color space of -1, means no by element is written at all.
		if (!FloatUtils.isNaN(effect.getBy().getValue0()) && !FloatUtils.isNaN(effect.getBy().getValue1()) && !FloatUtils.isNaN(effect.getBy().getValue2()) && element.getClrSpace() != -1) {
			element.getByFactory().produce();
			// Color space 1 writes an hsl transform; every other value writes rgb.
			if (element.getClrSpace() == 1) {
				HslColorTransform hsl = (HslColorTransform)element.getBy().getTransformFactory().createStyle("hsl").getElement();
				// The hue is normalized in the effect itself before it is written, so writing also
				// changes the model.
				effect.getBy().setValue0(effect.getBy().getValue0() % 360f);
				if (effect.getBy().getValue0() < 0f)
					effect.getBy().setValue0(effect.getBy().getValue0() + 360f);
				hsl.setHue(effect.getBy().getValue0());
				// Fractions go back to percentages, so 0.25 is written as 25.
				hsl.setSaturation(effect.getBy().getValue1() * 100f);
				hsl.setLuminance(effect.getBy().getValue2() * 100f);
			}
			else {
				RgbColorTransform rgb = (RgbColorTransform)element.getBy().getTransformFactory().createStyle("rgb").getElement();
				rgb.setRed(effect.getBy().getValue0() * 100f);
				rgb.setGreen(effect.getBy().getValue1() * 100f);
				rgb.setBlue(effect.getBy().getValue2() * 100f);
			}
		}
	}
}
