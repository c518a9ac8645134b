/*
 * Builds a two-adjust preset shape as a new PresetGeometry on each call: two adjust values,
 * nineteen guide formulas, three guides, two adjust handles, two path command sets and two text
 * points. The formulas and handles are linked through shared long constants. Each handle repeats
 * the three inputs of one clamping formula, so the two have to change together. The two path sets
 * carry identical argument values in separate arrays and differ only in their command count and
 * flags.
 */
package com.aspose.slides;

class CurvedArrowGeometry {
    public static PresetGeometry createGeometry() {
        // adj1 starts at 8333 and adj2 at 50000. Their order in the array passed to the
        // constructor is adj1 first.
        AdjustValue adj1 = new AdjustValue("adj1", 8333L);
        AdjustValue adj2 = new AdjustValue("adj2", 50000L);

        // a2 takes 0, 27273042316902L and 100000, and strokePath below carries those same three
        // values.
        GuideFormula a2Formula = new GuideFormula("a2", (byte)11, 0L, 27273042316902L, 100000L, false);
        // q1 and q2 use different operation bytes (1 and 9), so reordering their inputs changes
        // their results.
        GuideFormula q1Formula = new GuideFormula("q1", (byte)1, 100000L, 0L, -27273042329612L, false);
        GuideFormula q2Formula = new GuideFormula("q2", (byte)9, -27273042329613L, -27273042329612L, 0L, false);
        // q3 halves one input through the pair 1/2, but its final flag is false. That sets it
        // apart from wd2 and the three cd formulas, which are the only formulas here flagged true.
        GuideFormula q3Formula = new GuideFormula("q3", (byte)0, -27273042329614L, 1L, 2L, false);
        GuideFormula maxAdj1Formula = new GuideFormula("maxAdj1", (byte)0, -27273042329615L, -27273042329603L, -27273042329604L, false);
        // a1 takes 0, 27273042316901L and -27273042329616L, the same three values fillPath
        // carries. The shared 27273042316901L is what ties this formula to that handle.
        GuideFormula a1Formula = new GuideFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329616L, false);
        GuideFormula y1Formula = new GuideFormula("y1", (byte)0, -27273042329604L, -27273042329617L, 100000L, false);
        GuideFormula y3Formula = new GuideFormula("y3", (byte)0, -27273042329603L, -27273042329612L, 100000L, false);
        GuideFormula y2Formula = new GuideFormula("y2", (byte)1, -27273042329619L, 0L, -27273042329618L, false);
        GuideFormula y4Formula = new GuideFormula("y4", (byte)1, -27273042329611L, 0L, -27273042329618L, false);
        // dx1 and dy1 share the literal 2700000 with operation bytes 7 and 13.
        GuideFormula dx1Formula = new GuideFormula("dx1", (byte)7, -27273042329627L, 2700000L, 0L, false);
        GuideFormula dy1Formula = new GuideFormula("dy1", (byte)13, -27273042329618L, 2700000L, 0L, false);
        GuideFormula irFormula = new GuideFormula("ir", (byte)1, -27273042329608L, -27273042329622L, 0L, false);
        GuideFormula itFormula = new GuideFormula("it", (byte)1, -27273042329618L, 0L, -27273042329623L, false);
        GuideFormula ibFormula = new GuideFormula("ib", (byte)1, -27273042329611L, -27273042329623L, -27273042329618L, false);
        // wd2, cd4, cd2 and 3cd4 are the four formulas whose final flag is true. Three of them
        // share one first input and differ by the pairs 1/4, 1/2 and 3/4.
        GuideFormula wd2Formula = new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true);
        GuideFormula cd4Formula = new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true);
        GuideFormula cd2Formula = new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true);
        GuideFormula threeCd4Formula = new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true);

        Guide[] textGuides = {
            new Guide(-27273042329608L, -27273042329609L, -27273042329628L),
            new Guide(-27273042329610L, -27273042329619L, -27273042329629L),
            new Guide(-27273042329608L, -27273042329611L, -27273042329630L)
        };

        // Both handles fill their first three long slots with Long.MAX_VALUE. fillPath is bound to
        // 27273042316901L and strokePath to 27273042316902L.
        AdjustHandle fillPath = new AdjustHandle(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329616L, -27273042329606L, -27273042329618L);
        AdjustHandle strokePath = new AdjustHandle(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, 100000L, -27273042329610L, -27273042329619L);

        // This path has eight command bytes ending in 0, twenty-two long arguments including
        // -5400000 twice, flag byte 1 and both booleans false.
        GeometryPathCommands pathCommands1 = new GeometryPathCommands(
            new byte[] { (byte)1, (byte)3, (byte)2, (byte)3, (byte)3, (byte)2, (byte)3, 0 },
            new long[] {
                -27273042329608L, -27273042329609L,
                -27273042329627L, -27273042329618L, -27273042329630L, -27273042329628L, -27273042329606L, -27273042329620L,
                -27273042329627L, -27273042329618L, -27273042329629L, -5400000L, -27273042329627L, -27273042329618L, -27273042329630L, -5400000L, -27273042329606L, -27273042329621L,
                -27273042329627L, -27273042329618L, 0L, -27273042329628L
            },
            0L, 0L, (byte)1, false, false
        );

        // This path repeats the same twenty-two values in a separate array, with seven command
        // bytes (no trailing 0), flag byte 0 and both booleans true. An edit to one array is not
        // seen by the other path.
        GeometryPathCommands pathCommands2 = new GeometryPathCommands(
            new byte[] { (byte)1, (byte)3, (byte)2, (byte)3, (byte)3, (byte)2, (byte)3 },
            new long[] {
                -27273042329608L, -27273042329609L,
                -27273042329627L, -27273042329618L, -27273042329630L, -27273042329628L, -27273042329606L, -27273042329620L,
                -27273042329627L, -27273042329618L, -27273042329629L, -5400000L, -27273042329627L, -27273042329618L, -27273042329630L, -5400000L, -27273042329606L, -27273042329621L,
                -27273042329627L, -27273042329618L, 0L, -27273042329628L
            },
            0L, 0L, (byte)0, true, true
        );

        GeometryPoint textLeftPoint = new GeometryPoint(-27273042329608L, -27273042329625L);
        GeometryPoint textRightPoint = new GeometryPoint(-27273042329624L, -27273042329626L);

        // The formulas reach PresetGeometry in exactly the order listed here.
        return new PresetGeometry(
            new AdjustValue[] { adj1, adj2 },
            new GuideFormula[] { a2Formula, q1Formula, q2Formula, q3Formula, maxAdj1Formula, a1Formula, y1Formula, y3Formula, y2Formula, y4Formula, dx1Formula, dy1Formula, irFormula, itFormula, ibFormula, wd2Formula, cd4Formula, cd2Formula, threeCd4Formula },
            textGuides,
            new AdjustHandle[] { fillPath, strokePath },
            new GeometryPathCommands[] { pathCommands1, pathCommands2 },
            textLeftPoint,
            textRightPoint
        );
    }
}
