package com.aspose.css.prefix;

/**
 * The computed display of a node, as read by a style cursor: getValue gives the display type.
 */
public class DisplayValue {
    private final DisplayType value;

    public DisplayValue(DisplayType value) {
        this.value = value;
    }

    public DisplayType getValue() {
        return this.value;
    }
}
