/*
 * Registers each of the five int codes 0 to 4 with EnumBase under a name when the class loads,
 * keeping each name paired with the field of equal value; the private constructor leaves only the
 * static fields for use.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class TriStateBoolean extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int TF_T = 1;
	public static final int TF_F = 2;
	public static final int TF_TRUE = 3;
	public static final int TF_FALSE = 4;

	private TriStateBoolean()
	{
	}

	 static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(TriStateBoolean.class, Integer.class)
			{
			{
					addConstant("NotDefined", 0L);
					addConstant("tfT", 1L);
					addConstant("tfF", 2L);
					addConstant("tfTrue", 3L);
					addConstant("tfFalse", 4L);
			}
			});
	}
}
