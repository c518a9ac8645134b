/*
 * Names the NewSubfileType values as long constants and registers them with EnumBase, using Long
 * as the value type.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The kind of a TIFF subfile (NewSubfileType tag).
 */
public final class SubfileType extends EnumBase {
    private SubfileType() {
    }

    public static final long DEFAULT = 0L;
    /**
     * The nonzero values are single bits, so they combine with OR: REDUCED_IMAGE | PAGE is 3,
     * which matches no single constant.
     */
    public static final long REDUCED_IMAGE = 1L;
    public static final long PAGE = 2L;
    public static final long MASK = 4L;

    static {
        register(new PlainEnumInfo(SubfileType.class, Long.class) {
            {
                addConstant("Default", DEFAULT);
                addConstant("ReducedImage", REDUCED_IMAGE);
                addConstant("Page", PAGE);
                addConstant("Mask", MASK);
            }
        });
    }
}
