/*
 * Defines grid track type codes as int constants and registers a name for each value with EnumBase
 * when the class loads.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

//* <summary>
//* Grid track type.
//* </summary>
public final class GridTrackType extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int NONE = 1;
	public static final int ROW = 2;
	public static final int COLUMN = 3;
	public static final int BOTH = 4;
	static
	{
		// The registered values 0 to 4 mirror the constants above, with 0 meaning not defined.
		EnumBase.register(new EnumBase.PlainEnumInfo(GridTrackType.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("gtNone", 1L);
				addConstant("gtRow", 2L);
				addConstant("gtColumn", 3L);
				addConstant("gtBoth", 4L);
			}
		});
	}

	private GridTrackType()
	{
	}
}
