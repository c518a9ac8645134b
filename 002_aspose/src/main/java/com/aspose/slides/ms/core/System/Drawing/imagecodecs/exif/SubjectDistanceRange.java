/*
 * Defines the subject distance codes 0 through 3 as int constants and registers each value under a
 * camel-case name with EnumBase.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.exif;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents subject distance range property.
 */
public final class SubjectDistanceRange extends EnumBase {
    /**
     * Private, so the class is never instantiated.
     */
    private SubjectDistanceRange() {
    }

    /**
     * Unknown
     */
    public static final int UNKNOWN = 0;

    /**
     * Macro
     */
    public static final int MACRO = 1;

    /**
     * Close view
     */
    public static final int CLOSE_VIEW = 2;

    /**
     * Distant view.
     */
    public static final int DISTANT_VIEW = 3;

    static {
        // Runs once at class initialization, and all four constants are added before register is
        // called.
        register(new PlainEnumInfo(SubjectDistanceRange.class, Integer.class) {
            {
                addConstant("Unknown", UNKNOWN);
                addConstant("Macro", MACRO);
                addConstant("CloseView", CLOSE_VIEW);
                addConstant("DistantView", DISTANT_VIEW);
            }
        });
    }
}
