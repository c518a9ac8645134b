/*
 * Holds six int codes, 0 through 5, as public constants and registers each with EnumBase under its
 * string name so codes and names can be converted both ways.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class HierarchyBranchStyle extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int HBS_L = 1;
	public static final int HBS_R = 2;
	public static final int HBS_HANG = 3;
	public static final int HBS_STD = 4;
	public static final int HBS_INIT = 5;

	private HierarchyBranchStyle()
	{
	}

	static
	{
		// Names are added in the same order as the fields, so hbsStd pairs with 4.
		register(new PlainEnumInfo(HierarchyBranchStyle.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("hbsL", HBS_L);
				addConstant("hbsR", HBS_R);
				addConstant("hbsHang", HBS_HANG);
				addConstant("hbsStd", HBS_STD);
				addConstant("hbsInit", HBS_INIT);
			}
		});
	}
}
