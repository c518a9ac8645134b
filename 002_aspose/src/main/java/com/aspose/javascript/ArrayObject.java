package com.aspose.javascript;

/**
 * A script array: a script object whose properties named by array indices ("0", "1", ...) are
 * its elements and whose length is one more than the largest such index. Setting "length"
 * shorter removes the elements beyond it.
 */
public class ArrayObject extends ScriptObject {

    private long length;

    /** An empty array with the given prototype (null for none). */
    public ArrayObject(ScriptObject prototype) {
        super(prototype);
    }

    /** The length, the number of element positions. */
    public int size() {
        return (int) Math.min(length, Integer.MAX_VALUE);
    }

    /** The element at the given index, given as a script value (converted to its string). */
    public Value get(Value index) {
        return get(index.toString());
    }

    @Override
    public String getClassName() {
        return "Array";
    }

    @Override
    public Value get(String name) {
        if ("length".equals(name)) {
            return new NumberValue(length);
        }
        return super.get(name);
    }

    @Override
    public void put(String name, Value value) {
        if ("length".equals(name)) {
            double d = value.toNumber();
            long newLength = (long) d;
            if (newLength != d || newLength < 0 || newLength > 4294967295L) {
                throw new ScriptException("invalid array length");
            }
            for (long i = newLength; i < length; i++) {
                deleteOwn(Long.toString(i));
            }
            length = newLength;
            return;
        }
        super.put(name, value);
        long index = arrayIndex(name);
        if (index >= length) {
            length = index + 1;
        }
    }

    /**
     * The array index a property name stands for: its canonical decimal form below 2^32 - 1, or
     * -1 when the name is not one.
     */
    static long arrayIndex(String name) {
        int n = name.length();
        if (n == 0 || n > 10 || (n > 1 && name.charAt(0) == '0')) {
            return -1;
        }
        long v = 0;
        for (int i = 0; i < n; i++) {
            char c = name.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            v = v * 10 + (c - '0');
        }
        return v < 4294967295L ? v : -1;
    }
}
