/*
 * Builds one preset shape as a PresetGeometry from one adjust value, twelve guide formulas, three
 * guides, one adjust handle, two path command sets and two text points, passed to the constructor
 * in a single call. Every call allocates new objects and arrays, so no two results share an array.
 * The long arguments are passed through exactly as written, and several of them recur across the
 * formulas, the handle and the paths.
 */
package com.aspose.slides;

class ArrowShapeGeometry {
    public static PresetGeometry createGeometry() {
        // The only adjust value is named adj, and every returned geometry starts from its default
        // of 8333.
        AdjustValue adj = new AdjustValue("adj", 8333L);

        GuideFormula maxAdjFormula = new GuideFormula("maxAdj", (byte)0, 50000L, -27273042329603L, -27273042329604L, false);
        // aFormula takes 0, 27273042316901L and -27273042329612L, and the handle below carries the
        // same three values, so editing one without the other makes them disagree.
        GuideFormula aFormula = new GuideFormula("a", (byte)11, 0L, 27273042316901L, -27273042329612L, false);
        GuideFormula y1Formula = new GuideFormula("y1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false);
        GuideFormula y2Formula = new GuideFormula("y2", (byte)1, -27273042329611L, 0L, -27273042329614L, false);
        // dx1 and dy1 share the literal 2700000 but use different operation bytes (7 and 13), so
        // the two cannot be swapped.
        GuideFormula dx1Formula = new GuideFormula("dx1", (byte)7, -27273042329602L, 2700000L, 0L, false);
        GuideFormula dy1Formula = new GuideFormula("dy1", (byte)13, -27273042329614L, 2700000L, 0L, false);
        GuideFormula irFormula = new GuideFormula("ir", (byte)1, -27273042329608L, -27273042329616L, 0L, false);
        GuideFormula itFormula = new GuideFormula("it", (byte)1, -27273042329614L, 0L, -27273042329617L, false);
        GuideFormula ibFormula = new GuideFormula("ib", (byte)1, -27273042329611L, -27273042329617L, -27273042329614L, false);
        // cd4, 3cd4 and cd2 share one first input and differ only in the pairs 1/4, 3/4 and 1/2.
        // They are the only formulas here whose final flag is true.
        GuideFormula cd4Formula = new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true);
        GuideFormula threeCd4Formula = new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true);
        GuideFormula cd2Formula = new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true);

        Guide[] textGuides = {
            new Guide(-27273042329608L, -27273042329609L, -27273042329621L),
            new Guide(-27273042329608L, -27273042329611L, -27273042329622L),
            new Guide(-27273042329610L, -27273042329607L, -27273042329623L)
        };

        // The first three long slots hold Long.MAX_VALUE, and the next three repeat aFormula's
        // inputs.
        AdjustHandle fillPath = new AdjustHandle(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329612L, -27273042329610L, -27273042329614L);

        // This path has five command bytes ending in 0, twelve long arguments, flag byte 1 and
        // both booleans false.
        GeometryPathCommands pathCommands1 = new GeometryPathCommands(
            new byte[] { 1, 3, 2, 3, 0 },
            new long[] {
                -27273042329608L, -27273042329609L,
                -27273042329602L, -27273042329614L, -27273042329622L, -27273042329621L, -27273042329610L, -27273042329615L,
                -27273042329602L, -27273042329614L, 0L, -27273042329621L
            },
            0L, 0L, (byte)1, false, false
        );

        // This path holds the same twelve values in its own array, but it has four command bytes
        // with no trailing 0, flag byte 0 and both booleans true. Because the arrays are separate,
        // an edit to one path's values does not reach the other.
        GeometryPathCommands pathCommands2 = new GeometryPathCommands(
            new byte[] { 1, 3, 2, 3 },
            new long[] {
                -27273042329608L, -27273042329609L,
                -27273042329602L, -27273042329614L, -27273042329622L, -27273042329621L, -27273042329610L, -27273042329615L,
                -27273042329602L, -27273042329614L, 0L, -27273042329621L
            },
            0L, 0L, (byte)0, true, true
        );

        GeometryPoint textLeftPoint = new GeometryPoint(-27273042329608L, -27273042329619L);
        GeometryPoint textRightPoint = new GeometryPoint(-27273042329618L, -27273042329620L);

        return new PresetGeometry(
            new AdjustValue[] { adj },
            new GuideFormula[] { maxAdjFormula, aFormula, y1Formula, y2Formula, dx1Formula, dy1Formula, irFormula, itFormula, ibFormula, cd4Formula, threeCd4Formula, cd2Formula },
            textGuides,
            new AdjustHandle[] { fillPath },
            new GeometryPathCommands[] { pathCommands1, pathCommands2 },
            textLeftPoint,
            textRightPoint
        );
    }
}
