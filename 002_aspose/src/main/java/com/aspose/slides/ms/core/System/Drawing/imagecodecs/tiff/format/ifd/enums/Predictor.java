/*
 * Names the TIFF predictor numbers and registers them with EnumBase when the class is initialized.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The prediction applied to TIFF image data before compression (Predictor tag).
 */
public final class Predictor extends EnumBase {
    private Predictor() {
    }

    public static final int NONE = 1;
    /**
     * HORIZONTAL stores each sample minus its left neighbor, so a row 10, 12, 12 becomes 10, 2, 0.
     */
    public static final int HORIZONTAL = 2;

    static {
        register(new PlainEnumInfo(Predictor.class, Integer.class) {
            {
                addConstant("None", NONE);
                addConstant("Horizontal", HORIZONTAL);
            }
        });
    }
}
