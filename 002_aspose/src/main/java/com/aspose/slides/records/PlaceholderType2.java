/*
 * Registers a plain, non-flag enum over Integer with eight named values and mirrors each as an int
 * constant. The values are 0, 1, 2 and 4 through 8, so 3 has no name.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

public final class PlaceholderType2 extends EnumBase
{
    private PlaceholderType2() { }

    static
    {
        EnumBase.register(new EnumBase.PlainEnumInfo(PlaceholderType2.class, Integer.class)
        {{
            addConstant("Title", 0L);
            addConstant("Body", 1L);
            addConstant("Notes", 2L);
            addConstant("Other", 4L);
            addConstant("CenterBody", 5L);
            addConstant("CenterTitle", 6L);
            addConstant("HalfBody", 7L);
            addConstant("QuarterBody", 8L);
        }});
    }

    /**
     * Each value below equals the registered constant of the same name.
     */
    public final static int TITLE = 0;

    public final static int BODY = 1;

    public final static int NOTES = 2;

    public final static int OTHER = 4;

    public final static int CENTER_BODY = 5;

    public final static int CENTER_TITLE = 6;

    public final static int HALF_BODY = 7;

    public final static int QUARTER_BODY = 8;
}
