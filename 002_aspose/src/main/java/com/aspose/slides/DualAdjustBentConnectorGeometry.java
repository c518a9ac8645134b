/*
 * Builds a connector-style preset shape as a new PresetGeometry on each call: two adjust values,
 * sixteen guide formulas, four guides, two adjust handles, one path command set and two text
 * points. Each handle shares its bound constant and its 0 to 50000 range with one of the clamping
 * formulas a1 and a2. Because of that link, changing a range in one place but not the other makes
 * the handle and the formula disagree.
 */
package com.aspose.slides;

class DualAdjustBentConnectorGeometry {
    public static PresetGeometry createGeometry() {
        // adj1 defaults to 16667 and adj2 to 0.
        AdjustValue adj1 = new AdjustValue("adj1", 16667L);
        AdjustValue adj2 = new AdjustValue("adj2", 0L);

        // a1 takes 0, 27273042316901L and 50000, and path1 carries the same three values. a2 and
        // path2 pair up the same way through 27273042316902L.
        GuideFormula a1Formula = new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 50000L, false);
        GuideFormula a2Formula = new GuideFormula("a2", (byte)11, 0L, 27273042316902L, 50000L, false);
        GuideFormula tx1Formula = new GuideFormula("tx1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false);
        GuideFormula tx2Formula = new GuideFormula("tx2", (byte)1, -27273042329610L, 0L, -27273042329614L, false);
        GuideFormula bx1Formula = new GuideFormula("bx1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false);
        GuideFormula bx2Formula = new GuideFormula("bx2", (byte)1, -27273042329610L, 0L, -27273042329616L, false);
        GuideFormula by1Formula = new GuideFormula("by1", (byte)1, -27273042329611L, 0L, -27273042329616L, false);
        GuideFormula dFormula = new GuideFormula("d", (byte)1, -27273042329614L, 0L, -27273042329616L, false);
        // tdx and bdx scale two different inputs by the same ratio, 29289 over 100000.
        GuideFormula tdxFormula = new GuideFormula("tdx", (byte)0, -27273042329614L, 29289L, 100000L, false);
        GuideFormula bdxFormula = new GuideFormula("bdx", (byte)0, -27273042329616L, 29289L, 100000L, false);
        // il is the only formula with operation byte 3, and it takes three references as inputs.
        GuideFormula ilFormula = new GuideFormula("il", (byte)3, -27273042329619L, -27273042329620L, -27273042329621L, false);
        GuideFormula irFormula = new GuideFormula("ir", (byte)1, -27273042329610L, 0L, -27273042329622L, false);
        GuideFormula ibFormula = new GuideFormula("ib", (byte)1, -27273042329611L, 0L, -27273042329621L, false);
        // cd4, cd2 and 3cd4 share one first input, carry the pairs 1/4, 1/2 and 3/4, and are the
        // only formulas flagged true.
        GuideFormula cd4Formula = new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true);
        GuideFormula cd2Formula = new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true);
        GuideFormula threeCd4Formula = new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true);

        // There are four guides, and only the first has 0 as its third value.
        Guide[] textGuides = {
            new Guide(-27273042329610L, -27273042329607L, 0L),
            new Guide(-27273042329606L, -27273042329611L, -27273042329625L),
            new Guide(-27273042329608L, -27273042329607L, -27273042329626L),
            new Guide(-27273042329606L, -27273042329609L, -27273042329627L)
        };

        // path1 and path2 carry a bound constant, 0 and 50000 in their second to fourth slots,
        // then three Long.MAX_VALUE slots, which is the reverse of the slot layout used in the
        // arrow files.
        AdjustHandle path1 = new AdjustHandle(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L);
        AdjustHandle path2 = new AdjustHandle(false, 27273042316902L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329611L);

        // This is the only path. It has ten command bytes ending in 0, twenty-six long arguments,
        // flag byte 1 and both booleans true.
        GeometryPathCommands pathCommands1 = new GeometryPathCommands(
            new byte[] { 1, 2, 3, 2, 3, 2, 3, 2, 3, 0 },
            new long[] {
                -27273042329614L, -27273042329609L,
                -27273042329615L, -27273042329609L, -27273042329614L, -27273042329614L, -27273042329627L, -27273042329625L,
                -27273042329610L, -27273042329618L, -27273042329616L, -27273042329616L, 0L, -27273042329625L, -27273042329616L, -27273042329611L,
                -27273042329616L, -27273042329616L, -27273042329625L, -27273042329625L, -27273042329608L, -27273042329614L,
                -27273042329614L, -27273042329614L, -27273042329626L, -27273042329625L
            },
            0L, 0L, (byte)1, true, true
        );

        // The two text points take their coordinates from four different references.
        GeometryPoint textLeftPoint = new GeometryPoint(-27273042329622L, -27273042329620L);
        GeometryPoint textRightPoint = new GeometryPoint(-27273042329623L, -27273042329624L);

        return new PresetGeometry(
            new AdjustValue[] { adj1, adj2 },
            new GuideFormula[] { a1Formula, a2Formula, tx1Formula, tx2Formula, bx1Formula, bx2Formula, by1Formula, dFormula, tdxFormula, bdxFormula, ilFormula, irFormula, ibFormula, cd4Formula, cd2Formula, threeCd4Formula },
            textGuides,
            new AdjustHandle[] { path1, path2 },
            new GeometryPathCommands[] { pathCommands1 },
            textLeftPoint,
            textRightPoint
        );
    }
}
