/*
 * Builds a fresh preset geometry from fixed literals on each call. It has eight adjust values,
 * eight y/x guide formulas plus cd4, cd2 and 3cd4, four guides, four adjust handles and two paths.
 * The first path, the first guide, the two GeometryPoint arguments and the cd4, cd2 and 3cd4
 * formulas match those in the four- and six-adjust factories. Those factories differ in how many
 * adjust pairs, formula pairs, handles and second-path points they carry.
 */
package com.aspose.slides;

class EightAdjustShapeFactory {
    /**
     * Nothing is kept between calls, so every call constructs new objects and the geometry depends
     * only on these literals.
     */
    public static PresetGeometry create() {
        // The y/x formulas form four pairs whose second keys reappear pair by pair in the four
        // handles. For example, the first handle takes 27273042316902 and then 27273042316901, the
        // keys of x1 and then y1. The second path visits the last two keys of each handle in
        // order. Changing the pair count therefore means changing formulas, handles and path
        // together. Handle bounds run from -2147483647 to 2147483647 on both axes.
        return new PresetGeometry(new AdjustValue[]{new AdjustValue("adj1", 18750L), new AdjustValue("adj2", -8333L), new AdjustValue("adj3", 18750L), new AdjustValue("adj4", -16667L), new AdjustValue("adj5", 100000L), new AdjustValue("adj6", -16667L), new AdjustValue("adj7", 112963L), new AdjustValue("adj8", -8333L)},
                new GuideFormula[]{new GuideFormula("y1", (byte) 0, -27273042329603L, 27273042316901L, 100000L, false),
                        new GuideFormula("x1", (byte) 0, -27273042329602L, 27273042316902L, 100000L, false),
                        new GuideFormula("y2", (byte) 0, -27273042329603L, 27273042316903L, 100000L, false),
                        new GuideFormula("x2", (byte) 0, -27273042329602L, 27273042316904L, 100000L, false),
                        new GuideFormula("y3", (byte) 0, -27273042329603L, 27273042316905L, 100000L, false),
                        new GuideFormula("x3", (byte) 0, -27273042329602L, 27273042316906L, 100000L, false),
                        new GuideFormula("y4", (byte) 0, -27273042329603L, 27273042316907L, 100000L, false),
                        new GuideFormula("x4", (byte) 0, -27273042329602L, 27273042316908L, 100000L, false),
                        new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)},
                new Guide[]{new Guide(-27273042329610L, -27273042329607L, 0L), new Guide(-27273042329606L, -27273042329611L, -27273042329620L), new Guide(-27273042329608L, -27273042329607L, -27273042329621L), new Guide(-27273042329606L, -27273042329609L, -27273042329622L)},
                new AdjustHandle[]{new AdjustHandle(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L), new AdjustHandle(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L), new AdjustHandle(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L), new AdjustHandle(false, 27273042316908L, -2147483647L, 2147483647L, 27273042316907L, -2147483647L, 2147483647L, -27273042329619L, -27273042329618L)},
                new GeometryPathCommands[]{new GeometryPathCommands(new byte[]{1, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte) 1, false, false), new GeometryPathCommands(new byte[]{1, 2, 2, 2}, new long[]{-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L, -27273042329619L, -27273042329618L}, 0L, 0L, (byte) 0, true, false)},
                new GeometryPoint(-27273042329608L, -27273042329609L), new GeometryPoint(-27273042329610L, -27273042329611L));
    }
}
