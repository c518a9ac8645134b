package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

/**
 Lists all constants that define an arrow size.
*/
public final class ArrowSize2 extends EnumBase
{
	/**
	 * A private constructor means the class is never instantiated; it only holds the int
	 * constants.
	 */
	private ArrowSize2()
	{
	}

	static
	{
		// This runs before the fields below are declared. That works because they are compile-time
		// constants, so their values are already fixed.
		EnumBase.register(new EnumBase.PlainEnumInfo(ArrowSize2.class, Integer.class)
		{
			{
				addConstant("Default", DEFAULT);
				addConstant("Small", SMALL);
				addConstant("Medium", MEDIUM);
				addConstant("Large", LARGE);
			}
		});
	}
	/**
	 Default arrow size.
	*/
	public static final int DEFAULT = -1;
	/**
	 Smallest arrow size.
	*/
	public static final int SMALL = 0;
	/**
	 A medium arrow size.
	*/
	public static final int MEDIUM = 1;
	/**
	 A large arrow size.
	*/
	public static final int LARGE = 2;
}
