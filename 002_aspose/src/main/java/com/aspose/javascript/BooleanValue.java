package com.aspose.javascript;

import com.aspose.slides.internal.jsfunction.ScriptValue;

/**
 * A script boolean. The two values are {@link #TRUE} and {@link #FALSE}; {@link #valueOf(boolean)}
 * picks one.
 */
public final class BooleanValue extends ScriptValue {

    /** The value true. */
    public static final BooleanValue TRUE = new BooleanValue(true);

    /** The value false. */
    public static final BooleanValue FALSE = new BooleanValue(false);

    private final boolean value;

    private BooleanValue(boolean value) {
        this.value = value;
    }

    /** The script boolean for the given Java boolean. */
    public static BooleanValue valueOf(boolean value) {
        return value ? TRUE : FALSE;
    }

    @Override
    public String getClassName() {
        return "Boolean";
    }

    @Override
    public boolean toBoolean() {
        return value;
    }

    @Override
    public double toNumber() {
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        return value ? "true" : "false";
    }

    @Override
    public Object unwrap() {
        return Boolean.valueOf(value);
    }
}
