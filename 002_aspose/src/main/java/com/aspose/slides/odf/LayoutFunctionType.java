/*
 * Holds nine int codes, 0 through 8, as public constants and registers each with EnumBase under
 * its string name, giving a two-way map between the codes and those names.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class LayoutFunctionType extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int FT_CNT = 1;
	public static final int FT_POS = 2;
	public static final int FT_REV_POS = 3;
	public static final int FT_POS_EVEN = 4;
	public static final int FT_POS_ODD = 5;
	public static final int FT_VAR = 6;
	public static final int FT_DEPTH = 7;
	public static final int FT_MAX_DEPTH = 8;

	/**
	 * The private constructor leaves the class usable only through its static constants.
	 */
	private LayoutFunctionType()
	{
	}

	static
	{
		// The names are registered in field order, for example ftPosOdd with 5 and ftMaxDepth with
		// 8.
		register(new PlainEnumInfo(LayoutFunctionType.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("ftCnt", FT_CNT);
				addConstant("ftPos", FT_POS);
				addConstant("ftRevPos", FT_REV_POS);
				addConstant("ftPosEven", FT_POS_EVEN);
				addConstant("ftPosOdd", FT_POS_ODD);
				addConstant("ftVar", FT_VAR);
				addConstant("ftDepth", FT_DEPTH);
				addConstant("ftMaxDepth", FT_MAX_DEPTH);
			}
		});
	}
}
