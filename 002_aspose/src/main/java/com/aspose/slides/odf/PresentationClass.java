/*
 * Declares presentation class codes as ints 0 to 16 and registers them by name with EnumBase when
 * the class is initialised. PresentationClassNames holds the matching element strings in the same
 * order, title through page-number. Its fromName returns 0 for an unknown name, which is the same
 * value as NOT_DEFINED here.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class PresentationClass extends EnumBase
{
    public static final int NOT_DEFINED = 0;
    /**
     * Values 1 to 16 follow the order of PresentationClassNames; for example, date-time is its
     * 15th name and PC_DATE_TIME is 15.
     */
    public static final int PC_TITLE = 1;
    public static final int PC_OUTLINE = 2;
    public static final int PC_SUBTITLE = 3;
    public static final int PC_TEXT = 4;
    public static final int PC_GRAPHIC = 5;
    public static final int PC_OBJECT = 6;
    public static final int PC_CHART = 7;
    public static final int PC_TABLE = 8;
    public static final int PC_ORGCHART = 9;
    public static final int PC_PAGE = 10;
    public static final int PC_NOTES = 11;
    public static final int PC_HANDOUT = 12;
    public static final int PC_HEADER = 13;
    public static final int PC_FOOTER = 14;
    public static final int PC_DATE_TIME = 15;
    public static final int PC_PAGE_NUMBER = 16;

    /**
     * Private, because the class only holds constants.
     */
    private PresentationClass()
    {
    }

    static
    {
        register(new PlainEnumInfo(PresentationClass.class, Integer.class)
        {
            {
                // Adding a class needs a new field, a line here with the same value, and a name in
                // PresentationClassNames at the matching position.
                addConstant("NotDefined", 0L);
                addConstant("pcTitle", 1L);
                addConstant("pcOutline", 2L);
                addConstant("pcSubtitle", 3L);
                addConstant("pcText", 4L);
                addConstant("pcGraphic", 5L);
                addConstant("pcObject", 6L);
                addConstant("pcChart", 7L);
                addConstant("pcTable", 8L);
                addConstant("pcOrgchart", 9L);
                addConstant("pcPage", 10L);
                addConstant("pcNotes", 11L);
                addConstant("pcHandout", 12L);
                addConstant("pcHeader", 13L);
                addConstant("pcFooter", 14L);
                addConstant("pcDateTime", 15L);
                addConstant("pcPageNumber", 16L);
            }
        });
    }
}
