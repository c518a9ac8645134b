/*
 * Defines int codes for text alignment (not defined, left, center, right and margins) and
 * registers each code with EnumBase under a string name when the class loads.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class TextAlignment2 extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int LEFT = 1;
	public static final int CENTER = 2;
	public static final int RIGHT = 3;
	public static final int MARGINS = 4;

	private TextAlignment2() {}
	static
	{
		EnumBase.register(new PlainEnumInfo(TextAlignment2.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("aLeft", LEFT);
				addConstant("aCenter", CENTER);
				addConstant("aRight", RIGHT);
				addConstant("aMargins", MARGINS);
			}
		});
	}
}
