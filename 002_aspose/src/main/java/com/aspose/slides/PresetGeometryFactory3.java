/*
 * Builds one fixed preset shape geometry from constant tables, returning a new PresetGeometry on
 * each call.
 */
package com.aspose.slides;

class PresetGeometryFactory3 {
    /**
     * Every argument is a literal, so changing any table alters the shape for every caller of
     * createGeometry.
     */
    public static PresetGeometry createGeometry() {
        // Arguments in order: two adjust values adj1 and adj2, each 33333, and nineteen named
        // guide formulas. Next come four Guide entries and two adjust handles, then one path of
        // seven command bytes with twelve long values, and finally two geometry points. Only the
        // last three formulas (cd4, cd2, 3cd4) pass true as their final flag. The first handle
        // sets its first three values to Long.MAX_VALUE, and the second sets its middle three.
        return new PresetGeometry(
                // adjValues
                new AdjustValue[] { new AdjustValue("adj1", 33333L), new AdjustValue("adj2", 33333L) },
                // guides
                new GuideFormula[] { new GuideFormula("maxAdj2", (byte) 0, 100000L, -27273042329602L, -27273042329604L, false), new GuideFormula("a2", (byte) 11, 0L, 27273042316902L, -27273042329612L, false), new GuideFormula("x1", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false), new GuideFormula("g1", (byte) 0, -27273042329603L, -27273042329614L, -27273042329602L, false), new GuideFormula("g2", (byte) 1, -27273042329603L, 0L, -27273042329615L, false), new GuideFormula("maxAdj1", (byte) 0, 100000L, -27273042329616L, -27273042329604L, false), new GuideFormula("a1", (byte) 11, 0L, 27273042316901L, -27273042329617L, false), new GuideFormula("y1", (byte) 0, -27273042329604L, -27273042329618L, 100000L, false), new GuideFormula("dx2", (byte) 0, -27273042329619L, -27273042329602L, -27273042329603L, false), new GuideFormula("x2", (byte) 1, -27273042329610L, 0L, -27273042329620L, false), new GuideFormula("dy2", (byte) 0, -27273042329614L, -27273042329603L, -27273042329602L, false), new GuideFormula("y2", (byte) 1, -27273042329611L, 0L, -27273042329622L, false), new GuideFormula("cx1", (byte) 0, -27273042329614L, 1L, 2L, false), new GuideFormula("cy1", (byte) 2, -27273042329623L, -27273042329611L, 2L, false), new GuideFormula("cx2", (byte) 2, -27273042329621L, -27273042329610L, 2L, false), new GuideFormula("cy2", (byte) 0, -27273042329619L, 1L, 2L, false), new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true) },
                new Guide[] { new Guide(-27273042329626L, -27273042329627L, 0L), new Guide(-27273042329624L, -27273042329625L, -27273042329628L), new Guide(-27273042329608L, -27273042329607L, -27273042329629L), new Guide(-27273042329606L, -27273042329609L, -27273042329630L) },
                new AdjustHandle[] { new AdjustHandle(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329617L, -27273042329608L, -27273042329619L), new AdjustHandle(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329609L) },
                new GeometryPathCommands[] { new GeometryPathCommands(new byte[] { 1, 2, 2, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329621L, -27273042329619L, -27273042329614L, -27273042329619L, -27273042329614L, -27273042329623L, -27273042329608L, -27273042329611L }, 0L, 0L, (byte) 1, true, true)},
                new GeometryPoint(-27273042329608L, -27273042329609L),
                new GeometryPoint(-27273042329610L, -27273042329611L));
    }
}
