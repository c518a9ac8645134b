package com.aspose.render.traits;

/**
 * The direction of lines and of the progression of lines in an area: left-to-right or
 * right-to-left lines stacked top to bottom, or top-to-bottom lines stacked left to right or right
 * to left.
 */
public enum WritingMode {
    LR_TB(79, true),
    RL_TB(121, true),
    TB_LR(205, false),
    TB_RL(140, false);

    private final int value;
    private final boolean horizontal;

    WritingMode(int value, boolean horizontal) {
        this.value = value;
        this.horizontal = horizontal;
    }

    /**
     * The number of the mode among the property values of the formatting objects.
     */
    public int getValue() {
        return value;
    }

    /**
     * Whether lines run horizontally.
     */
    public boolean isHorizontal() {
        return horizontal;
    }
}
