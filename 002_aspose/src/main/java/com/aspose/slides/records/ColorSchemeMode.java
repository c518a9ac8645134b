/*
 * Defines eleven int constants, 0 through 10, for color scheme modes, and registers each name with
 * its value in EnumBase so that a value can be mapped back to a name.
 */
package com.aspose.slides.records;

public final class ColorSchemeMode extends com.aspose.slides.ms.convert.EnumBase
{
	public static final int Color = 0;
	public static final int Automatic = 1;
	public static final int GrayScale = 2;
	public static final int LightGrayScale = 3;
	public static final int InverseGray = 4;
	public static final int GrayOutline = 5;
	public static final int BlackTextLine = 6;
	public static final int HighContrast = 7;
	public static final int Black = 8;
	public static final int White = 9;
	public static final int DontShow = 10;

	static
	{
		// Each addConstant pairs a registered name with the same number as the matching field.
		register(new PlainEnumInfo(ColorSchemeMode.class, Integer.class)
		{
			{
				addConstant("Color", 0L);
				addConstant("Automatic", 1L);
				addConstant("GrayScale", 2L);
				addConstant("LightGrayScale", 3L);
				addConstant("InverseGray", 4L);
				addConstant("GrayOutline", 5L);
				addConstant("BlackTextLine", 6L);
				addConstant("HighContrast", 7L);
				addConstant("Black", 8L);
				addConstant("White", 9L);
				addConstant("DontShow", 10L);
			}
		});
	}

	/**
	 * Private, so the class only holds the constants and is never instantiated.
	 */
	private ColorSchemeMode()
	{
	}
}
