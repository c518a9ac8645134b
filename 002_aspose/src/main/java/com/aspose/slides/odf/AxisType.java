/*
 * Lists the axis kinds as int constants and, in a static block, registers each with EnumBase under
 * a name, so the name for each of 0 to 4 matches the field of the same value.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class AxisType extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int AXIS_ROW = 1;
	public static final int AXIS_COL = 2;
	public static final int AXIS_PAGE = 3;
	public static final int AXIS_VALUES = 4;

	private AxisType()
	{
	}

	 static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(AxisType.class, Integer.class)
			{
			{
					addConstant("NotDefined", 0L);
					addConstant("aAxisRow", 1L);
					addConstant("aAxisCol", 2L);
					addConstant("aAxisPage", 3L);
					addConstant("aAxisValues", 4L);
			}
			});
	}
}
