/*
 * Declares the three origins a style can come from as int constants 0, 1 and 2, and registers each
 * display name with its matching value.
 */
package com.aspose.pf4dd765c.css;

import com.aspose.slides.ms.convert.EnumBase;

final class StyleOrigin extends EnumBase
{
    public static final int AUTHOR = 0;
    public static final int USER = 1;
    public static final int USER_AGENT = 2;

    static {
        register(new PlainEnumInfo(StyleOrigin.class, Integer.class) {
            {
                addConstant("Author", 0L);
                addConstant("User", 1L);
                addConstant("UserAgent", 2L);
            }
        });
    }

    private StyleOrigin() {
    }
}
