/*
 * Mutable box for one int, which starts at zero.
 */
package com.aspose.opentype;

class IntHolder {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int val) {
        value = val;
    }

    public IntHolder() {
    }
}
