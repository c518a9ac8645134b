package com.aspose.drawing.nodes.style;

/**
 * A keep value of a formatting object (keep-together, keep-with-next, keep-with-previous): one
 * part for each context the content is kept within, the page, the column and the line. Each
 * part is the keyword "auto" or "always", or a whole-number strength.
 */
public class Visibility extends PropertyValue {
    private final PropertyValue withinPage;

    private final PropertyValue withinColumn;

    private final PropertyValue withinLine;

    public Visibility(PropertyValue withinPage, PropertyValue withinColumn, PropertyValue withinLine) {
        this.withinPage = withinPage;
        this.withinColumn = withinColumn;
        this.withinLine = withinLine;
    }

    public PropertyValue getWithinPage() {
        return withinPage;
    }

    public PropertyValue getWithinColumn() {
        return withinColumn;
    }

    public PropertyValue getWithinLine() {
        return withinLine;
    }
}
