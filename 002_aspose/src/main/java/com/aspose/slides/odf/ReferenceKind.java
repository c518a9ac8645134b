package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Types of the Reference Field
 */
public final class ReferenceKind extends EnumBase {

    /**
     Undefined Reference Field type
     */
    public static final int notDefined = 0;
    /**
     Page of the referenced mark
     */
    public static final int page = 1;
    /**
     Chapter of the referenced mark
     */
    public static final int chapter = 2;
    /**
     Direction of the referenced mark
     */
    public static final int direction = 3;
    /**
     Text of the referenced mark
     */
    public static final int text = 4;

    static {
        // Registered values must match the int constants; 1 to 4 carry the same meanings as the
        // first four TextSourceKind values.
        register(new PlainEnumInfo(ReferenceKind.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("trcPage", 1L);
                addConstant("trcChapter", 2L);
                addConstant("trcDirection", 3L);
                addConstant("trcText", 4L);
            }
        });
    }

    /**
     * Private constructor keeps the class a holder of constants only.
     */
    private ReferenceKind() {}

}
