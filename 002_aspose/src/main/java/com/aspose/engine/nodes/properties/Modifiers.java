package com.aspose.engine.nodes.properties;

/**
 * Optional settings of a box: each of visibility, return value and static is either unset or
 * holds the value it was set to; native is a plain switch.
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

    public void setVisibility(int value) {
        visibility = value;
        hasVisibility = true;
    }

    public boolean hasReturnValue() {
        return hasReturnValue;
    }

    public int getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(int value) {
        returnValue = value;
        hasReturnValue = true;
    }

    public boolean hasStatic() {
        return hasStatic;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public void setStatic(boolean value) {
        isStatic = value;
        hasStatic = true;
    }

    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean value) {
        isNative = value;
    }
}
