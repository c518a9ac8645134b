/*
 * Supplies a fixed preset shape definition built from literal tables: three adjust values that all
 * default to 50000, six guide formulas, three adjust handles and one path command group.
 * createGeometry builds a new PresetGeometry from them on each call and keeps no state.
 */
package com.aspose.slides;

/**
 * Has no fields; the static factory below is its only member.
 */
class ThreeAdjustPresetGeometry {
    /**
     * Each call allocates fresh arrays, so results never share a table.
     */
    public static PresetGeometry createGeometry() {
        // Null is passed where the other preset tables pass a guide array. x1, x3 and y2 use
        // formula code 0 with a last long argument of 100000, while x2, y1 and y3 use code 2 with
        // 2. The middle handle fills its first three-value group with Long.MAX_VALUE and the outer
        // two fill their second. The path has six command bytes, none of them 0, twelve long
        // values, and flags true, true.
        return new PresetGeometry(
            new AdjustValue[]{
                new AdjustValue("adj1", 50000),
                new AdjustValue("adj2", 50000),
                new AdjustValue("adj3", 50000),
            },
            new GuideFormula[]{
                new GuideFormula("x1", (byte) 0, -27273042329602L, 27273042316901L, 100000L, false),
                new GuideFormula("x3", (byte) 0, -27273042329602L, 27273042316903L, 100000L, false),
                new GuideFormula("x2", (byte) 2, -27273042329612L, -27273042329613L, 2L, false),
                new GuideFormula("y2", (byte) 0, -27273042329603L, 27273042316902L, 100000L, false),
                new GuideFormula("y1", (byte) 2, -27273042329609L, -27273042329615L, 2L, false),
                new GuideFormula("y3", (byte) 2, -27273042329611L, -27273042329615L, 2L, false),
            },
            null,
            new AdjustHandle[]{
                new AdjustHandle(
                    false,
                    27273042316901L, -2147483647L, 2147483647L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329612L,
                    -27273042329616L
                ),
                new AdjustHandle(
                    false,
                    9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316902L, -2147483647L, 2147483647L, -27273042329614L, -27273042329615L
                ),
                new AdjustHandle(
                    false,
                    27273042316903L, -2147483647L, 2147483647L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329613L,
                    -27273042329617L
                ),
            },
            new GeometryPathCommands[]{
                new GeometryPathCommands(
                    new byte[]{1, 2, 2, 2, 2, 2},
                    new long[]{-27273042329608L, -27273042329609L, -27273042329612L, -27273042329609L, -27273042329612L, -27273042329615L, -27273042329613L, -27273042329615L, -27273042329613L, -27273042329611L, -27273042329610L, -27273042329611L},
                    0, 0, (byte) 0, true, true
                ),
            },
            new GeometryPoint(-27273042329608L, -27273042329609L),
            new GeometryPoint(-27273042329610L, -27273042329611L)
        );
    }
}
