package com.aspose.slides.ms.System;

/**
 * A value that may be absent (the runtime's Nullable&lt;T&gt;) under the name the path converter
 * gives its optional origin point; everything of {@link Nullable}. The other names of this type
 * ({@link ValueHolder}, {@link OptionalValue}) extend it, so a value made under one name can be
 * handed on under another.
 */
public class PointSink<T> extends Nullable<T> {

    /** Without a value. */
    public PointSink() {
    }

    /** Holding the value (a null value gives one without a value). */
    public PointSink(T value) {
        super(value);
    }
}
