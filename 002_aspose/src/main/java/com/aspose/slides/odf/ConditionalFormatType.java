package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Rule kinds run 0 to 18 with no gaps. The numbers belong to this type only: CT_CONTAINS_TEXT (9)
 * and CfOperator's CFO_CONTAINS_TEXT (9) are not interchangeable.
 */
public final class ConditionalFormatType extends EnumBase
{
	private ConditionalFormatType()
	{
	}

	public static final int NOT_DEFINED = 0;	//Default value in case attribute is not present.
	public static final int CT_EXPRESSION = 1;		//Expression.
	public static final int CT_CELL_IS = 2;		//Cell Value is.
	public static final int CT_COLOR_SCALE = 3;		//Color Scale formatting entry.
	public static final int CT_DATA_BAR = 4;		//Data Bar formatting entry.
	public static final int CT_ICON_SET = 5;		//Icon Set formatting entry.
	public static final int CT_TOP10 = 6;		//Cells with the top/bottom 10/percent.
	public static final int CT_UNIQUE_VALUES = 7;		//Conditional Formatting based on unique values in a range of cells.
	public static final int CT_DUPLICATE_VALUES = 8;		//Duplicate Values formatting entry.
	public static final int CT_CONTAINS_TEXT = 9;		//Contains Text
	public static final int CT_NOT_CONTAINS_TEXT = 10;		//Not Contains Text
	public static final int CT_BEGINS_WITH = 11;		//Begins With text entry.
	public static final int CT_ENDS_WITH = 12;		//Ends With
	public static final int CT_CONTAINS_BLANKS = 13;		//Cells that contain blanks.
	public static final int CT_NOT_CONTAINS_BLANKS = 14;		//Not containing blanks.
	public static final int CT_CONTAINS_ERRORS = 15;		//Cells that contain errors.
	public static final int CT_NOT_CONTAINS_ERRORS = 16;		//Not containing errors.
	public static final int CT_TIME_PERIOD = 17;		//Conditional Formatting based on dates entry.
	public static final int CT_ABOVE_AVERAGE = 18;		//Cells above average.

	static
	{
		// Registration lists every constant by name, and a constant left out here has no
		// registered name.
		EnumBase.register(new EnumBase.PlainEnumInfo(ConditionalFormatType.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("ctExpression", CT_EXPRESSION);
				addConstant("ctCellIs", CT_CELL_IS);
				addConstant("ctColorScale", CT_COLOR_SCALE);
				addConstant("ctDataBar", CT_DATA_BAR);
				addConstant("ctIconSet", CT_ICON_SET);
				addConstant("ctTop10", CT_TOP10);
				addConstant("ctUniqueValues", CT_UNIQUE_VALUES);
				addConstant("ctDuplicateValues", CT_DUPLICATE_VALUES);
				addConstant("ctContainsText", CT_CONTAINS_TEXT);
				addConstant("ctNotContainsText", CT_NOT_CONTAINS_TEXT);
				addConstant("ctBeginsWith", CT_BEGINS_WITH);
				addConstant("ctEndsWith", CT_ENDS_WITH);
				addConstant("ctContainsBlanks", CT_CONTAINS_BLANKS);
				addConstant("ctNotContainsBlanks", CT_NOT_CONTAINS_BLANKS);
				addConstant("ctContainsErrors", CT_CONTAINS_ERRORS);
				addConstant("ctNotContainsErrors", CT_NOT_CONTAINS_ERRORS);
				addConstant("ctTimePeriod", CT_TIME_PERIOD);
				addConstant("ctAboveAverage", CT_ABOVE_AVERAGE);
			}
		});
	}
}
