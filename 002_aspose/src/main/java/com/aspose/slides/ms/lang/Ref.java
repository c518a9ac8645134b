package com.aspose.slides.ms.lang;

/**
 * A holder for a ref or out argument: the callee reads and writes {@link #value}, and the caller
 * sees the value it left there.
 */
public class Ref<T> {

    /** The value passed by reference. */
    public T value;

    /** A holder whose value is null until the callee sets it (an out argument). */
    public Ref() {
    }

    /** A holder with the initial value. */
    public Ref(T value) {
        this.value = value;
    }
}
