/*
 * Maps between the nine alignment names in a shared NameIndex and integer codes: parse turns a
 * name into its index, giving 0 for any name the table lacks, and format looks a code back up.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class AlignmentCodec3 {

    /**
     * The table holds the nine alignment names.
     */
    private static final NameIndex alignmentNames = new NameIndex(1, new String[]{
        "top-left", "top", "top-right",
        "left", "center", "right",
        "bottom-left", "bottom", "bottom-right"});

    public static int parse(String name) {
        return (alignmentNames.containsName(name)) ? alignmentNames.getIndex(name) : 0;
    }

    public static String format(int value) {
        return alignmentNames.getName(value);
    }
}
