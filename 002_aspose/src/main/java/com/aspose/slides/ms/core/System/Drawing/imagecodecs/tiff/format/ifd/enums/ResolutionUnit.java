/*
 * Names the TIFF resolution unit numbers and registers them with EnumBase when the class is
 * initialized.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The unit of the TIFF resolution values (ResolutionUnit tag).
 */
public final class ResolutionUnit extends EnumBase {
    private ResolutionUnit() {
    }

    public static final int NONE = 1;
    public static final int INCH = 2;
    /**
     * To turn a per-centimeter value into per inch, multiply by 2.54: 118 per centimeter is about
     * 300 per inch.
     */
    public static final int CENTIMETER = 3;

    static {
        register(new PlainEnumInfo(ResolutionUnit.class, Integer.class) {
            {
                addConstant("None", NONE);
                addConstant("Inch", INCH);
                addConstant("Centimeter", CENTIMETER);
            }
        });
    }
}
