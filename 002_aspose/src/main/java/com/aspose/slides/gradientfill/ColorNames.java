/*
 * Holds the lower-case string keywords that name colors and color operations as package-wide
 * constants; nothing in the class parses or compares them.
 */
package com.aspose.slides.gradientfill;

class ColorNames {
    /**
     * The first seven keywords, RGB through FILL_THEN_LINE, name no fixed color.
     */
    public static final String RGB = "rgb";
    public static final String FILL = "fill";
    public static final String FILL_BACK = "fillback";
    public static final String LINE = "line";
    public static final String LINE_BACK = "lineback";
    public static final String LINE_OR_FILL = "lineorfill";
    public static final String FILL_THEN_LINE = "fillthenline";
    /**
     * BLACK through AQUA are the sixteen basic named colors known from HTML and CSS, each spelled
     * in lower case.
     */
    public static final String BLACK = "black";
    public static final String SILVER = "silver";
    public static final String GRAY = "gray";
    public static final String WHITE = "white";
    public static final String MAROON = "maroon";
    public static final String RED = "red";
    public static final String PURPLE = "purple";
    public static final String FUCHSIA = "fuchsia";
    public static final String GREEN = "green";
    public static final String LIME = "lime";
    public static final String OLIVE = "olive";
    public static final String YELLOW = "yellow";
    public static final String NAVY = "navy";
    public static final String BLUE = "blue";
    public static final String TEAL = "teal";
    public static final String AQUA = "aqua";
    /**
     * From DARKEN on, the keywords name operations applied to a color rather than colors
     * themselves.
     */
    public static final String DARKEN = "darken";
    public static final String ADD = "add";
    public static final String SUBTRACT = "subtract";
    public static final String REVERSE_SUBTRACT = "reversesubtract";
    public static final String BLACK_WHITE = "blackwhite";
    public static final String INVERT = "invert";
    public static final String INVERT_128 = "invert128";
}
