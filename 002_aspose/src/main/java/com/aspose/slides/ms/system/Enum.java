package com.aspose.slides.ms.system;

import com.aspose.slides.ms.enums.BitState;

/**
 * The class-style enumeration base under the name the keyword sets use; everything comes from
 * BitState (register, fromValue, getValue, equality by value).
 */
public abstract class Enum<T extends Enum<T>> extends BitState<T> {
    protected Enum() {
    }

    protected Enum(int value) {
        super(value);
    }
}
