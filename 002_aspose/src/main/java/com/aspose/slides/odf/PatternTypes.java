/*
 * Converts between fill pattern names and their integer indexes in both directions, using one
 * fixed, ordered name table shared by two static lookups. Each name's index is its position in
 * that table, so reordering the table changes every index these methods produce or accept.
 */
package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

/**
 * Maps fill pattern type names to their indexes and back.
 */
public class PatternTypes {
    /**
     * The position of each name in this array is its pattern index, as the trailing numbers show:
     * "unknown" is 0, "pct5" is 1 and "diagCross" is 54. Inserting or removing an entry shifts
     * every later index.
     */
    private static final NameArray PATTERN_NAMES = new NameArray(new String[]{
            "unknown", /* 0 */
            "pct5", /* 1 */ 
            "pct10", /* 2 */
            "pct20", /* 3 */ 
            "pct25", /* 4 */
            "pct30", /* 5 */
            "pct40", /* 6 */
            "pct50", /* 7 */
            "pct60", /* 8 */
            "pct70", /* 9 */
            "pct75", /* 10 */
            "pct80", /* 11 */
            "pct90", /* 12 */
            "dkHorz", /* 13 */
            "dkVert", /* 14 */
            "dkDnDiag", /* 15 */
            "dkUpDiag", /* 16 */
            "smCheck", /* 17 */
            "trellis", /* 18 */
            "ltHorz", /* 19 */
            "ltVert", /* 20 */
            "ltDnDiag", /* 21 */
            "ltUpDiag", /* 22 */
            "smGrid", /* 23 */
            "dotDmnd", /* 24 */
            "wdDnDiag", /* 25 */
            "wdUpDiag", /* 26 */
            "dashUpDiag", /* 27 */
            "dashDnDiag", /* 28 */
            "narVert", /* 29 */
            "narHorz", /* 30 */
            "dashVert", /* 31 */
            "dashHorz", /* 32 */
            "lgConfetti", /* 33 */
            "lgGrid", /* 34 */
            "horzBrick", /* 35 */
            "lgCheck", /* 36 */
            "smConfetti", /* 37 */
            "zigZag", /* 38 */
            "solidDmnd", /* 39 */
            "diagBrick", /* 40 */
            "openDmnd", /* 41 */
            "plaid", /* 42 */
            "sphere", /* 43 */
            "weave", /* 44 */
            "dotGrid", /* 45 */
            "divot", /* 46 */
            "shingle", /* 47 */
            "wave", /* 48 */
            "horz", /* 49 */
            "vert", /* 50 */
            "cross", /* 51 */
            "dnDiag", /* 52 */
            "upDiag", /* 53 */
            "diagCross" /* 54 */
        });

    /**
     * Parse pattern name.
     * @param patternName Pattern name.
     * @return Pattern index.
     */
    public static int parsePatternType(String patternName) {
        // Looks the name up in the shared table and returns its position, so "pct10" yields 2 and
        // "dkHorz" yields 13.
        return PATTERN_NAMES.indexOf(patternName);
    }

    /**
     * Return pattern name.
     * @param patternIndex Pattern index.
     * @return Pattern name.
     */
    public static String toPatternName(int patternIndex) {
        // Does the reverse lookup in the same table, so index 2 gives "pct10" and index 54 gives
        // "diagCross".
        return PATTERN_NAMES.getName(Integer.valueOf(patternIndex));
    }
}
