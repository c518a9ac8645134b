/*
 * Defines scale mode codes as int constants, with 0 as the default, and registers a name for each
 * value with EnumBase when the class loads.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

//* <summary>
//* Scale mode.
//* </summary>
public final class ScaleMode extends EnumBase
{
	public static final int DEFAULT = 0;
	public static final int CUSTOM = 1;
	public static final int BY_PERCENTAGE = 2;
	public static final int BY_POS = 3;
	public static final int BY_VALUE = 4;
	static
	{
		// The registered values 0 to 4 match the constants above.
		EnumBase.register(new EnumBase.PlainEnumInfo(ScaleMode.class, Integer.class)
		{
			{
				addConstant("Default", 0L);
				addConstant("Custom", 1L);
				addConstant("ByPercentage", 2L);
				addConstant("ByPos", 3L);
				addConstant("ByValue", 4L);
			}
		});
	}

	private ScaleMode()
	{
	}
}
