package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The enum base under the runtime's name Enum, as some classes of named constants extend it; its
 * registry and static members are those of {@link EnumBase}. Simple, SimpleEnum and EnumHandler
 * are further names of the plain enum descriptor.
 */
public abstract class Enum extends EnumBase {

    protected Enum() {
    }

    public static abstract class Simple extends PlainEnumInfo {
        protected Simple(Class<?> enClass, Class<? extends Number> underlineClass) {
            super(enClass, underlineClass);
        }
    }

    public static abstract class SimpleEnum extends PlainEnumInfo {
        protected SimpleEnum(Class<?> enClass, Class<? extends Number> underlineClass) {
            super(enClass, underlineClass);
        }
    }

    public static abstract class EnumHandler extends PlainEnumInfo {
        protected EnumHandler(Class<?> enClass, Class<? extends Number> underlineClass) {
            super(enClass, underlineClass);
        }
    }
}
