package com.aspose.javascript;

import com.aspose.slides.internal.jsfunction.ScriptValue;

/**
 * A script string: a sequence of UTF-16 code units, held as a Java String. Its number is the
 * numeric literal it spells (NaN when it spells none) and it is true when not empty.
 */
public class StringValue extends ScriptValue {

    private final String value;

    public StringValue(String value) {
        if (value == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("value");
        }
        this.value = value;
    }

    @Override
    public String getClassName() {
        return "String";
    }

    @Override
    public boolean toBoolean() {
        return value.length() != 0;
    }

    @Override
    public double toNumber() {
        return stringToNumber(value);
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public Object unwrap() {
        return value;
    }
}
