/*
 * Maps between hyphenated transition names and integer indexes through one static NameArray, with
 * indexOf turning a name into its index and nameOf turning an index back into its name.
 */
package com.aspose.slides.odf;

public class TransitionTypeNames
{
    /**
     * Built once in the static block and only read afterwards.
     */
    private static final com.aspose.slides.gradientfill.NameArray typeNames;

    /**
     * Looks the name up in typeNames; the names it knows are the hyphenated spellings listed
     * below, such as "fade-from-left", the second entry.
     */
    public static int indexOf(
            final String name)
    {
        return typeNames.indexOf(name);
    }

    /**
     * The reverse of indexOf, over the same typeNames table.
     */
    public static String nameOf(
            final int index)
    {
        return typeNames.getName(index);
    }

    static
    {
        // The 65 names follow the order of TransitionType's constants, from none (1) to melt (65):
        // "fade-from-left" sits second, just as fadeFromLeft is 2. Inserting or moving a name
        // shifts the index of every name after it.
        typeNames = new com.aspose.slides.gradientfill.NameArray(1, new String[] {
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
            "melt" });
    }
}
