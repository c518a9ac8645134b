/*
 * Holds the width, length and style of a line-end arrow head as ArrowSize and ArrowHeadType int
 * codes, and turns attribute strings into those codes. The three parse methods share one
 * NameIndex. Each accepts only its own range of positions and throws ArgumentOutOfRangeException
 * for any other string. copy and cloneT return a new instance with the same three ints, which is a
 * full copy because every field is a primitive.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * Arrow head format.
 */
public final class ArrowHeadFormat implements IGenericCloneable {
    private int length;
    private int width;
    private int type;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets all three values to DEFAULT (-1), a code that none of the parse methods ever returns.
     */
    public ArrowHeadFormat() {
        this(ArrowSize.DEFAULT, ArrowSize.DEFAULT, ArrowHeadType.DEFAULT);
    }

    /**
     * Arguments come in the order width, length, type, which differs from the order the fields are
     * declared.
     */
    public ArrowHeadFormat(int width, int length, int type) {
        this.width = width;
        this.length = length;
        this.type = type;
    }

    public ArrowHeadFormat copy() {
        return new ArrowHeadFormat(width, length, type);
    }

    /**
     * Positions 0-2 hold the size names and 3-8 hold the type names, and the case labels below
     * depend on this order; inserting a name shifts every later index.
     */
    private static final NameIndex arrowNames =
            new NameIndex("lg", "med", "sm", "arrow", "diamond", "none", "oval", "stealth", "triangle");

    /**
     * Accepts size names only: "med" is index 1 and returns MEDIUM (1), while a type name such as
     * "arrow" (index 3) falls to the default branch and throws.
     */
    public static int parseWidth(String attr) {
        switch (arrowNames.indexOf(attr)) {
            case 0: // "lg":
                return ArrowSize.LARGE;
            case 1: // "med":
                return ArrowSize.MEDIUM;
            case 2: // "sm":
                return ArrowSize.SMALL;
            default:
                throw new ArgumentOutOfRangeException("value");
        }
    }

    /**
     * Accepts indices 3-8 only; for example "stealth" is index 7 and returns STEALTH (2), while
     * "lg" throws.
     */
    public static int parseType(String attr) {
        switch (arrowNames.indexOf(attr)) {
            case 3: // "arrow":
                return ArrowHeadType.ARROW;
            case 4: // "diamond":
                return ArrowHeadType.DIAMOND;
            case 5: // "none":
                return ArrowHeadType.NONE;
            case 6: // "oval":
                return ArrowHeadType.OVAL;
            case 7: // "stealth":
                return ArrowHeadType.STEALTH;
            case 8: // "triangle":
                return ArrowHeadType.TRIANGLE;
            default:
                throw new ArgumentOutOfRangeException("value");
        }
    }

    /**
     * Uses the same names and mapping as parseWidth, so "sm" gives SMALL (0) for both width and
     * length.
     */
    public static int parseLength(String attr) {
        switch (arrowNames.indexOf(attr)) {
            case 0:
                return ArrowSize.LARGE;
            case 1:
                return ArrowSize.MEDIUM;
            case 2:
                return ArrowSize.SMALL;
            default:
                throw new ArgumentOutOfRangeException("value");
        }
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
