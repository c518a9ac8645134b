package com.aspose.slides.runtime.system;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The enum base (EnumBase) under the name that the classes of named int and byte constants
 * extend: each registers a descriptor of its names and values when it loads, and the static
 * members (register, getName, isDefined, parse ...) are those of EnumBase.
 */
public abstract class EnumHelper extends EnumBase {
    protected EnumHelper() {
    }

    /**
     * The descriptor base of plain (not flags) enums, reachable from this package for
     * EnumDescriptor.
     */
    abstract static class PlainDescriptor extends PlainEnumInfo {
        PlainDescriptor(Class<?> enumClass, Class<? extends Number> valueClass) {
            super(enumClass, valueClass);
        }
    }
}
