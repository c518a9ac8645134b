package com.aspose.slides.internal.conversion;

/**
 * A static field with a separate value for each thread (the .NET ThreadStatic field): every
 * thread starts from the initial value given to the constructor and sees only its own sets.
 */
public class ThreadLocalValue<T> extends ThreadLocal<T> {
    private final T initial;

    public ThreadLocalValue(T initial) {
        this.initial = initial;
    }

    @Override
    protected T initialValue() {
        return initial;
    }
}
