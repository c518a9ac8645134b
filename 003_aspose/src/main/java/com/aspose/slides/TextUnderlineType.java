package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The underline of a text portion. The codes are the positions of the underline style names
 * (internal.odf.UnderlineStyleMapper: none, words, sng, dbl, ...).
 */
public final class TextUnderlineType extends EnumBase {
    private TextUnderlineType() {
    }

    /**
     * No underline.
     */
    public static final byte None = 0;

    /**
     * One thin line under the text.
     */
    public static final byte Single = 2;

    static {
        register(new PlainEnumInfo(TextUnderlineType.class, Byte.class) {
            {
                addConstant("None", 0);
                addConstant("Single", 2);
            }
        });
    }
}
