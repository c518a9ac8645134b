package com.aspose.engine.nodes.properties;

/**
 * Optional settings of a box: each of visibility, return value and static is either unset or
 * holds a value; native is a plain switch. No caller sets them, so all read as unset.
 */
public final class Modifiers {
    private boolean hasVisibility;
    private int visibility;
    private boolean hasReturnValue;
    private int returnValue;
    private boolean hasStatic;
    private boolean isStatic;
    private boolean isNative;

    public boolean hasVisibility() {
        return hasVisibility;
    }

    public int getVisibility() {
        return visibility;
    }

    public boolean hasReturnValue() {
        return hasReturnValue;
    }

    public int getReturnValue() {
        return returnValue;
    }

    public boolean hasStatic() {
        return hasStatic;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public boolean isNative() {
        return isNative;
    }
}
