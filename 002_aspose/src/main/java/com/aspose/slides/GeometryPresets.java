/*
 * Builds one preset shape geometry from fixed tables and returns it as a new PresetGeometry on
 * each call. The tables hold one adjust value, a list of named guide formulas, guides, one adjust
 * handle, a single closed path and two geometry points. Operands are either plain numbers or long
 * codes that this code passes through unchanged for PresetGeometry to interpret. Nothing here
 * evaluates a formula. All computation happens wherever the returned geometry is used.
 */
package com.aspose.slides;

class GeometryPresets {
    
    /**
     * No state is kept between calls. Each call constructs fresh arrays and objects, so no two
     * callers share a returned geometry.
     */
    public static PresetGeometry createPresetGeometry() {
        // The adjust value "adj" defaults to 25000. Each guide formula takes a name, a byte
        // operation code, three operands and a flag, and the flag is true only for the last four
        // entries (wd2, 3cd4, cd4, cd2). The path's segment list is MOVE_TO, three LINE_TO, CLOSE,
        // while the coordinate array holds eight longs. That is four x/y pairs, one per
        // point-taking segment, since CLOSE consumes none. The adjust handle passes Long.MAX_VALUE
        // in three of its slots.
        return new PresetGeometry(
        new AdjustValue[] {
            new AdjustValue("adj", 25000L),
            },
        new GuideFormula[] {
            new GuideFormula("maxAdj", (byte) 0, 100000L, -27273042329602L, -27273042329604L, false),
            new GuideFormula("a", (byte) 11, 0L, 27273042316901L, -27273042329612L, false),
            new GuideFormula("x1", (byte) 0, -27273042329604L, -27273042329613L, 200000L, false),
            new GuideFormula("x2", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false),
            new GuideFormula("x6", (byte) 1, -27273042329610L, 0L, -27273042329614L, false),
            new GuideFormula("x5", (byte) 1, -27273042329610L, 0L, -27273042329615L, false),
            new GuideFormula("x3", (byte) 0, -27273042329617L, 1L, 2L, false),
            new GuideFormula("x4", (byte) 1, -27273042329610L, 0L, -27273042329618L, false),
            new GuideFormula("il", (byte) 0, -27273042329630L, -27273042329613L, -27273042329612L, false),
            new GuideFormula("q1", (byte) 0, 5L, -27273042329613L, -27273042329612L, false),
            new GuideFormula("q2", (byte) 2, 1L, -27273042329621L, 12L, false),
            new GuideFormula("ildup0", (byte) 0, -27273042329622L, -27273042329602L, 1L, false),
            new GuideFormula("it", (byte) 0, -27273042329622L, -27273042329603L, 1L, false),
            new GuideFormula("ir", (byte) 1, -27273042329610L, 0L, -27273042329623L, false),
            new GuideFormula("ib", (byte) 1, -27273042329611L, 0L, -27273042329624L, false),
            new GuideFormula("q3", (byte) 0, -27273042329603L, -27273042329606L, -27273042329615L, false),
            new GuideFormula("y1", (byte) 11, 0L, -27273042329627L, -27273042329603L, false),
            new GuideFormula("y2", (byte) 1, -27273042329611L, 0L, -27273042329628L, false),
            new GuideFormula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
            new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
            new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
            new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
            },
        new Guide[] {
            new Guide(-27273042329606L, -27273042329629L, -27273042329631L),
            new Guide(-27273042329619L, -27273042329609L, -27273042329631L),
            new Guide(-27273042329616L, -27273042329607L, 0L),
            new Guide(-27273042329618L, -27273042329611L, -27273042329632L),
            new Guide(-27273042329606L, -27273042329628L, -27273042329632L),
            new Guide(-27273042329614L, -27273042329607L, -27273042329633L),
            },
        new AdjustHandle[] {
            new AdjustHandle(
            false, 27273042316901L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L),
        },
        new GeometryPathCommands[] {
            new GeometryPathCommands(
            new byte[] {
                    PathSegmentType.MOVE_TO,
                    PathSegmentType.LINE_TO,
                    PathSegmentType.LINE_TO,
                    PathSegmentType.LINE_TO,
                    PathSegmentType.CLOSE,
                    },
            new long[] {
                    -27273042329608L, -27273042329611L,
                    -27273042329615L, -27273042329609L,
                    -27273042329610L, -27273042329609L,
                    -27273042329617L, -27273042329611L,
                    },
                0L, 0L, (byte)1, true, true),
        },
        new GeometryPoint(-27273042329623L, -27273042329624L),
        new GeometryPoint(-27273042329625L, -27273042329626L)
        );
    }
}
