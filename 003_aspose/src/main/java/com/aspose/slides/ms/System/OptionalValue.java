package com.aspose.slides.ms.System;

/**
 * A value that may be absent (the runtime's Nullable&lt;T&gt;) under the name some chart layouts
 * use; everything of {@link PointSink} and {@link Nullable}.
 */
public class OptionalValue<T> extends PointMapper<T> {

    /** Without a value. */
    public OptionalValue() {
    }

    /** Holding the value (a null value gives one without a value). */
    public OptionalValue(T value) {
        super(value);
    }
}
