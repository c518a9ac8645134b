package com.aspose.slides.internal.runtime;

/**
 * A static field whose value is separate for each thread (a [ThreadStatic] field of the original):
 * each thread starts with the initial value and sees only what it set itself.
 */
public class ThreadLocalHolder<T> {

    private final ThreadLocal<T> value;

    /** A holder in which every thread starts with the initial value. */
    public ThreadLocalHolder(final T initialValue) {
        this.value = ThreadLocal.withInitial(() -> initialValue);
    }

    /** The current thread's value. */
    public T get() {
        return value.get();
    }

    /** Sets the current thread's value. */
    public void set(T newValue) {
        value.set(newValue);
    }
}
