/*
 * Integer constants 0 to 6 for paragraph alignment, registered with EnumBase under display names
 * when the class initialises. The private constructor blocks instances, so the values are used
 * only through the static fields.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Paragraph alignment values.
 */
public final class ParagraphAlignment extends EnumBase {
    /** Left alignment. */
    public static final int LEFT = 0;
    /** Center alignment. */
    public static final int CENTER = 1;
    /** Right alignment. */
    public static final int RIGHT = 2;
    /** Justified alignment. */
    public static final int JUSTIFIED = 3;
    /** Distributed alignment. */
    public static final int DISTRIBUTED = 4;
    /** Justified-low alignment. */
    public static final int JUSTIFIED_LOW = 5;
    /** Thai distributed alignment. */
    public static final int THAI_DISTRIBUTED = 6;

    static {
        // Each addConstant pairs a display name with a field's value, so any new alignment needs
        // both a field and an entry here to be known to EnumBase.
        EnumBase.register(new EnumBase.PlainEnumInfo(ParagraphAlignment.class, Integer.class) {
            {
                addConstant("Left", LEFT);
                addConstant("Center", CENTER);
                addConstant("Right", RIGHT);
                addConstant("Justified", JUSTIFIED);
                addConstant("Distributed", DISTRIBUTED);
                addConstant("JustifiedLow", JUSTIFIED_LOW);
                addConstant("ThaiDistributed", THAI_DISTRIBUTED);
            }
        });
    }

    private ParagraphAlignment() {
    }
}
