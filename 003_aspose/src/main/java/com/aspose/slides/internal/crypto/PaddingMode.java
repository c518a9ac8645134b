package com.aspose.slides.internal.crypto;

import com.aspose.slides.ms.System.EnumBase;

/**
 * How a block cipher fills the last block, as the runtime's PaddingMode: None 1, PKCS7 2,
 * Zeros 3, ANSIX923 4, ISO10126 5.
 */
public final class PaddingMode extends EnumBase {

    public static final int None = 1;
    public static final int PKCS7 = 2;
    public static final int Zeros = 3;
    public static final int ANSIX923 = 4;
    public static final int ISO10126 = 5;

    static {
        register(new PlainEnumInfo(PaddingMode.class, Integer.class) {
            {
                addConstant("None", 1L);
                addConstant("PKCS7", 2L);
                addConstant("Zeros", 3L);
                addConstant("ANSIX923", 4L);
                addConstant("ISO10126", 5L);
            }
        });
    }

    private PaddingMode() {
    }
}
