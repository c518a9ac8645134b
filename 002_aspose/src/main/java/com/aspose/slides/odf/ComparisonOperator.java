/*
 * Holds int constants for five operator values and registers their names with EnumBase.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public  final class ComparisonOperator extends EnumBase
{
		
	public static final int notDefined = 0;

	static
	{
			// Registration pairs each name with the value of a constant below, for example "boEqu"
			// with equal = 2.
			register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(ComparisonOperator.class, Integer.class) { { addConstant("NotDefined", 0L); addConstant("boNone", 1L); addConstant("boEqu", 2L); addConstant("boGte", 3L); addConstant("boLte", 4L);  }}); 
	}
		
	private ComparisonOperator() {}
		
	public static final int none = 1;

	public static final int equal = 2;

	public static final int greaterOrEqual = 3;

	public static final int lessOrEqual = 4;
}
