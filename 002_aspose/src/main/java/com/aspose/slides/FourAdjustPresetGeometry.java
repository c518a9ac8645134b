/*
 * Supplies one fixed preset shape definition. createGeometry assembles a PresetGeometry from
 * literal tables: four named adjust values, seven guide formulas, four guides, two adjust handles,
 * three path command groups and two geometry points. Nothing is read from input and no state is
 * kept, so every call builds its result from the same literals.
 */
package com.aspose.slides;

/**
 * Has no fields; the static factory below is its only member.
 */
class FourAdjustPresetGeometry {
    /**
     * Each call allocates fresh arrays for every table, so no two results share an array.
     */
    public static PresetGeometry createGeometry() {
        // Tables are passed positionally. The adjust defaults are adj1 18750, adj2 -8333, adj3
        // 112500 and adj4 -38333. The formulas y1, x1, y2 and x2 use code 0 with a last long
        // argument of 100000. cd4, cd2 and 3cd4 follow as the only entries with the final flag
        // true, taking 1 and 4, 1 and 2, and 3 and 4. The first path group ends its command bytes
        // with 0 and carries byte 1 with flags false, false, while the other two carry byte 0 with
        // true, false.
        return new PresetGeometry(
            new AdjustValue[] {
                new AdjustValue("adj1", 18750),
                new AdjustValue("adj2", -8333),
                new AdjustValue("adj3", 112500),
                new AdjustValue("adj4", -38333),
            },
            new GuideFormula[] {
                new GuideFormula("y1", (byte) 0, -27273042329603L, 27273042316901L, 100000L, false),
                new GuideFormula("x1", (byte) 0, -27273042329602L, 27273042316902L, 100000L, false),
                new GuideFormula("y2", (byte) 0, -27273042329603L, 27273042316903L, 100000L, false),
                new GuideFormula("x2", (byte) 0, -27273042329602L, 27273042316904L, 100000L, false),
                new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
            },
            new Guide[] {
                new Guide(-27273042329610L, -27273042329607L, 0),
                new Guide(-27273042329606L, -27273042329611L, -27273042329616L),
                new Guide(-27273042329608L, -27273042329607L, -27273042329617L),
                new Guide(-27273042329606L, -27273042329609L, -27273042329618L),
            },
            new AdjustHandle[] {
                new AdjustHandle(false,
                    27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L,
                    -27273042329613L, -27273042329612L
                ),
                new AdjustHandle(false,
                    27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L,
                    -27273042329615L, -27273042329614L
                ),
            },
            new GeometryPathCommands[] {
                new GeometryPathCommands(
                    new byte[] { 1, 2, 2, 2, 0 },
                    new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L },
                    0, 0, (byte) 1, false, false
                ),
                new GeometryPathCommands(
                    new byte[] { 1, 2 },
                    new long[] { -27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L },
                    0, 0, (byte) 0, true, false
                ),
                new GeometryPathCommands(
                    new byte[] { 1, 2 },
                    new long[] { -27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L },
                    0, 0, (byte) 0, true, false
                ),
            },
            new GeometryPoint(-27273042329608L, -27273042329609L),
            new GeometryPoint(-27273042329610L, -27273042329611L)
        );
    }
}
