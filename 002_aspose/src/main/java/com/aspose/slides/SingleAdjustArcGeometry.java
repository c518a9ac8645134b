/*
 * Builds a single-adjust preset shape as a new PresetGeometry on each call: one adjust value,
 * eight guide formulas, four guides, one adjust handle, one path command set and two text points.
 * The handle and the clamping formula a share the constant 27273042316901L and the range 0 to
 * 50000, so the two have to be edited together.
 */
package com.aspose.slides;

class SingleAdjustArcGeometry {
    public static PresetGeometry createGeometry() {
        // adj defaults to 16667.
        AdjustValue adj = new AdjustValue("adj", 16667L);

        // a takes 0, 27273042316901L and 50000, and path1 below repeats them in the order
        // constant, 0, 50000.
        GuideFormula aFormula = new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false);
        GuideFormula dx1Formula = new GuideFormula("dx1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false);
        GuideFormula x1Formula = new GuideFormula("x1", (byte)1, -27273042329610L, 0L, -27273042329613L, false);
        // idx scales one input by 29289 over 100000.
        GuideFormula idxFormula = new GuideFormula("idx", (byte)0, -27273042329613L, 29289L, 100000L, false);
        GuideFormula irFormula = new GuideFormula("ir", (byte)1, -27273042329610L, 0L, -27273042329615L, false);
        // 3cd4, cd2 and cd4 are the only formulas flagged true, and they differ only in their
        // fraction pairs.
        GuideFormula threeCd4Formula = new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true);
        GuideFormula cd2Formula = new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true);
        GuideFormula cd4Formula = new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true);

        // There are four guides, and only the last has 0 as its third value.
        Guide[] textGuides = {
            new Guide(-27273042329606L, -27273042329609L, -27273042329617L),
            new Guide(-27273042329608L, -27273042329607L, -27273042329618L),
            new Guide(-27273042329606L, -27273042329611L, -27273042329619L),
            new Guide(-27273042329610L, -27273042329607L, 0L)
        };

        AdjustHandle path1 = new AdjustHandle(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329609L);
        // This path has six command bytes ending in 0, twelve long arguments, flag byte 1 and both
        // booleans true.
        GeometryPathCommands pathCommands1 = new GeometryPathCommands(
            new byte[] { 1, 2, 3, 2, 2, 0 },
            new long[] { -27273042329608L, -27273042329609L, -27273042329614L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329617L, -27273042329619L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L },
            0L, 0L, (byte)1, true, true
        );

        GeometryPoint textLeftPoint = new GeometryPoint(-27273042329608L, -27273042329609L);
        GeometryPoint textRightPoint = new GeometryPoint(-27273042329616L, -27273042329611L);

        return new PresetGeometry(
            new AdjustValue[] { adj },
            new GuideFormula[] { aFormula, dx1Formula, x1Formula, idxFormula, irFormula, threeCd4Formula, cd2Formula, cd4Formula },
            textGuides,
            new AdjustHandle[] { path1 },
            new GeometryPathCommands[] { pathCommands1 },
            textLeftPoint,
            textRightPoint
        );
    }
}
