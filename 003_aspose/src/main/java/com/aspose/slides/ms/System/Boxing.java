package com.aspose.slides.ms.System;

import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Boxing of values (the value as an object) and the other type operators under the name some VML
 * writers use; every member is the one of {@link TypeConverter}.
 */
public class Boxing extends TypeConverter {

    protected Boxing() {
    }
}
