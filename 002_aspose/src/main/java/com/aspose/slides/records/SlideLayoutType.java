/*
 * Defines slide layout types as int constants and registers each one with EnumBase together with a
 * name string.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Specifies a slide layout type.
 */
public final class SlideLayoutType extends EnumBase
{
	/**
	 * The values are not contiguous: 3 to 6 and 12 have no constant, so an int between 0 and 18 is
	 * not always a valid layout type.
	 */
	public static final int TITLE_SLIDE = 0;
	public static final int TITLE_BODY = 1;
	public static final int MASTER_TITLE = 2;
	public static final int TITLE_ONLY = 7;
	public static final int TWO_COLUMNS = 8;
	public static final int TWO_ROWS = 9;
	public static final int COLUMN_TWO_ROWS = 10;
	public static final int TWO_ROWS_COLUMN = 11;
	public static final int TWO_COLUMNS_ROW = 13;
	public static final int FOUR_OBJECTS = 14;
	public static final int BIG_OBJECT = 15;
	public static final int BLANK = 16;
	public static final int VERTICAL_TITLE_BODY = 17;
	public static final int VERTICAL_TWO_ROWS = 18;

    static
    {
        // Each constant is registered once with a PlainEnumInfo and paired with its name; a
        // constant added above needs its own addConstant line here, or it will not be registered.
        EnumBase.register(new PlainEnumInfo(SlideLayoutType.class, Integer.class) {{
              addConstant("TitleSlide", TITLE_SLIDE);
              addConstant("TitleBody", TITLE_BODY);
              addConstant("MasterTitle", MASTER_TITLE);
              addConstant("TitleOnly", TITLE_ONLY);
              addConstant("TwoColumns", TWO_COLUMNS);
              addConstant("TwoRows", TWO_ROWS);
              addConstant("ColumnTwoRows", COLUMN_TWO_ROWS);
              addConstant("TwoRowsColumn", TWO_ROWS_COLUMN);
              addConstant("TwoColumnsRow", TWO_COLUMNS_ROW);
              addConstant("FourObjects", FOUR_OBJECTS);
              addConstant("BigObject", BIG_OBJECT);
              addConstant("Blank", BLANK);
              addConstant("VerticalTitleBody", VERTICAL_TITLE_BODY);
              addConstant("VerticalTwoRows", VERTICAL_TWO_ROWS);
        }});
    }
    /**
     * The private constructor keeps the class from being instantiated, so only its static values
     * are used.
     */
    private SlideLayoutType() {};
}
