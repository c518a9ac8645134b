/*
 * Integer codes 0 to 9 for the units a Length can carry, also registered by name with the Enum
 * runtime. Length.toString gives suffixes for codes 0 to 8 and throws ArgumentOutOfRangeException
 * for 9.
 */
package com.aspose.p7cce53cf.html;

public final class LengthUnit extends com.aspose.slides.ms.System.Enum {

	public static final int PX_UNIT_CODE_PT = 0;

	public static final int UNIT_EM = 1;

	public static final int UNIT_EX = 2;

	public static final int UNIT_PERCENTS = 3;

	public static final int UNIT_PX = 4;

	public static final int UNIT_IN = 5;

	public static final int UNIT_CM = 6;

	public static final int UNIT_MM = 7;

	public static final int UNIT_PC = 8;

	public static final int UNIT_NONE = 9;

	static {

		// Each name is registered with the same number as its int constant, so a renumbered
		// constant needs its entry here changed too.
		com.aspose.slides.ms.System.Enum.register(new PlainEnumInfo(LengthUnit.class, Integer.class) {
			{
				addConstant("Pt", 0L);
				addConstant("Em", 1L);
				addConstant("Ex", 2L);
				addConstant("Percents", 3L);
				addConstant("Px", 4L);
				addConstant("In", 5L);
				addConstant("Cm", 6L);
				addConstant("Mm", 7L);
				addConstant("Pc", 8L);
				addConstant("None", 9L);
			}
		});
	}


	private LengthUnit() {
	}
}
