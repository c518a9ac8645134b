package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Operators run 0 to 12. The comparison operators come first (1 to 8), then the text operators (9
 * to 12).
 */
public final class CfOperator extends EnumBase
{
	private CfOperator()
	{
	}

	public static final int NOT_DEFINED = 0;	//Default value in case attribute is not present.
	public static final int CFO_LESS_THAN = 1;		//Is less than.
	public static final int CFO_LESS_THAN_OR_EQUAL = 2;		//Is less than or equal to.
	public static final int CFO_EQUAL = 3;		//Equals.
	public static final int CFO_NOT_EQUAL = 4;		//NotEquals.
	public static final int CFO_GREATER_THAN_OR_EQUAL = 5;		//Greater than or equal to.
	public static final int CFO_GREATER_THAN = 6;		//Greater than.
	public static final int CFO_BETWEEN = 7;		//Is between.
	public static final int CFO_NOT_BETWEEN = 8;		//Is not between.
	public static final int CFO_CONTAINS_TEXT = 9;		//Contains text
	public static final int CFO_NOT_CONTAINS = 10;		//Not contains
	public static final int CFO_BEGINS_WITH = 11;		//Begins with
	public static final int CFO_ENDS_WITH = 12;		//Ends with

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(CfOperator.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("cfoLessThan", CFO_LESS_THAN);
				addConstant("cfoLessThanOrEqual", CFO_LESS_THAN_OR_EQUAL);
				addConstant("cfoEqual", CFO_EQUAL);
				addConstant("cfoNotEqual", CFO_NOT_EQUAL);
				addConstant("cfoGreaterThanOrEqual", CFO_GREATER_THAN_OR_EQUAL);
				addConstant("cfoGreaterThan", CFO_GREATER_THAN);
				addConstant("cfoBetween", CFO_BETWEEN);
				addConstant("cfoNotBetween", CFO_NOT_BETWEEN);
				addConstant("cfoContainsText", CFO_CONTAINS_TEXT);
				// 10 is registered as "cfoNotContains", not "cfoNotContainsText", so the names are
				// not built by one pattern.
				addConstant("cfoNotContains", CFO_NOT_CONTAINS);
				addConstant("cfoBeginsWith", CFO_BEGINS_WITH);
				addConstant("cfoEndsWith", CFO_ENDS_WITH);
			}
		});
	}
}
