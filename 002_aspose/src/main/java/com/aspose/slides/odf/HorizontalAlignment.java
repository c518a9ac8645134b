package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Horizontal anchor alignments of a shape.
 */
public final class HorizontalAlignment extends EnumBase {
    /**
     * NotDefined is 0, the default of an int field. The registered names carry an "ha" prefix,
     * except NotDefined.
     */
    public static final int NotDefined = 0;
    /**
     * The anchor is the margin.
     */
    public static final int Margin = 1;
    /**
     * The anchor is the page.
     */
    public static final int Page = 2;
    /**
     * The anchor is the text.
     */
    public static final int Text = 3;
    /**
     * The anchor is the character.
     */
    public static final int Char = 4;

    static {
        // Each registered value must equal the public constant of the same name.
        EnumBase.register(new EnumBase.PlainEnumInfo(HorizontalAlignment.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("haMargin", 1L);
                addConstant("haPage", 2L);
                addConstant("haText", 3L);
                addConstant("haChar", 4L);
            }
        });
    }

    private HorizontalAlignment() {
    }
}
