package com.aspose.javascript;

import com.aspose.slides.internal.jsfunction.ScriptValue;

/**
 * A script number: an IEEE double, NaN and the infinities included. Its text is the language's
 * Number-to-String ("1", "0.5", "1e+21", "NaN").
 */
public class NumberValue extends ScriptValue {

    private final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    @Override
    public String getClassName() {
        return "Number";
    }

    @Override
    public boolean toBoolean() {
        return !(value == 0 || Double.isNaN(value));
    }

    @Override
    public double toNumber() {
        return value;
    }

    @Override
    public String toString() {
        return numberToString(value);
    }

    @Override
    public Object unwrap() {
        return Double.valueOf(value);
    }
}
