/*
 * Declares pattern kinds as int constants from 0 through 21, each value used once. When the class
 * loads, every constant is registered with EnumBase under a name.
 */
package com.aspose.slides;

/**
 Represents pattern type.
*/
final class PatternType extends com.aspose.slides.ms.convert.EnumBase
{
	/**
	 * The values follow the alphabetical order of the registered names, so AUTOMATIC takes 0 and
	 * NONE is 16 rather than 0.
	 */
	public static final int AUTOMATIC = 0;
	public static final int CHECKER = 1;
	public static final int CRISS_CROSS = 2;
	public static final int DOWN = 3;
	public static final int GRAY16 = 4;
	public static final int GRAY25 = 5;
	public static final int GRAY50 = 6;
	public static final int GRAY75 = 7;
	public static final int GRAY8 = 8;
	public static final int GRID = 9;
	public static final int HORIZONTAL = 10;
	public static final int LIGHT_DOWN = 11;
	public static final int LIGHT_HORIZONTAL = 12;
	public static final int LIGHT_UP = 13;
	public static final int LIGHT_VERTICAL = 14;
	public static final int LINEAR_GRADIENT = 15;
	public static final int NONE = 16;
	public static final int RECTANGULAR_GRADIENT = 17;
	public static final int SEMI_GRAY75 = 18;
	public static final int SOLID = 19;
	public static final int UP = 20;
	public static final int VERTICAL = 21;

	/**
	 * No instances are made; code uses the static int constants directly.
	 */
	private PatternType()
	{
	}

	static
	{
		// The anonymous subclass's instance initializer adds each name and value pair. Names use
		// the PascalCase form, so CRISS_CROSS is registered as CrissCross and GRAY8 as Gray8. A
		// new constant needs its own addConstant line here to be registered.
		register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(PatternType.class, Integer.class)
		{
			{
				addConstant("Automatic", AUTOMATIC);
				addConstant("Checker", CHECKER);
				addConstant("CrissCross", CRISS_CROSS);
				addConstant("Down", DOWN);
				addConstant("Gray16", GRAY16);
				addConstant("Gray25", GRAY25);
				addConstant("Gray50", GRAY50);
				addConstant("Gray75", GRAY75);
				addConstant("Gray8", GRAY8);
				addConstant("Grid", GRID);
				addConstant("Horizontal", HORIZONTAL);
				addConstant("LightDown", LIGHT_DOWN);
				addConstant("LightHorizontal", LIGHT_HORIZONTAL);
				addConstant("LightUp", LIGHT_UP);
				addConstant("LightVertical", LIGHT_VERTICAL);
				addConstant("LinearGradient", LINEAR_GRADIENT);
				addConstant("None", NONE);
				addConstant("RectangularGradient", RECTANGULAR_GRADIENT);
				addConstant("SemiGray75", SEMI_GRAY75);
				addConstant("Solid", SOLID);
				addConstant("Up", UP);
				addConstant("Vertical", VERTICAL);
			}
		});
	}
}
