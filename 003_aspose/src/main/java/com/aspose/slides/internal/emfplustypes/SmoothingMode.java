/*
 * Describes the EMF+ smoothing modes as named byte-backed constants, registered with EnumBase once
 * when the class is first loaded; the private constructor means no instances are made.
 */
package com.aspose.slides.internal.emfplustypes;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The smoothing modes of EMF+ ([MS-EMFPLUS] SmoothingMode enumeration) that the
 * EmfPlusSetAntiAliasMode record sets.
 */
public final class SmoothingMode extends EnumBase {

    private SmoothingMode() {
    }

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(SmoothingMode.class, Byte.class) {
            {
                // Values run from 0 to 5 without gaps, and each fits the Byte underlying type
                // given at registration.
                addConstant("SmoothingModeDefault", 0L);
                addConstant("SmoothingModeHighSpeed", 1L);
                addConstant("SmoothingModeHighQuality", 2L);
                addConstant("SmoothingModeNone", 3L);
                addConstant("SmoothingModeAntiAlias8x4", 4L);
                addConstant("SmoothingModeAntiAlias8x8", 5L);
            }
        });
    }
}
