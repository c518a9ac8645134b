package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Vertical anchor alignments of a shape.
 */
public final class VerticalAlignment2 extends EnumBase {
    /**
     * NotDefined is 0, the default of an int field. The registered names carry a "va" prefix,
     * except NotDefined.
     */
    public static final int NotDefined = 0;

    /**
     * The shape is aligned to the margin.
     */
    public static final int Margin = 1;

    /**
     * The shape is aligned to the page.
     */
    public static final int Page = 2;

    /**
     * The shape is aligned to the text.
     */
    public static final int Text = 3;

    /**
     * The shape is aligned to the line.
     */
    public static final int Line = 4;

    static {
        // Each registered value must equal the public constant of the same name.
        EnumBase.register(new EnumBase.PlainEnumInfo(VerticalAlignment2.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("vaMargin", 1L);
                addConstant("vaPage", 2L);
                addConstant("vaText", 3L);
                addConstant("vaLine", 4L);
            }
        });
    }

    private VerticalAlignment2() {
    }
}
