package com.aspose.slides;

/**
 * A three-state boolean of the formatting properties: not defined (inherited), false or true.
 */
public final class NullableBool extends com.aspose.slides.ms.convert.EnumBase
{
	private NullableBool() {}

	/**
	 * Not defined: the value is inherited.
	 */
	public static final byte NotDefined = -1;

	/**
	 * False.
	 */
	public static final byte False = 0;

	/**
	 * True.
	 */
	public static final byte True = 1;

	static
	{
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(NullableBool.class, Byte.class)
		{{
			addConstant("NotDefined", -1L);
			addConstant("False", 0L);
			addConstant("True", 1L);
		}});
	}
}
