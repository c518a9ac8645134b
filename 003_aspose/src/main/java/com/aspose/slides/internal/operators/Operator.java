package com.aspose.slides.internal.operators;

import com.aspose.slides.internal.cos.CosObject;

/**
 * An operator of a content stream (BT, Tf, Tj, re, ...), as the content parser gives it after its
 * operands. Inline images carry their parameters as operands (BI) and their bytes as data (ID).
 */
public class Operator {
    private final String name;
    private CosObject operands;
    private byte[] data;

    private Operator(String name) {
        this.name = name;
    }

    /**
     * Gives an operator of the name; the name text is interned, so names compare by reference.
     * Each call gives its own operator, so operands and data set on one do not reach another.
     */
    public static Operator intern(String name) {
        return new Operator(name.intern());
    }

    public final String getName() {
        return name;
    }

    public final void setOperands(CosObject value) {
        operands = value;
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
