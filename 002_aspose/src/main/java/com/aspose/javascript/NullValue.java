package com.aspose.javascript;

import com.aspose.slides.internal.jsfunction.ScriptValue;

/**
 * The script value null, the deliberate absence of an object. There is one instance,
 * {@link #INSTANCE}.
 */
public final class NullValue extends ScriptValue {

    /** The null value. */
    public static final NullValue INSTANCE = new NullValue();

    private NullValue() {
    }

    @Override
    public String getClassName() {
        return "Null";
    }

    @Override
    public boolean toBoolean() {
        return false;
    }

    @Override
    public double toNumber() {
        return 0;
    }

    @Override
    public String toString() {
        return "null";
    }

    @Override
    public Object unwrap() {
        return null;
    }
}
