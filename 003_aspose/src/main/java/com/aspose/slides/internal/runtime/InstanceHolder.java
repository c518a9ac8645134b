package com.aspose.slides.internal.runtime;

/**
 * The per-thread instance of a type (a [ThreadStatic] static field holding it) under the name some
 * settings classes use; everything is {@link ThreadLocalHolder}'s.
 */
public class InstanceHolder<T> extends ThreadLocalHolder<T> {

    /** A holder in which every thread starts with the initial value. */
    public InstanceHolder(T initialValue) {
        super(initialValue);
    }
}
