/*
 * Names four int values for the enum base. The static block registers each name with its number,
 * and these numbers must stay equal to the public constants below.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

public final class NumberingStyle extends EnumBase
{
	static
	{
		register(new PlainEnumInfo(NumberingStyle.class, Integer.class)
		{
			{
				addConstant("Roman", 0L);
				addConstant("Hanging", 1L);
				addConstant("Center", 2L);
				addConstant("UpholdFixed", 3L);
			}
		});
	}
	
	private NumberingStyle() {}	
	
    public static final int Roman = 0;
    public static final int Hanging = 1;
    public static final int Center = 2;
    public static final int UpholdFixed = 3;
}
