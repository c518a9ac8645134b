package com.aspose.slides.internal.records;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The names of the drawing shape types (the instance of a shape atom) used in load reports. The
 * name table is product data that the code does not carry: no constant is registered, so a shape
 * type is reported by its number.
 */
public final class RecordTypeCode extends EnumBase {
    static {
        register(new PlainEnumInfo(RecordTypeCode.class, Integer.class) {
        });
    }

    private RecordTypeCode() {
        super();
    }
}
