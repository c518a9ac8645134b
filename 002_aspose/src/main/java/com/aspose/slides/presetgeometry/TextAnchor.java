/*
 * Integer constants 0 to 4 for text anchoring, registered with EnumBase under display names during
 * static initialisation. The private constructor blocks instances.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Text anchoring values.
 */
public final class TextAnchor extends EnumBase {
    /** Top anchor. */
    public static final int TOP = 0;
    /** Bottom anchor. */
    public static final int BOTTOM = 1;
    /** Center anchor. */
    public static final int CENTER = 2;
    /** Distributed anchor. */
    public static final int DISTRIBUTED = 3;
    /** Justified anchor. */
    public static final int JUSTIFIED = 4;

    static {
        // Each constant needs both a public field and an addConstant entry here so that EnumBase
        // can map it.
        EnumBase.register(new EnumBase.PlainEnumInfo(TextAnchor.class, Integer.class) {
            {
                addConstant("Top", TOP);
                addConstant("Bottom", BOTTOM);
                addConstant("Center", CENTER);
                addConstant("Distributed", DISTRIBUTED);
                addConstant("Justified", JUSTIFIED);
            }
        });
    }

    private TextAnchor() {
    }
}
