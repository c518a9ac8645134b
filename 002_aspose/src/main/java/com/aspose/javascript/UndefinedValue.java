package com.aspose.javascript;

import com.aspose.slides.internal.jsfunction.ScriptValue;

/**
 * The script value undefined: the value of a missing argument, of an unset variable and of a
 * function that returns nothing. There is one instance, {@link #UNDEFINED}.
 */
public final class UndefinedValue extends ScriptValue {

    /** The undefined value. */
    public static final UndefinedValue UNDEFINED = new UndefinedValue();

    private UndefinedValue() {
    }

    @Override
    public String getClassName() {
        return "Undefined";
    }

    @Override
    public boolean toBoolean() {
        return false;
    }

    @Override
    public double toNumber() {
        return Double.NaN;
    }

    @Override
    public String toString() {
        return "undefined";
    }

    @Override
    public Object unwrap() {
        return null;
    }
}
