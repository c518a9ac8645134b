/*
 * Moves picture effects between Escher option properties and an image transform.
 * applyAlphaModulate reads an alpha property, scaled so 65536 means one, into the picture's
 * transform. applyColorEffects writes the first matching color-change, luminance and alpha effects
 * back as properties, and skips values that equal their defaults.
 */
package com.aspose.slides;

import com.aspose.slides.gradientfill.BinaryUtils;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.records.EscherOptRecord;
import com.aspose.slides.records.EscherProperty;
import com.aspose.slides.records.EscherSimpleProperty;

class ImageEffectConverter {

	static void applyAlphaModulate(ISlidesPicture picture, EscherOptRecord optRecord, ShapeContext2 context) {
		// property 386 holds the alpha modulation of the picture
		EscherProperty alphaModulateProp = optRecord.getRecords()
				.getRecord(386);

		EscherSimpleProperty alphaModulateSimpleProp = alphaModulateProp instanceof EscherSimpleProperty ? (EscherSimpleProperty) alphaModulateProp : null;
		if (alphaModulateSimpleProp != null) {
			// Scales the raw value so 65536 reads as 100 percent; for example, 32768 * 100 / 65536
			// gives 50.
			picture.getImageTransform().addAlphaModulateFixedEffect(
					TypeConverter.castToFloat(alphaModulateSimpleProp.getValue(), 10)
							* 100
							/ 65536f);
		}
	}

	static void applyColorEffects(IImageTransformOperationCollection effects, EscherOptRecord options) {
		int color = -1;
		ColorChange tempVar = null;
		int i = 0;
		Luminance tempVar2 = null;
		AlphaModulateFixed tempVar3;

		// Finds the first color change that maps a packed color to itself and whose target alpha
		// is zero. The value stays -1 when none matches, and only a positive result is written.
		for (i = 0; i < effects.size(); i++) {
			if ((tempVar = TypeConverter.safeCast(effects.get_Item(i), ColorChange.class)) != null) {
				long fromColor = Util.colorToLong(ColorValue.fromAwtColor((tempVar).getFromColor().getColor()));
				if (fromColor == Util.colorToLong(ColorValue.fromAwtColor((tempVar).getToColor().getColor())) && ColorValue.fromAwtColor((tempVar).getToColor().getColor()).getAlpha() == 0) {
					color = (int) (fromColor & 0xffffffffL);
					break;
				}
			}
		}

		if (color > 0) {
			EscherSimpleProperty sprop = new EscherSimpleProperty(263, false, color);
			options.getRecords().putRecord(sprop);
		}

		// The defaults are zero brightness and a contrast of 65536, which is one in fixed point.
		// Only the first luminance effect is used, and each property is written only when it
		// differs from its default.
		long brightness = 0, contrast = 65536;
		for (i = 0; i < effects.size(); i++) {
			if ((tempVar2 = TypeConverter.safeCast(effects.get_Item(i), Luminance.class)) != null) {
				brightness = BinaryUtils.toFixedPoint((tempVar2).getBrightness() / 200.0f);
				contrast = toFixedPoint((tempVar2).getContrast());
				break;
			}
		}

		if (TypeConverter.castToLong(brightness, 10) != 0) {
			EscherSimpleProperty bright = new EscherSimpleProperty(265, false, brightness);
			options.getRecords().putRecord(bright);
		}

		if (TypeConverter.castToLong(contrast, 10) != 0x10000) {
			EscherSimpleProperty cont = new EscherSimpleProperty(264, false, contrast);
			options.getRecords().putRecord(cont);
		}

		for (i = 0; i < effects.size(); i++) {
			if ((tempVar3 = TypeConverter.safeCast(effects.get_Item(i), AlphaModulateFixed.class)) != null && (tempVar3).getAmount() < 100) {
				// Converts the percentage to fixed point and keeps the low 16 bits; an amount of
				// 50 gives 50 * 65536 / 100 = 32768.
				EscherSimpleProperty alphaPr = new EscherSimpleProperty(386, false, TypeConverter.castToLong(TypeConverter.castToLong(TypeConverter.castToLong(((tempVar3).getAmount() * 65536) / 100.0f, 13), 10) & 0xFFFFL, 10));
				options.getRecords().putRecord(alphaPr);
				break;
			}
		}
	}

	private static long toFixedPoint(double val) {
		// Zero maps to 65536 and 100 maps to the largest int, which also keeps the division below
		// from dividing by zero. For example, 50 gives 6553600 / 50 = 131072, and -50 gives 50 *
		// 65536 / 100 = 32768.
		if (val == 0)
			return 0x10000;

		if (val == 100)
			return 0x7FFFFFFF;

		if (val > 0) {
			return TypeConverter.castToLong(MathHelper.round((100.0 * 65536) / (100.0 - val)), 14);
		}
		else {
			return TypeConverter.castToLong(MathHelper.round(((100.0 + val) * 65536) / 100.0), 14);
		}
	}
}
