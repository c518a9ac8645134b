/*
 * Boxes a value behind a common Wrapper type, with TypedWrapper as the only subclass the shown
 * code creates and casts to.
 */
package com.aspose.slides.gradientfill;

public abstract class Wrapper {
    public static <T> Wrapper of(T innerInt) {
        return new TypedWrapper<T>(innerInt);
    }

    public abstract Wrapper unwrap();

    public <T> T get() {
        // Casts without a check, so a subclass other than TypedWrapper fails with
        // ClassCastException; tryGet instead returns false and leaves container untouched.
        return ((TypedWrapper<T>) this).getItem();
    }

    public <T> Class<T> getValueType() {
        // Expects the held item to be another Wrapper and asks it for its value type.
        Wrapper typedInstance = (Wrapper) ((TypedWrapper) this).getItem();
        return typedInstance.getValueType();
    }

    public <T> boolean tryGet(T[] container) {
        if (this instanceof TypedWrapper) {
            container[0] = ((TypedWrapper<T>) this).getItem();
            return true;
        }
        return false;
    }

    public <T> void set(T newInt) {
        ((TypedWrapper<T>) this).setItem(newInt);
    }

    public abstract Object getValue();

    public <T> boolean isTypeOf(T value) {
        // An array argument compares its component type; any other argument compares the text of
        // the value type against value.toString().
        if (value.getClass().getComponentType() != null) {
            return getValueType() == value.getClass().getComponentType();
        } else if (getValueType().toString().equals(value.toString())) {
            return true;
        }
        return false;
    }
}
