/*
 * Defines three toggle modes as byte constants 0 to 2 and registers them with EnumBase as
 * Byte-backed values under their own names.
 */
package com.aspose.slides;

final class ToggleMode extends com.aspose.slides.ms.convert.EnumBase
{
	private ToggleMode()
	{

	}

	static
	{
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(ToggleMode.class, Byte.class)
		{
			{
				addConstant("True", (long)True);
				addConstant("None", (long)None);
				addConstant("Condition", (long)Condition);
			}
		});
	}

	public static final byte True = 0;
	public static final byte None = 1;
	public static final byte Condition = 2;
	
}
