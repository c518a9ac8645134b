package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

/** 
 Enumerates join parameter values.
*/
public final class LineJoin extends EnumBase
{
	/**
	 * A private constructor means the class is never instantiated; it only holds the int
	 * constants.
	 */
	private LineJoin()
	{
	}

	static
	{
		// The fields below are compile-time constants, so their values are fixed even though they
		// are declared after this block.
		EnumBase.register(new EnumBase.PlainEnumInfo(LineJoin.class, Integer.class)
		{
			{
				addConstant("Default", DEFAULT);
				addConstant("Round", ROUND);
				addConstant("Bevel", BEVEL);
				addConstant("Miter", MITER);
			}
		});
	}
	/** 
	 Specifies the default join style.
	*/
	public static final int DEFAULT = -1;
	/** 
	 Specifies that the join style should be round.
	*/
	public static final int ROUND = 0;
	/** 
	 Specifies that the join style should be beveled.
	*/
	public static final int BEVEL = 1;
	/** 
	 Specifies that the join style should be mitered.
	*/
	public static final int MITER = 2;
}
