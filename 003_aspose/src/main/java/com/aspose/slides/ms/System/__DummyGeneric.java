package com.aspose.slides.ms.System;

/**
 * Stands for an open generic type argument where the code compares a value's type against one
 * (typeof of a generic definition). No value is ever of this type, so such a comparison never
 * matches a real value.
 */
public final class __DummyGeneric {
    private __DummyGeneric() {
    }
}
