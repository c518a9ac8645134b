/*
 * Builds a preset shape geometry entirely from constants. It has one adjustment argument named
 * "adj" with a default of 50000, nine named formulas, four operator entries, one EncryptionRecord,
 * one path and two result points.
 */
package com.aspose.slides;

class PresetShapeDefinitions5 {
    /**
     * Builds a new ShapeGeometry2 on every call, so callers can change the returned object without
     * affecting later calls. Nothing is cached or shared between calls.
     */
    public static ShapeGeometry2 createShapeDefinition() {
        // The formula names "3cd4", "cd2" and "cd4" are the three entries whose final flag is
        // true, and they are used to build a ShapeGeometry2. Each formula pairs an operation byte
        // with three long operands.
        return new ShapeGeometry2(new ArgumentInfo[]{new ArgumentInfo("adj", 50000L)},
                new GeometryFormula[]{new GeometryFormula("maxAdj", (byte) 0,
                        100000L, -27273042329602L,
                        -27273042329604L, false),
                        new GeometryFormula("a", (byte) 11, 0L,
                                27273042316901L, -27273042329612L, false),
                        new GeometryFormula("dx1", (byte) 0, -27273042329604L,
                                -27273042329613L, 100000L, false),
                        new GeometryFormula("x1", (byte) 1, -27273042329610L,
                                0L, -27273042329614L, false),
                        new GeometryFormula("ir", (byte) 2, -27273042329615L,
                                -27273042329610L, 2L, false),
                        new GeometryFormula("x2", (byte) 0, -27273042329615L,
                                1L, 2L, false),
                        new GeometryFormula("3cd4", (byte) 0, -27273042329601L,
                                3L, 4L, true),
                        new GeometryFormula("cd2", (byte) 0, -27273042329601L,
                                1L, 2L, true),
                        new GeometryFormula("cd4", (byte) 0, -27273042329601L,
                                1L, 4L, true)}, new OperatorEntry[]{
                new OperatorEntry(-27273042329617L, -27273042329609L,
                        -27273042329618L),
                new OperatorEntry(-27273042329608L, -27273042329607L,
                        -27273042329619L),
                new OperatorEntry(-27273042329617L, -27273042329611L,
                        -27273042329620L),
                new OperatorEntry(-27273042329610L, -27273042329607L,
                        0L)},
                new EncryptionRecord[]{new EncryptionRecord(false, 27273042316901L,
                        0L, -27273042329612L,
                        Long.MAX_VALUE, Long.MAX_VALUE,
                        Long.MAX_VALUE, -27273042329615L,
                        -27273042329609L)}, new PathData[]{new PathData(
                new byte[]{1, 2, 2, 2, 2, 0}, new long[]{
                -27273042329608L, -27273042329609L, -27273042329615L, -27273042329609L,
                -27273042329610L, -27273042329607L, -27273042329615L, -27273042329611L,
                -27273042329608L, -27273042329611L}, 0L, 0L, (byte) 1,
                true, true)}, new ResultInfo(-27273042329608L,
                -27273042329609L),
                new ResultInfo(-27273042329616L, -27273042329611L));
    }
}
