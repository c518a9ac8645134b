package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Kinds of colour transform operations, numbered in the order of the DrawingML colour transform
 * elements (tint 0 to invGamma 27), as IColorOperation.getOperationType returns them.
 */
public final class ColorTransformOperation extends EnumBase {
	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(ColorTransformOperation.class, Integer.class) {
			{
				addConstant("Tint", 0L);
				addConstant("Shade", 1L);
				addConstant("Complement", 2L);
				addConstant("Inverse", 3L);
				addConstant("Grayscale", 4L);
				addConstant("Alpha", 5L);
				addConstant("AlphaOffset", 6L);
				addConstant("AlphaModulate", 7L);
				addConstant("Hue", 8L);
				addConstant("HueOffset", 9L);
				addConstant("HueModulate", 10L);
				addConstant("Saturation", 11L);
				addConstant("SaturationOffset", 12L);
				addConstant("SaturationModulate", 13L);
				addConstant("Luminance", 14L);
				addConstant("LuminanceOffset", 15L);
				addConstant("LuminanceModulate", 16L);
				addConstant("Red", 17L);
				addConstant("RedOffset", 18L);
				addConstant("RedModulate", 19L);
				addConstant("Green", 20L);
				addConstant("GreenOffset", 21L);
				addConstant("GreenModulate", 22L);
				addConstant("Blue", 23L);
				addConstant("BlueOffset", 24L);
				addConstant("BlueModulate", 25L);
				addConstant("Gamma", 26L);
				addConstant("InverseGamma", 27L);
			}
		}); }

	private ColorTransformOperation() {}

	/** tint: lighter by mixing with white. */
	public static final int Tint = 0;

	/** shade: darker by mixing with black. */
	public static final int Shade = 1;

	/** comp: the complementary colour. */
	public static final int Complement = 2;

	/** inv: the inverse colour. */
	public static final int Inverse = 3;

	/** gray: the grayscale of the colour. */
	public static final int Grayscale = 4;

	/** alpha: opacity. */
	public static final int Alpha = 5;

	/** alphaOff: opacity shift. */
	public static final int AlphaOffset = 6;

	/** alphaMod: opacity scale. */
	public static final int AlphaModulate = 7;

	/** hue: hue value. */
	public static final int Hue = 8;

	/** hueOff: hue shift. */
	public static final int HueOffset = 9;

	/** hueMod: hue scale. */
	public static final int HueModulate = 10;

	/** sat: saturation value. */
	public static final int Saturation = 11;

	/** satOff: saturation shift. */
	public static final int SaturationOffset = 12;

	/** satMod: saturation scale. */
	public static final int SaturationModulate = 13;

	/** lum: luminance value. */
	public static final int Luminance = 14;

	/** lumOff: luminance shift. */
	public static final int LuminanceOffset = 15;

	/** lumMod: luminance scale. */
	public static final int LuminanceModulate = 16;

	/** red: red component. */
	public static final int Red = 17;

	/** redOff: red shift. */
	public static final int RedOffset = 18;

	/** redMod: red scale. */
	public static final int RedModulate = 19;

	/** green: green component. */
	public static final int Green = 20;

	/** greenOff: green shift. */
	public static final int GreenOffset = 21;

	/** greenMod: green scale. */
	public static final int GreenModulate = 22;

	/** blue: blue component. */
	public static final int Blue = 23;

	/** blueOff: blue shift. */
	public static final int BlueOffset = 24;

	/** blueMod: blue scale. */
	public static final int BlueModulate = 25;

	/** gamma: gamma shift. */
	public static final int Gamma = 26;

	/** invGamma: inverse gamma shift. */
	public static final int InverseGamma = 27;
}
