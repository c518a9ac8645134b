/*
 * Builds a fresh preset geometry from literals for a shape with four adjust values in two pairs,
 * four y/x formulas plus cd4, cd2 and 3cd4, four guides, two handles and two paths. It follows the
 * same layout as the eight-adjust factory, but with two adjust pairs. The second pair defaults to
 * 112500 and -38333, and the last three guides end in different keys.
 */
package com.aspose.slides;

class FourAdjustShapeFactory {
    public static PresetGeometry create() {
        // Each handle takes the second keys of one formula pair, x first and then y. The second
        // path's two commands visit the last two keys of each handle in order, so formula pairs,
        // handles and path points must be kept in step.
        return new PresetGeometry(new AdjustValue[]{new AdjustValue("adj1", 18750L), new AdjustValue("adj2", -8333L), new AdjustValue("adj3", 112500L), new AdjustValue("adj4", -38333L)},
                new GuideFormula[]{new GuideFormula("y1", (byte) 0, -27273042329603L, 27273042316901L, 100000L, false),
                        new GuideFormula("x1", (byte) 0, -27273042329602L, 27273042316902L, 100000L, false),
                        new GuideFormula("y2", (byte) 0, -27273042329603L, 27273042316903L, 100000L, false),
                        new GuideFormula("x2", (byte) 0, -27273042329602L, 27273042316904L, 100000L, false),
                        new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)},
                new Guide[]{new Guide(-27273042329610L, -27273042329607L, 0L), new Guide(-27273042329606L, -27273042329611L, -27273042329616L), new Guide(-27273042329608L, -27273042329607L, -27273042329617L), new Guide(-27273042329606L, -27273042329609L, -27273042329618L)},
                new AdjustHandle[]{new AdjustHandle(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L), new AdjustHandle(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L)},
                new GeometryPathCommands[]{new GeometryPathCommands(new byte[]{1, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte) 1, false, false),
                        new GeometryPathCommands(new byte[]{1, 2}, new long[]{-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L}, 0L, 0L, (byte) 0, true, false)},
                new GeometryPoint(-27273042329608L, -27273042329609L), new GeometryPoint(-27273042329610L, -27273042329611L));
    }
}
