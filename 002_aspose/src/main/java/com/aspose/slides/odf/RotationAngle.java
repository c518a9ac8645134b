/*
 * Holds seven int codes, 0 through 6, as public constants and registers each with EnumBase under
 * its string name for conversions both ways.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class RotationAngle extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int A_ANY = 1;
	public static final int A30 = 2;
	public static final int A45 = 3;
	public static final int A60 = 4;
	public static final int A90 = 5;
	public static final int A_AUTO = 6;

	private RotationAngle()
	{
	}

	static
	{
		// The stored codes are positions, not the numbers in the names: a30 maps to 2 and a90 to
		// 5.
		register(new PlainEnumInfo(RotationAngle.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("aAny", A_ANY);
				addConstant("a30", A30);
				addConstant("a45", A45);
				addConstant("a60", A60);
				addConstant("a90", A90);
				addConstant("aAuto", A_AUTO);
			}
		});
	}
}
