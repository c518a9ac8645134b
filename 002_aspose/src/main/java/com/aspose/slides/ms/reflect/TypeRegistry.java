package com.aspose.slides.ms.reflect;

import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The type objects of classes ("typeof") under the name the script bindings use; every member is
 * the one of {@link TypeConverter}.
 */
public class TypeRegistry extends TypeConverter {

    protected TypeRegistry() {
    }
}
