package com.aspose.engine.attributes;

/**
 * A named decoration a box carries with its size in millipoints and its colour (ARGB).
 */
public final class PrivateAttribute {
    public final String name;
    public final int size;
    public final int color;

    public PrivateAttribute(String name, int size, int color) {
        this.name = name;
        this.size = size;
        this.color = color;
    }
}
