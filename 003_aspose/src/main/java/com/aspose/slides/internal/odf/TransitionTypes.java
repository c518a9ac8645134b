/*
 * Translates transition keywords such as "fade-from-left" or "dissolve" to integer codes and back,
 * using one NameIndex table so that parse and format share a single numbering. Any name that is
 * not in the table parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class TransitionTypes
{
    /**
     * Each keyword's position fixes its code. Inserting or reordering entries shifts the code of
     * every later keyword, while appending at the end keeps existing codes.
     */
    private final static NameIndex transitionNames = new NameIndex(1, new String[] {
            "none",
            "fade-from-left",
            "fade-from-top",
            "fade-from-right",
            "fade-from-bottom",
            "fade-from-upperleft",
            "fade-from-upperright",
            "fade-from-lowerleft",
            "fade-from-lowerright",
            "move-from-left",
            "move-from-top",
            "move-from-right",
            "move-from-bottom",
            "move-from-upperleft",
            "move-from-upperright",
            "move-from-lowerleft",
            "move-from-lowerright",
            "uncover-to-left",
            "uncover-to-top",
            "uncover-to-right",
            "uncover-to-bottom",
            "uncover-to-upperleft",
            "uncover-to-upperright",
            "uncover-to-lowerleft",
            "uncover-to-lowerright",
            "fade-to-center",
            "fade-from-center",
            "vertical-stripes",
            "horizontal-stripes",
            "clockwise",
            "counterclockwise",
            "open-vertical",
            "open-horizontal",
            "close-vertical",
            "close-horizontal",
            "wavyline-from-left",
            "wavyline-from-top",
            "wavyline-from-right",
            "wavyline-from-bottom",
            "spiralin-left",
            "spiralin-right",
            "spiralout-left",
            "spiralout-right",
            "roll-from-top",
            "roll-from-left",
            "roll-from-right",
            "roll-from-bottom",
            "stretch-from-left",
            "stretch-from-top",
            "stretch-from-right",
            "stretch-from-bottom",
            "vertical-lines",
            "horizontal-lines",
            "dissolve",
            "random",
            "vertical-checkerboard",
            "horizontal-checkerboard",
            "interlocking-horizontal-left",
            "interlocking-horizontal-right",
            "interlocking-vertical-top",
            "interlocking-vertical-bottom",
            "fly-away",
            "open",
            "close",
            "melt",
    });

    /**
     * Membership is checked first, so an unknown name gives 0 instead of depending on what
     * getIndex returns for it.
     */
    public static int parse(String s)
    {
        return (transitionNames.containsName(s)) ? transitionNames.getIndex(s) : 0;
    }

    /**
     * This is a reverse lookup in the same table. For a code with no entry, such as the 0 returned
     * for unknown names, the result is whatever getName gives.
     */
    public static String format(int value)
    {
        return transitionNames.getName(value);
    }
}
