/*
 * Registers six table layout branch constants with EnumBase under their schema names, with values
 * from NotDefined at 0 to tlocbtCategoryEl at 5. The same numbers are exposed as int fields.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class TableLayoutBranchType extends EnumBase {
	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(TableLayoutBranchType.class, Integer.class) {
			{
				addConstant("NotDefined", 0L);
				addConstant("tlocbtAllAtOnce", 1L);
				addConstant("tlocbtSeries", 2L);
				addConstant("tlocbtCategory", 3L);
				addConstant("tlocbtSeriesEl", 4L);
				addConstant("tlocbtCategoryEl", 5L);
			}
		}); }

	/**
	 * Private constructor, so the class is only a holder of constants.
	 */
	private TableLayoutBranchType() {}
	/**
	 * Each int here must equal the value registered above for the matching name, without the
	 * tlocbt prefix.
	 */
	public static final int NOT_DEFINED = 0;
	public static final int ALL_AT_ONCE = 1;
	public static final int SERIES = 2;
	public static final int CATEGORY = 3;
	public static final int SERIES_EL = 4;
	public static final int CATEGORY_EL = 5;
}
