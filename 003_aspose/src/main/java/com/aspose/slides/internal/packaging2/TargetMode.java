package com.aspose.slides.internal.packaging2;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The target mode of a package relationship (the TargetMode attribute): Internal targets are
 * parts of the package, External ones lie outside it. Relationship.getTargetMode gives the value.
 */
public final class TargetMode extends EnumBase {
    public static final int Internal = 0;
    public static final int External = 1;

    static {
        register(new PlainEnumInfo(TargetMode.class, Integer.class) {
            {
                addConstant("Internal", 0L);
                addConstant("External", 1L);
            }
        });
    }

    private TargetMode() {
        super();
    }
}
