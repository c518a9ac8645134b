/*
 * Builds a three-handle preset shape as a new PresetGeometry on each call: six adjust values, nine
 * guide formulas, four guides, three adjust handles, three path command sets and two text points.
 * Each handle pairs the two constants used by one x formula and one y formula: 27273042316901L
 * with 27273042316902L, then 27273042316903L with 27273042316904L, then 27273042316905L with
 * 27273042316906L. Adding a handle therefore needs a new adjust value, a new pair of formulas and
 * a new handle.
 */
package com.aspose.slides;

class ThreeStepConnectorGeometry {
    public static PresetGeometry createGeometry() {
        // The defaults for adj1 to adj6 are 18750, -8333, 18750, -16667, 112500 and -46667.
        // Negative values and values above 100000 are accepted as written.
        AdjustValue adj1 = new AdjustValue("adj1", 18750L);
        AdjustValue adj2 = new AdjustValue("adj2", -8333L);
        AdjustValue adj3 = new AdjustValue("adj3", 18750L);
        AdjustValue adj4 = new AdjustValue("adj4", -16667L);
        AdjustValue adj5 = new AdjustValue("adj5", 112500L);
        AdjustValue adj6 = new AdjustValue("adj6", -46667L);

        // The y formulas share one first input and the x formulas share another. Each formula
        // multiplies by one linked constant and divides by 100000, so adj5's default of 112500
        // gives 1.125 times its input.
        GuideFormula y1Formula = new GuideFormula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false);
        GuideFormula x1Formula = new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false);
        GuideFormula y2Formula = new GuideFormula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false);
        GuideFormula x2Formula = new GuideFormula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false);
        GuideFormula y3Formula = new GuideFormula("y3", (byte)0, -27273042329603L, 27273042316905L, 100000L, false);
        GuideFormula x3Formula = new GuideFormula("x3", (byte)0, -27273042329602L, 27273042316906L, 100000L, false);
        // cd4, cd2 and 3cd4 are the only formulas flagged true.
        GuideFormula cd4Formula = new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true);
        GuideFormula cd2Formula = new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true);
        GuideFormula threeCd4Formula = new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true);

        Guide[] textGuides = {
            new Guide(-27273042329610L, -27273042329607L, 0L),
            new Guide(-27273042329606L, -27273042329611L, -27273042329618L),
            new Guide(-27273042329608L, -27273042329607L, -27273042329619L),
            new Guide(-27273042329606L, -27273042329609L, -27273042329620L)
        };

        // Each handle carries its x-formula constant, then its y-formula constant, each bounded by
        // -2147483647 and 2147483647, which is ±Integer.MAX_VALUE. The last two slots name the
        // references of that handle's point.
        AdjustHandle path1 = new AdjustHandle(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L,-27273042329612L);
        AdjustHandle path2 = new AdjustHandle(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L);
        AdjustHandle path3 = new AdjustHandle(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L);

        // This is the only path whose command bytes end in 0. It has five bytes, eight longs and
        // flag byte 1.
        GeometryPathCommands pathCommands1 = new GeometryPathCommands(
            new byte[] { 1, 2, 2, 2, 0 },
            new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L },
            0L, 0L, (byte)1, true, false
        );
        // This path and the next have flag byte 0. This one has two bytes and four longs.
        GeometryPathCommands pathCommands2 = new GeometryPathCommands(
            new byte[] { 1, 2 },
            new long[] { -27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L },
            0L, 0L, (byte)0, true, false
        );
        // This path has three bytes and six longs, running through the points named by the three
        // handles.
        GeometryPathCommands pathCommands3 = new GeometryPathCommands(
            new byte[] { 1, 2, 2 },
            new long[] { -27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L },
            0L, 0L, (byte)0, true, false
        );

        GeometryPoint textLeftPoint = new GeometryPoint(-27273042329608L, -27273042329609L);
        GeometryPoint textRightPoint = new GeometryPoint(-27273042329610L, -27273042329611L);

        return new PresetGeometry(
            new AdjustValue[] { adj1, adj2, adj3, adj4, adj5, adj6 },
            new GuideFormula[] { y1Formula, x1Formula, y2Formula, x2Formula, y3Formula, x3Formula, cd4Formula, cd2Formula, threeCd4Formula },
            textGuides,
            new AdjustHandle[] { path1, path2, path3 },
            new GeometryPathCommands[] { pathCommands1, pathCommands2, pathCommands3 },
            textLeftPoint,
            textRightPoint
        );
    }
}
