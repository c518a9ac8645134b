/*
 * Holds four int placeholder kinds as constants in a class that is never instantiated; the static
 * block registers them with EnumBase.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

final class PlaceholderType2 extends EnumBase {
    public static final int DEFAULT = 0;
    public static final int TITLE = 1;
    public static final int BODY = 2;
    public static final int OTHER = 3;

    private PlaceholderType2() {
    }

    static {
        // Registered names pair with the constants by value, with Integer as the underlying type.
        EnumBase.register(new EnumBase.PlainEnumInfo(PlaceholderType2.class, Integer.class) {
            {
                addConstant("Default", 0L);
                addConstant("Title", 1L);
                addConstant("Body", 2L);
                addConstant("Other", 3L);
            }
        });
    }
}
