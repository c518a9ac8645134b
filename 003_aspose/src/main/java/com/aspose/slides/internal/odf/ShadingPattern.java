/*
 * Converts between shading pattern names and small byte codes using one ordered name table. parse
 * looks a name up in patternNames and narrows the index to a byte. format looks a byte code up in
 * the same table, so the two directions share one numbering.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;

public class ShadingPattern {
    /**
     * Codes are positions in this list. For example, "unknown" is at 0, "pct5" at 1 and
     * "diagCross" at 54, so every position fits in a byte. Inserting a name moves the codes of
     * every name after it.
     */
    private static final NameIndex patternNames = new NameIndex(
            new String[]{
                    "unknown",
                    "pct5",
                    "pct10",
                    "pct20",
                    "pct25",
                    "pct30",
                    "pct40",
                    "pct50",
                    "pct60",
                    "pct70",
                    "pct75",
                    "pct80",
                    "pct90",
                    "dkHorz",
                    "dkVert",
                    "dkDnDiag",
                    "dkUpDiag",
                    "smCheck",
                    "trellis",
                    "ltHorz",
                    "ltVert",
                    "ltDnDiag",
                    "ltUpDiag",
                    "smGrid",
                    "dotDmnd",
                    "wdDnDiag",
                    "wdUpDiag",
                    "dashUpDiag",
                    "dashDnDiag",
                    "narVert",
                    "narHorz",
                    "dashVert",
                    "dashHorz",
                    "lgConfetti",
                    "lgGrid",
                    "horzBrick",
                    "lgCheck",
                    "smConfetti",
                    "zigZag",
                    "solidDmnd",
                    "diagBrick",
                    "openDmnd",
                    "plaid",
                    "sphere",
                    "weave",
                    "dotGrid",
                    "divot",
                    "shingle",
                    "wave",
                    "horz",
                    "vert",
                    "cross",
                    "dnDiag",
                    "upDiag",
                    "diagCross"
            }
    );

    public static byte parse(String s) {
        // The cast to byte keeps the value unchanged only while the table has fewer than 128
        // names. With the current 55 names that holds.
        return (byte) patternNames.getIndex(s);
    }

    public static String format(byte b) {
        // The byte widens back to int for the lookup, so a code from parse maps back to the same
        // name.
        return patternNames.getName(b);
    }
}
