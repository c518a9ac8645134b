package com.aspose.slides.gradientfill;

/**
 * One hyperlink of the hyperlink list of a property set: its kind (1 a plain target, 2 a target
 * with an optional location after '#') and its text.
 */
public class NameEntry {
    private final int type;
    private final String value;

    public NameEntry(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
