package com.aspose.cssengine.model;

/**
 * How a parsed linear gradient gives its direction: SIDE when an angle gives it (a side keyword is
 * turned into its angle), or one of the four corners. The keyword is the direction text written
 * into the gradient's arguments: empty for SIDE, "to top left" and so on for a corner.
 */
public final class GradientDirection {
    public static final GradientDirection SIDE = new GradientDirection("");
    public static final GradientDirection TOP_LEFT = new GradientDirection("to top left");
    public static final GradientDirection TOP_RIGHT = new GradientDirection("to top right");
    public static final GradientDirection BOTTOM_LEFT = new GradientDirection("to bottom left");
    public static final GradientDirection BOTTOM_RIGHT = new GradientDirection("to bottom right");

    private final String keyword;

    private GradientDirection(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
