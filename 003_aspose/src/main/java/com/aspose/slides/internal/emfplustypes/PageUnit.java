package com.aspose.slides.internal.emfplustypes;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The units of EMF+ ([MS-EMFPLUS] UnitType enumeration) in which page and source coordinates are
 * given.
 */
public final class PageUnit extends EnumBase {

    private PageUnit() {
    }

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(PageUnit.class, Byte.class) {
            {
                addConstant("UnitTypeWorld", 0L);
                addConstant("UnitTypeDisplay", 1L);
                addConstant("UnitTypePixel", 2L);
                addConstant("UnitTypePoint", 3L);
                addConstant("UnitTypeInch", 4L);
                addConstant("UnitTypeDocument", 5L);
                addConstant("UnitTypeMillimeter", 6L);
            }
        });
    }
}
