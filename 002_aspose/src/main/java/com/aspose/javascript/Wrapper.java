package com.aspose.javascript;

/**
 * A wrapper object: the object a primitive string, number or boolean becomes when used as an
 * object (as by new String("x")). Its class is that of the primitive and its primitive value is
 * the wrapped one, so toString and toNumber give the primitive's.
 */
public class Wrapper extends ScriptObject {

    private final Value primitive;

    /**
     * A wrapper of the given primitive value.
     *
     * @param primitive The string, number or boolean value.
     * @param prototype The prototype of the primitive's type (null for none).
     */
    public Wrapper(Value primitive, ScriptObject prototype) {
        super(primitive.unwrap(), prototype);
        this.primitive = primitive;
    }

    @Override
    public String getClassName() {
        return primitive.getClassName();
    }

    @Override
    public double toNumber() {
        return primitive.toNumber();
    }

    @Override
    public String toString() {
        return primitive.toString();
    }
}
