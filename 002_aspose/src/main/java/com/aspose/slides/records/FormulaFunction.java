/*
 * Numbers seventeen shape geometry formula functions from 0 to 16 as int constants. Each is
 * registered with a capitalised name in EnumBase, so lookups can go between names and values.
 */
package com.aspose.slides.records;

/** 
 Functions available to shape geometry formulas.
*/
public final class FormulaFunction extends com.aspose.slides.ms.convert.EnumBase
{
	public static final int sum = 0;
	public static final int product = 1;
	public static final int mid = 2;
	public static final int absolute = 3;
	public static final int min = 4;
	public static final int max = 5;
	/**
	 * Registered as "If" rather than under this field's name.
	 */
	public static final int ifFunction = 6;
	public static final int mod = 7;
	public static final int aTan2 = 8;
	public static final int sin = 9;
	public static final int cos = 10;
	public static final int cosATan2 = 11;
	public static final int sinATan2 = 12;
	public static final int sqrt = 13;
	public static final int sumAngle = 14;
	public static final int ellipse = 15;
	public static final int tan = 16;

	static
	{
		// Names are linked to numbers only through the explicit values given to addConstant, and
		// they start with a capital letter, unlike the fields.
		register(new PlainEnumInfo(FormulaFunction.class, Integer.class)
		{
			{
				addConstant("Sum", 0L);
				addConstant("Product", 1L);
				addConstant("Mid", 2L);
				addConstant("Absolute", 3L);
				addConstant("Min", 4L);
				addConstant("Max", 5L);
				addConstant("If", 6L);
				addConstant("Mod", 7L);
				addConstant("ATan2", 8L);
				addConstant("Sin", 9L);
				addConstant("Cos", 10L);
				addConstant("CosATan2", 11L);
				addConstant("SinATan2", 12L);
				addConstant("Sqrt", 13L);
				addConstant("SumAngle", 14L);
				addConstant("Ellipse", 15L);
				addConstant("Tan", 16L);
			}
		});
	}

	/**
	 * Private, so the class only holds the constants.
	 */
	private FormulaFunction()
	{
	}
}
