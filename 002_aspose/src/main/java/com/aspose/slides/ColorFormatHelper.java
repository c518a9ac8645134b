/*
 * Translates between a color format and color elements. applyColorNode reads one scRGB, sRGB, HSL,
 * system, scheme or preset element into the format, setting its kind, its components and a rebuilt
 * transform list. writeColorNode does the reverse through a style factory and appends one child
 * element per stored transform. Both directions turn names into integer codes by their position in
 * the two name tables, so the table order must match the color type and operation type codes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.ColorChoice;
import com.aspose.slides.odf.ColorTransformGroup;
import com.aspose.slides.odf.ColorTransforms;
import com.aspose.slides.odf.FloatValue;
import com.aspose.slides.odf.HueModifier;
import com.aspose.slides.odf.RgbColor;
import com.aspose.slides.odf.SchemeColor;
import com.aspose.slides.odf.SrgbColor;
import com.aspose.slides.odf.StyleAttribute;
import com.aspose.slides.odf.SystemColor;
import com.aspose.slides.odf.ElementBase2;
import com.aspose.slides.gradientfill.NameArray;
import com.aspose.slides.internal.openxml.ScRgbConverter;

class ColorFormatHelper
{
	/**
	 * The position of each name is the operation type kept in the transform list, used to look up
	 * codes on reading and names on writing; e.g. "alpha" is 5 and "hueOff" is 9.
	 */
	private static final NameArray transformNames = new NameArray(new String[] {
		"tint",
		"shade",
		"comp",
		"inv",
		"gray",
		"alpha",
		"alphaOff",
		"alphaMod",
		"hue",
		"hueOff",
		"hueMod",
		"sat",
		"satOff",
		"satMod",
		"lum",
		"lumOff",
		"lumMod",
		"red",
		"redOff",
		"redMod",
		"green",
		"greenOff",
		"greenMod",
		"blue",
		"blueOff",
		"blueMod",
		"gamma",
		"invGamma"
	});
	
	/**
	 * Positions 0 to 5 select the branches of applyColorNode; a name that maps to nothing else
	 * reaches the default branch and throws.
	 */
	private static final StringSwitchMap colorTypeNames = new StringSwitchMap(
		"scrgbClr",
		"srgbClr",
		"hslClr",
		"sysClr",
		"schemeClr",
		"prstClr"
	);
	
	public static void applyColorElement(IColorFormat colorFormat, ColorChoice color) {
		if (color == null)
			return;
		
		applyColorNode(colorFormat, color.getColorChoice());
	}

	public static void applyColorNode(IColorFormat colorFormat, StyleAttribute color) {
		if (color == null)
			return;
		
		StyleAttribute[] transforms = null;
		ColorFormatHolder nativeF = ((ColorFormat)colorFormat).getBinding();
		switch (colorTypeNames.indexOf(color.getName()))
		{
		// scRGB: stored components are percentages, so 50 becomes 0.5 before the in-place
		// conversion, and the one-element arrays carry the converted values back out of fromScRgb.
		case 0:
			RgbColor rgbColor = (RgbColor)color.getElement();
			
			((ColorFormat)colorFormat).setColorTypeInternal(1);
			float r = rgbColor.getRed() / 100F;
			float g = rgbColor.getGreen() / 100F;
			float b = rgbColor.getBlue() / 100F;
			float rf[] = new float[] { r };
			float gf[] = new float[] { g };
			float bf[] = new float[] { b };
			ScRgbConverter.fromScRgb(
				rf,
				gf,
				bf);
			r = rf[0];
			g = gf[0];
			b = bf[0];
			
			((ColorFormat)colorFormat).setFirstComponent(r);
			((ColorFormat)colorFormat).setSecondComponent(g);
			((ColorFormat)colorFormat).setThirdComponent(b);

			transforms = rgbColor.getTransforms();
			break;

		// sRGB: the low three bytes of the value become the components; e.g. 0xFF8000 gives 255,
		// 128 and 0.
		case 1:
			SrgbColor srgbColor = (SrgbColor)color.getElement();
			
			((ColorFormat)colorFormat).setColorTypeInternal(0);
			long argb = srgbColor.getValue();
			((ColorFormat)colorFormat).setFirstComponent((argb >> 16) & 0x000000FF);
			((ColorFormat)colorFormat).setSecondComponent((argb >> 8) & 0x000000FF);
			((ColorFormat)colorFormat).setThirdComponent(argb & 0x000000FF);

			transforms = srgbColor.getChildren();
			break;
			
		// HSL: hue is folded into [0, 360), so -30 becomes 330 and 390 becomes 30, while
		// saturation and luminance go from percentages to fractions.
		case 2:
			ColorTransformGroup hslColor = (ColorTransformGroup)color.getElement();
			((ColorFormat)colorFormat).setColorTypeInternal(2);
			
			float h = hslColor.getHue() % 360F;
			if (h < 0)
				h += 360F;
			float s = hslColor.getSat() / 100F;
			float l = hslColor.getLum() / 100F;
			
			((ColorFormat)colorFormat).setFirstComponent(h);
			((ColorFormat)colorFormat).setSecondComponent(s);
			((ColorFormat)colorFormat).setThirdComponent(l);
			
			transforms = hslColor.getModifiers();
			break;
			
		// System color: the name is set, and the low three bytes of the element's last color are
		// stored, as a copy, as the binding's concrete color.
		case 3:
			SystemColor sysColor = (SystemColor)color.getElement();
			
			colorFormat.setSystemColor(sysColor.getValue());
			int argbInt = (int)(sysColor.getLastColor() & 0xFFFFFFFFL);
			nativeF.setColor(CaseOption.fromRgb(
				(argbInt >> 16) & 0xFF,
				(argbInt >> 8) & 0xFF,
				argbInt & 0xFF).copy());
			
			transforms = sysColor.getTransforms();
			break;

		case 4:
			SchemeColor schemeColor = (SchemeColor)color.getElement();
			
			colorFormat.setSchemeColor(schemeColor.getValue());

			transforms = schemeColor.getTransforms();
			break;

		case 5:
			ColorTransforms presetColor = (ColorTransforms)color.getElement();

			colorFormat.setPresetColor(presetColor.getVal());
			
			transforms = presetColor.getChildren();
			break;

		default:
			throw new com.aspose.slides.ms.convert.SystemException(com.aspose.slides.ms.convert.StringHelper.concat("Unknown element \"", color.getName(), "\""));
		}
	
		// The old transform list is dropped first, so reading never merges with earlier
		// transforms, and the new ones keep document order.
		colorFormat.getColorTransform().clear();
		for (StyleAttribute transform : transforms)
		{
			int opIndex = transformNames.indexOf(transform.getName());
			float opParam;
			
			switch (opIndex)
			{
			// hue and hueOff take the value of a hue element as is, with no percentage scaling.
			case 8: 
			case 9: 
				if (!(transform.getElement() instanceof HueModifier))
					throw new com.aspose.slides.ms.convert.SystemException();
				ElementBase2 hueModifier = transform.getElement();
				opParam = (hueModifier instanceof HueModifier ? (HueModifier)hueModifier : null).getValue();
				break;
				
			// gamma, invGamma, comp, inv and gray carry no value and are stored with parameter 0.
			case 26:
			case 27:
			case 2:
			case 3:
			case 4:
				opParam = 0F;
				break;
				
			// Every other transform needs a float element, and its value is divided by 100, so 75
			// becomes 0.75; an element of another type throws.
			default:
				if (!(transform.getElement() instanceof FloatValue))
					throw new com.aspose.slides.ms.convert.SystemException();
				ElementBase2 floatValue = transform.getElement();
				opParam = (floatValue instanceof FloatValue ? (FloatValue)floatValue : null).getValue() / 100F;
				break;
			}
			
			colorFormat.getColorTransform().add(opIndex, opParam);
		}
	}
	
	/**
	 * Returns before calling compute when the format is null or its color type is -1, so the
	 * anchor's element is only built when there is a color to write.
	 */
	public static void writeColorAnchor(IColorFormat colorFormat, com.aspose.slides.odf.ColorChoice.ColorChoiceCreator colorAnchor) {
		if (colorFormat == null || colorFormat.getColorType() == -1)
			return;

		ColorChoice ce = colorAnchor.compute();
		writeColorElement(colorFormat, ce);
	}

	public static void writeColorElement(IColorFormat colorFormat, ColorChoice colorChoice) {
		writeColorNode(colorFormat, colorChoice.getColorChoiceFactory());
	}

	public static void writeColorNode(IColorFormat colorFormat, StyleAttribute.StyleAttributeSource colorFactory) {
		if (colorFormat == null || colorFormat.getColorType() == -1)
			return;
			
		StyleAttribute e = null;
		StyleAttribute.StyleAttributeSource factory = null;
		switch (colorFormat.getColorType())
		{
		// Color type 0, and any type outside 1 to 5, is written as sRGB packed as 0xRRGGBB; e.g.
		// 255, 128 and 0 give 0xFF8000.
		default:
			SrgbColor srgbColor = (SrgbColor)colorFactory.createStyle("srgbClr").getElement();
			factory = srgbColor.getFactory();
			srgbColor.setValue(
				(long)((colorFormat.getR() & 0xFF) << 16) +
				((colorFormat.getG() & 0xFF) << 8) +
				(colorFormat.getB() & 0xFF));
			break;
			
		case 1:
			RgbColor rgbColor = (RgbColor)colorFactory.createStyle("scrgbClr").getElement();
			factory = rgbColor.getFactory();
			
			float r = colorFormat.getFloatR();
			float g = colorFormat.getFloatG();
			float b = colorFormat.getFloatB();
			float rf[] = new float[] { r };
			float gf[] = new float[] { g };
			float bf[] = new float[] { b };
			ScRgbConverter.toScRgb(
				rf,
				gf,
				bf);
			r = rf[0];
			g = gf[0];
			b = bf[0];
			rgbColor.setRed(r * 100);
			rgbColor.setGreen(g * 100);
			rgbColor.setBlue(b * 100);
			break;
			
		// HSL: hue is folded into [0, 360) as on reading, and saturation and luminance become
		// percentages, so 0.4 is written as 40.
		case 2:
			ColorTransformGroup hslColor = (ColorTransformGroup)colorFactory.createStyle("hslClr").getElement();
			factory = hslColor.getModifierFactory();
			
			float h = colorFormat.getHue() % 360F;
			if (h < 0)
				h += 360F;
				
			hslColor.setHue(h);
			hslColor.setSat(colorFormat.getSaturation() * 100F);
			hslColor.setLum(colorFormat.getLuminance() * 100F);
			break;
			
		case 3:
			SchemeColor schemeColor = (SchemeColor)colorFactory.createStyle("schemeClr").getElement();
			factory = schemeColor.getFactory();
			schemeColor.setValue(colorFormat.getSchemeColor());
			break;

		// System color: besides the name, the binding's current color is packed as 0xRRGGBB into
		// the last-color value, the value applyColorNode restores.
		case 4:
			SystemColor sysColor = (SystemColor)colorFactory.createStyle("sysClr").getElement();
			factory = sysColor.getFactory();
			sysColor.setValue(colorFormat.getSystemColor());
			
			CaseOption bar = ((ColorFormat)colorFormat).getBinding().getColor().copy();
			long argbInt = (((bar.getR() & 0xFF) << 16) & 0xFFFFFFFFL) + 
				(((bar.getG() & 0xFF) << 8) & 0xFFFFFFFFL) + 
				(bar.getB() & 0xFFL);
			sysColor.setLastColor(argbInt);
			
			break;
			
		case 5:
			ColorTransforms presetColor = (ColorTransforms)colorFactory.createStyle("prstClr").getElement();
			factory = presetColor.getChildFactory();
			
			presetColor.setVal(colorFormat.getPresetColor());
			break;
		}
		
		// Each transform's operation type names its child element. Hue types keep their value,
		// parameterless types get none, and the rest are multiplied by 100, so 0.75 is written as
		// 75.
		for (IColorOperation transform : colorFormat.getColorTransform())
		{
			StyleAttribute opElement = factory.createStyle(ColorFormatHelper.transformNames.getName(transform.getOperationType()));
			
			switch (transform.getOperationType())
			{
			case 8:
			case 9:
				((HueModifier)opElement.getElement()).setValue(transform.getParameter());
				break;

			case 27:
			case 26:
			case 2:
			case 3:
			case 4:
				break;
				
			default:
				((FloatValue)opElement.getElement()).setValue(transform.getParameter() * 100F);
			}
			
		}
	}
}
