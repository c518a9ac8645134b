package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Specifies the transition type, which corresponds to visual effects.
 */
public final class TransitionType extends EnumBase
{
    /**
     * The animation TransitionType is NotDefined.
     */
    public static final int notDefined = 0;
    /**
     * No transition effect.
     */
    public static final int none = 1;
    /**
     * Fade from left.
     */
    public static final int fadeFromLeft = 2;
    /**
     * Fade from top.
     */
    public static final int fadeFromTop = 3;
    /**
     * Fade from right.
     */
    public static final int fadeFromRight = 4;
    /**
     * Fade from bottom.
     */
    public static final int fadeFromBottom = 5;
    /**
     * Fade from upper left.
     */
    public static final int fadeFromUpperleft = 6;
    /**
     * Fade from upper right.
     */
    public static final int fadeFromUpperright = 7;
    /**
     * Fade from lower left.
     */
    public static final int fadeFromLowerleft = 8;
    /**
     * Fade from lower right.
     */
    public static final int fadeFromLowerright = 9;
    /**
     * Move from left.
     */
    public static final int moveFromLeft = 10;
    /**
     * Move from top.
     */
    public static final int moveFromTop = 11;
    /**
     * Move from right.
     */
    public static final int moveFromRight = 12;
    /**
     * Move from bottom.
     */
    public static final int moveFromBottom = 13;
    /**
     * Move from upper left.
     */
    public static final int moveFromUpperleft = 14;
    /**
     * Move from upper right.
     */
    public static final int moveFromUpperright = 15;
    /**
     * Move from lower left.
     */
    public static final int moveFromLowerleft = 16;
    /**
     * Move from lower right.
     */
    public static final int moveFromLowerright = 17;
    /**
     * Uncover to left.
     */
    public static final int uncoverToLeft = 18;
    /**
     * Uncover to top.
     */
    public static final int uncoverToTop = 19;
    /**
     * Uncover to right.
     */
    public static final int uncoverToRight = 20;
    /**
     * Uncover to bottom.
     */
    public static final int uncoverToBottom = 21;
    /**
     * Uncover to upper left.
     */
    public static final int uncoverToUpperleft = 22;
    /**
     * Uncover to upper right.
     */
    public static final int uncoverToUpperright = 23;
    /**
     * Uncover to lower left.
     */
    public static final int uncoverToLowerleft = 24;
    /**
     * Uncover to lower right.
     */
    public static final int uncoverToLowerright = 25;
    /**
     * Fade to center.
     */
    public static final int fadeToCenter = 26;
    /**
     * Fade from center.
     */
    public static final int fadeFromCenter = 27;
    /**
     * Vertical stripes.
     */
    public static final int verticalStripes = 28;
    /**
     * Horizontal stripes.
     */
    public static final int horizontalStripes = 29;
    /**
     * Clockwise.
     */
    public static final int clockwise = 30;
    /**
     * Counterclockwise.
     */
    public static final int counterclockwise = 31;
    /**
     * Open vertical.
     */
    public static final int openVertical = 32;
    /**
     * Open horizontal.
     */
    public static final int openHorizontal = 33;
    /**
     * Close vertical.
     */
    public static final int closeVertical = 34;
    /**
     * Close horizontal.
     */
    public static final int closeHorizontal = 35;
    /**
     * Wavyline from left.
     */
    public static final int wavylineFromLeft = 36;
    /**
     * Wavyline from top.
     */
    public static final int wavylineFromTop = 37;
    /**
     * Wavyline from right.
     */
    public static final int wavylineFromRight = 38;
    /**
     * Wavyline from bottom.
     */
    public static final int wavylineFromBottom = 39;
    /**
     * Spiral in, left.
     */
    public static final int spiralinLeft = 40;
    /**
     * Spiral in, right.
     */
    public static final int spiralinRight = 41;
    /**
     * Spiral out, left.
     */
    public static final int spiraloutLeft = 42;
    /**
     * Spiral out, right.
     */
    public static final int spiraloutRight = 43;
    /**
     * Roll from top.
     */
    public static final int rollFromTop = 44;
    /**
     * Roll from left.
     */
    public static final int rollFromLeft = 45;
    /**
     * Roll from right.
     */
    public static final int rollFromRight = 46;
    /**
     * Roll from bottom.
     */
    public static final int rollFromBottom = 47;
    /**
     * Stretch from left.
     */
    public static final int stretchFromLeft = 48;
    /**
     * Stretch from top.
     */
    public static final int stretchFromTop = 49;
    /**
     * Stretch from right.
     */
    public static final int stretchFromRight = 50;
    /**
     * Stretch from bottom.
     */
    public static final int stretchFromBottom = 51;
    /**
     * Vertical lines.
     */
    public static final int verticalLines = 52;
    /**
     * Horizontal lines.
     */
    public static final int horizontalLines = 53;
    /**
     * Dissolve.
     */
    public static final int dissolve = 54;
    /**
     * Random transition effects.
     */
    public static final int random = 55;
    /**
     * Vertical checkerboard.
     */
    public static final int verticalCheckerboard = 56;
    /**
     * Horizontal checkerboard.
     */
    public static final int horizontalCheckerboard = 57;
    /**
     * Interlocking horizontal left.
     */
    public static final int interlockingHorizontalLeft = 58;
    /**
     * Interlocking horizontal right.
     */
    public static final int interlockingHorizontalRight = 59;
    /**
     * Interlocking vertical top.
     */
    public static final int interlockingVerticalTop = 60;
    /**
     * Interlocking vertical bottom.
     */
    public static final int interlockingVerticalBottom = 61;
    /**
     * Fly away.
     */
    public static final int flyAway = 62;
    /**
     * Open.
     */
    public static final int open = 63;
    /**
     * Close.
     */
    public static final int close = 64;
    /**
     * Melt.
     */
    public static final int melt = 65;

    /**
     * Holds only int constants and is never instantiated.
     */
    private TransitionType()
    {
    }

    static
    {
        // Each registered value must equal the int field of the same type, and TransitionTypeNames
        // follows the same order.
        EnumBase.register(new EnumBase.PlainEnumInfo(TransitionType.class, Integer.class)
        {
            {
                // Zero marks an unset type; it has no hyphenated name in TransitionTypeNames,
                // which starts with none.
                addConstant("NotDefined", 0L);
                // An explicit "no effect", distinct from NotDefined.
                addConstant("tsNone", 1L);
                // Eight directions in the order left, top, right, bottom, upper left, upper right,
                // lower left, lower right; the move (10 to 17) and uncover (18 to 25) groups
                // repeat that order.
                addConstant("tsFadeFromLeft", 2L);
                addConstant("tsFadeFromTop", 3L);
                addConstant("tsFadeFromRight", 4L);
                addConstant("tsFadeFromBottom", 5L);
                addConstant("tsFadeFromUpperleft", 6L);
                addConstant("tsFadeFromUpperright", 7L);
                addConstant("tsFadeFromLowerleft", 8L);
                addConstant("tsFadeFromLowerright", 9L);
                addConstant("tsMoveFromLeft", 10L);
                addConstant("tsMoveFromTop", 11L);
                addConstant("tsMoveFromRight", 12L);
                addConstant("tsMoveFromBottom", 13L);
                addConstant("tsMoveFromUpperleft", 14L);
                addConstant("tsMoveFromUpperright", 15L);
                addConstant("tsMoveFromLowerleft", 16L);
                addConstant("tsMoveFromLowerright", 17L);
                addConstant("tsUncoverToLeft", 18L);
                addConstant("tsUncoverToTop", 19L);
                addConstant("tsUncoverToRight", 20L);
                addConstant("tsUncoverToBottom", 21L);
                addConstant("tsUncoverToUpperleft", 22L);
                addConstant("tsUncoverToUpperright", 23L);
                addConstant("tsUncoverToLowerleft", 24L);
                addConstant("tsUncoverToLowerright", 25L);
                // Two center fades, followed by stripe, rotation, open and close pairs (28 to 35).
                addConstant("tsFadeToCenter", 26L);
                addConstant("tsFadeFromCenter", 27L);
                addConstant("tsVerticalStripes", 28L);
                addConstant("tsHorizontalStripes", 29L);
                addConstant("tsClockwise", 30L);
                addConstant("tsCounterclockwise", 31L);
                addConstant("tsOpenVertical", 32L);
                addConstant("tsOpenHorizontal", 33L);
                addConstant("tsCloseVertical", 34L);
                addConstant("tsCloseHorizontal", 35L);
                // Wavyline runs left, top, right, bottom (36 to 39).
                addConstant("tsWavylineFromLeft", 36L);
                addConstant("tsWavylineFromTop", 37L);
                addConstant("tsWavylineFromRight", 38L);
                addConstant("tsWavylineFromBottom", 39L);
                addConstant("tsSpiralinLeft", 40L);
                addConstant("tsSpiralinRight", 41L);
                addConstant("tsSpiraloutLeft", 42L);
                addConstant("tsSpiraloutRight", 43L);
                // Roll starts with top (44 to 47), unlike the wavyline and stretch groups around
                // it.
                addConstant("tsRollFromTop", 44L);
                addConstant("tsRollFromLeft", 45L);
                addConstant("tsRollFromRight", 46L);
                addConstant("tsRollFromBottom", 47L);
                // Stretch returns to left, top, right, bottom (48 to 51).
                addConstant("tsStretchFromLeft", 48L);
                addConstant("tsStretchFromTop", 49L);
                addConstant("tsStretchFromRight", 50L);
                addConstant("tsStretchFromBottom", 51L);
                addConstant("tsVerticalLines", 52L);
                addConstant("tsHorizontalLines", 53L);
                addConstant("tsDissolve", 54L);
                addConstant("tsRandom", 55L);
                addConstant("tsVerticalCheckerboard", 56L);
                addConstant("tsHorizontalCheckerboard", 57L);
                addConstant("tsInterlockingHorizontalLeft", 58L);
                addConstant("tsInterlockingHorizontalRight", 59L);
                addConstant("tsInterlockingVerticalTop", 60L);
                addConstant("tsInterlockingVerticalBottom", 61L);
                addConstant("tsFlyAway", 62L);
                addConstant("tsOpen", 63L);
                addConstant("tsClose", 64L);
                // Melt is the last value, 65; a new type would take 66 and a matching entry at the
                // end of TransitionTypeNames.
                addConstant("tsMelt", 65L);

            }
        });
    }
}
