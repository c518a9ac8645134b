package com.aspose.slides;

/**
 * Compound style of a line: not defined (inherited), a single line, or two or three parallel
 * lines of thin and thick widths.
 */
public final class LineStyle extends com.aspose.slides.ms.convert.EnumBase
{
	private LineStyle() {}

	public static final byte NotDefined = -1;
	public static final byte Single = 0;
	public static final byte ThinThin = 1;
	public static final byte ThinThick = 2;
	public static final byte ThickThin = 3;
	public static final byte ThickBetweenThin = 4;

	static
	{
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(LineStyle.class, Byte.class)
		{{
			addConstant("NotDefined", -1L);
			addConstant("Single", 0L);
			addConstant("ThinThin", 1L);
			addConstant("ThinThick", 2L);
			addConstant("ThickThin", 3L);
			addConstant("ThickBetweenThin", 4L);
		}});
	}
}
