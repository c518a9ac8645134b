/*
 * Integer enumeration of object kinds, registered with EnumBase as name and value pairs in a
 * static block that runs once when the class loads.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

public final class ObjectKind extends EnumBase {
    /**
     * Private so the class only serves as a holder of constants.
     */
    private ObjectKind() {
    }

    public static final int SHAPE = 0;

    public static final int PAGE = 1;

    public static final int TEXT_RANGE = 2;

    public static final int AUDIO = 3;

    public static final int VIDEO = 4;

    public static final int CHART_ELEMENT = 5;

    public static final int SHAPE_ONLY = 6;

    /**
     * There is no kind with the value 7; this one is 8.
     */
    public static final int ALL_TEXT_RANGE = 8;

    static {
        // Each addConstant name must keep the same number as its matching field above, or the
        // registered pairs and the fields disagree.
        register(new PlainEnumInfo(ObjectKind.class, Integer.class) {
            {
                addConstant("Shape", 0L);
                addConstant("Page", 1L);
                addConstant("TextRange", 2L);
                addConstant("Audio", 3L);
                addConstant("Video", 4L);
                addConstant("ChartElement", 5L);
                addConstant("ShapeOnly", 6L);
                addConstant("AllTextRange", 8L);
            }
        });
    }
}
