/*
 * Integer codes from 0 to 6 for value kinds such as number, percent, max, min, formula and
 * percentile, each registered with EnumBase under a string name when the class loads.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class CfvoType extends EnumBase
{
	/**
	 * The constructor is private, so no code outside the class can create instances.
	 */
	private CfvoType()
	{
	}

	public static final int NOT_DEFINED = 0;	//Default value in case attribute is not present.
	public static final int CT_NUM = 1;		//Number value.
	public static final int CT_PERCENT = 2;		//Percent.
	public static final int CT_MAX = 3;		//Max.
	public static final int CT_MIN = 4;		//Min.
	public static final int CT_FORMULA = 5;		//Formula
	public static final int CT_PERCENTILE = 6;		//Percentile.

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(CfvoType.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("ctNum", CT_NUM);
				addConstant("ctPercent", CT_PERCENT);
				addConstant("ctMax", CT_MAX);
				addConstant("ctMin", CT_MIN);
				addConstant("ctFormula", CT_FORMULA);
				addConstant("ctPercentile", CT_PERCENTILE);
			}
		});
	}
}
