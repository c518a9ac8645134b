/*
 * Names the TIFF ExtraSamples values as int constants and registers them with EnumBase when the
 * class is initialized.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The meaning of extra samples per pixel of a TIFF image (ExtraSamples tag).
 */
public final class ExtraSample extends EnumBase {
    private ExtraSample() {
    }

    public static final int UNSPECIFIED = 0;
    /**
     * Associated alpha means the color samples are premultiplied: red 255 at half alpha is stored
     * as about 128, while UNASSOCIATED_ALPHA keeps 255.
     */
    public static final int ASSOCIATED_ALPHA = 1;
    public static final int UNASSOCIATED_ALPHA = 2;

    static {
        register(new PlainEnumInfo(ExtraSample.class, Integer.class) {
            {
                addConstant("Unspecified", UNSPECIFIED);
                addConstant("AssociatedAlpha", ASSOCIATED_ALPHA);
                addConstant("UnassociatedAlpha", UNASSOCIATED_ALPHA);
            }
        });
    }
}
