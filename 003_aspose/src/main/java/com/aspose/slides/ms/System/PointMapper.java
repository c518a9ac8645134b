package com.aspose.slides.ms.System;

/**
 * A value that may be absent (the runtime's Nullable&lt;T&gt;) under the name the mesh builder
 * gives its optional texture origin; everything of {@link PointSink} and {@link Nullable}. The
 * holder names {@link ValueHolder} and {@link OptionalValue} extend it, so a value made under one
 * name can be handed on under the others.
 */
public class PointMapper<T> extends PointSink<T> {

    /** Without a value. */
    public PointMapper() {
    }

    /** Holding the value (a null value gives one without a value). */
    public PointMapper(T value) {
        super(value);
    }
}
