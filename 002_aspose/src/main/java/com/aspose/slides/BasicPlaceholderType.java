/*
 * Byte codes for the twelve basic placeholder kinds, Title through Handout (0 to 11), and a static
 * registration that pairs each code with a display name in a PlainEnumInfo handed to EnumBase. The
 * private constructor means the class is only a holder of constants and is never instantiated.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

final class BasicPlaceholderType extends EnumBase
{
    public static final byte TITLE = 0;
    public static final byte OUTLINE = 1;
    public static final byte SUBTITLE = 2;
    public static final byte TEXT = 3;
    public static final byte GRAPHIC = 4;
    public static final byte OBJECT = 5;
    public static final byte CHART = 6;
    public static final byte TABLE = 7;
    public static final byte ORGCHART = 8;
    public static final byte PAGE = 9;
    public static final byte NOTES = 10;
    public static final byte HANDOUT = 11;

    private BasicPlaceholderType()
    {
    }

    static
    {
        // Runs once when the class is initialised. The anonymous subclass's instance initializer
        // adds all twelve name and value pairs before the info object reaches register.
        register(new PlainEnumInfo(BasicPlaceholderType.class, Byte.class)
        {
            {
                addConstant("Title", TITLE);
                addConstant("Outline", OUTLINE);
                addConstant("Subtitle", SUBTITLE);
                addConstant("Text", TEXT);
                addConstant("Graphic", GRAPHIC);
                addConstant("Object", OBJECT);
                addConstant("Chart", CHART);
                addConstant("Table", TABLE);
                addConstant("Orgchart", ORGCHART);
                addConstant("Page", PAGE);
                addConstant("Notes", NOTES);
                addConstant("Handout", HANDOUT);
            }
        });
    }
}
