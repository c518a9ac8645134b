/*
 * Registers five alignment names with byte values 0 to 4, and exposes matching byte constants for
 * code that works with the raw values.
 */
package com.aspose.slides;

final class AlignmentType extends com.aspose.slides.ms.convert.EnumBase
{
	private AlignmentType() {}

	static
	{
		register(new PlainEnumInfo(AlignmentType.class, Byte.class)
		{
			{
				addConstant("Left", 0L);
				addConstant("Center", 1L);
				addConstant("Right", 2L);
				addConstant("Top", 3L);
				addConstant("Bottom", 4L);
			}
		});
	}

	public static final byte LEFT = 0, CENTER = 1, RIGHT = 2, TOP = 3, BOTTOM = 4;
}
