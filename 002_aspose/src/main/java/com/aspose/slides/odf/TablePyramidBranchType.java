/*
 * Registers five table pyramid branch constants with EnumBase under their schema names, from
 * NotDefined at 0 to tlpbtWhole at 4, and mirrors each value as an int field.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class TablePyramidBranchType extends EnumBase {
	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(TablePyramidBranchType.class, Integer.class) {
			{
				addConstant("NotDefined", 0L);
				addConstant("tlpbtAllAtOnce", 1L);
				addConstant("tlpbtP", 2L);
				addConstant("tlpbtCust", 3L);
				addConstant("tlpbtWhole", 4L);
			}
		}); }

	/**
	 * Private constructor, so the class only holds constants.
	 */
	private TablePyramidBranchType() {}
	public static final int NOT_DEFINED = 0;
	public static final int ALL_AT_ONCE = 1;
	public static final int P = 2;
	public static final int CUST = 3;
	public static final int WHOLE = 4;
}
