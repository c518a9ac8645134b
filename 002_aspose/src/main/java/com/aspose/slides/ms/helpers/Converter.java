package com.aspose.slides.ms.helpers;

import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The numeric conversions by type code (ToSingle, ChangeType ...) under the name some element
 * readers use; every member is the one of {@link TypeConverter}.
 */
public class Converter extends TypeConverter {

    protected Converter() {
    }
}
