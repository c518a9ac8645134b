package com.aspose.slides.records;

/**
 * Enumeration of horizontal text alignment style.
 *
 */
public final class TextAlignment extends com.aspose.slides.ms.convert.EnumBase {
    /**
     * Default alignment
     */
    public static final int DEFAULT = -1;
    /**
     * Left text alignment
     */
    public static final int LEFT = 0;
    /**
     * Center text alignment
     */
    public static final int CENTER = 1;
    /**
     * Right text alignment
     */
    public static final int RIGHT = 2;
    /**
     * Justified text alignment
     */
    public static final int JUSTIFY = 3;
    /**
     * Distributed text alignment
     */
    public static final int DISTRIBUTED = 4;
    /**
     * A thai distribution justification
     */
    public static final int THAI_DISTRIBUTED = 5;
    /**
     * Low justification text alignment
     */
    public static final int JUSTIFY_LOW = 6;


    static {
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(
                TextAlignment.class, Integer.class) {
            {
                // The registered names must match the constants one for one, because name lookups
                // go through EnumBase. Default (-1) lies outside the 0..6 range of the others.
                addConstant("Default", -1L);
                addConstant("Left", 0L);
                addConstant("Center", 1L);
                addConstant("Right", 2L);
                addConstant("Justify", 3L);
                addConstant("Distributed", 4L);
                addConstant("ThaiDistributed", 5L);
                addConstant("JustifyLow", 6L);
            }
        });
    }

    /**
     * Holds constants only and is never instantiated.
     */
    private TextAlignment() {
    }
}
