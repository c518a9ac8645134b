package com.aspose.slides;

import com.aspose.slides.internal.boxing.ProjectionFunction;

/**
 * One property of a format object used as a key: the value it has when unset, the function that
 * reads it from an owner and the setter that writes it to an owner.
 */
class PropertyAccessor<T, TOwner> {
    /**
     * The value of the property when it is not set.
     */
    final T defaultValue;

    private final ProjectionFunction<TOwner, T> getter;
    private final Setter<T, TOwner> setter;

    PropertyAccessor(T defaultValue, ProjectionFunction<TOwner, T> getter, Setter<T, TOwner> setter) {
        this.defaultValue = defaultValue;
        this.getter = getter;
        this.setter = setter;
    }

    /**
     * Writes a value of the property to an owner.
     */
    interface Setter<T, TOwner> {
        void set(T value, TOwner owner);
    }
}
