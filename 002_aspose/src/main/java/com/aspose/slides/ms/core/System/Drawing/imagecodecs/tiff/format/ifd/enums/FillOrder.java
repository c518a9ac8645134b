package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The bit order within the bytes of TIFF image data (FillOrder tag).
 */
public final class FillOrder extends EnumBase {
    private FillOrder() {
    }

    public static final int MSB2_LSB = 1;
    public static final int LSB2_MSB = 2;

    static {
        register(new PlainEnumInfo(FillOrder.class, Integer.class) {
            {
                addConstant("Msb2Lsb", MSB2_LSB);
                addConstant("Lsb2Msb", LSB2_MSB);
            }
        });
    }
}
