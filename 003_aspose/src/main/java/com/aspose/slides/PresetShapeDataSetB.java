/*
 * Builds another fixed shape geometry from literal data and returns a new ShapeGeometry2 on each
 * call. It uses the same constructor shape as the other sets: adjust values, an ordered formula
 * list, connection sites, one arc path definition, one path and two geometry points. No state is
 * shared or kept, so the method can be called in any order. Edits belong in the literals.
 */
package com.aspose.slides;

/**
 * Has no fields or instance members. The static method is the only entry point, and each call
 * allocates fresh arrays and a fresh ShapeGeometry2.
 */
class PresetShapeDataSetB {
    /**
     * Declares a single adjust value, adj with 37500. The formula names are distinct and stay in
     * the order written. Formula a carries the same type byte and operands as formula a in the
     * other two sets.
     */
    public static ShapeGeometry2 getShapeDefinition() {
        // Unlike the fraction-over-100000 offsets of the first set, dx1 and sdx1 to sdx3 use type
        // byte 7 and dy1 and sdy1 to sdy3 use type byte 13. Each takes one operand, a constant and
        // 0. The sdx constants run 900000, 2700000, 4500000, and the sdy constants run in the
        // reverse order. Mirrored pairs are x1 and x4, y1 and y4, and sx1 to sx6 and sy1 to sy6
        // matched from the outside in; each pair swaps its second and third operands. x3 and y3
        // pass false even though their factor is 3 over 4. There are twelve connection sites.
        return new ShapeGeometry2(new AdjustValue[] { new AdjustValue("adj", 37500)}, new GeometryFormula[] {
            new GeometryFormula("a", (byte) 11, 0, 27273042316901L, 50000, false),
            new GeometryFormula("dx1", (byte) 7, -27273042329642L, 1800000, 0, false),
            new GeometryFormula("dy1", (byte) 13, -27273042329643L, 3600000, 0, false),
            new GeometryFormula("x1", (byte) 1, -27273042329606L, 0, -27273042329613L, false),
            new GeometryFormula("x3", (byte) 0, -27273042329602L, 3, 4, false),
            new GeometryFormula("x4", (byte) 1, -27273042329606L, -27273042329613L, 0, false),
            new GeometryFormula("y1", (byte) 1, -27273042329607L, 0, -27273042329614L, false),
            new GeometryFormula("y3", (byte) 0, -27273042329603L, 3, 4, false),
            new GeometryFormula("y4", (byte) 1, -27273042329607L, -27273042329614L, 0, false),
            new GeometryFormula("iwd2", (byte) 0, -27273042329642L, -27273042329612L, 50000, false),
            new GeometryFormula("ihd2", (byte) 0, -27273042329643L, -27273042329612L, 50000, false),
            new GeometryFormula("sdx1", (byte) 7, -27273042329621L, 900000, 0, false),
            new GeometryFormula("sdx2", (byte) 7, -27273042329621L, 2700000, 0, false),
            new GeometryFormula("sdx3", (byte) 7, -27273042329621L, 4500000, 0, false),
            new GeometryFormula("sdy1", (byte) 13, -27273042329622L, 4500000, 0, false),
            new GeometryFormula("sdy2", (byte) 13, -27273042329622L, 2700000, 0, false),
            new GeometryFormula("sdy3", (byte) 13, -27273042329622L, 900000, 0, false),
            new GeometryFormula("sx1", (byte) 1, -27273042329606L, 0, -27273042329623L, false),
            new GeometryFormula("sx2", (byte) 1, -27273042329606L, 0, -27273042329624L, false),
            new GeometryFormula("sx3", (byte) 1, -27273042329606L, 0, -27273042329625L, false),
            new GeometryFormula("sx4", (byte) 1, -27273042329606L, -27273042329625L, 0, false),
            new GeometryFormula("sx5", (byte) 1, -27273042329606L, -27273042329624L, 0, false),
            new GeometryFormula("sx6", (byte) 1, -27273042329606L, -27273042329623L, 0, false),
            new GeometryFormula("sy1", (byte) 1, -27273042329607L, 0, -27273042329626L, false),
            new GeometryFormula("sy2", (byte) 1, -27273042329607L, 0, -27273042329627L, false),
            new GeometryFormula("sy3", (byte) 1, -27273042329607L, 0, -27273042329628L, false),
            new GeometryFormula("sy4", (byte) 1, -27273042329607L, -27273042329628L, 0, false),
            new GeometryFormula("sy5", (byte) 1, -27273042329607L, -27273042329627L, 0, false),
            new GeometryFormula("sy6", (byte) 1, -27273042329607L, -27273042329626L, 0, false),
            new GeometryFormula("yAdj", (byte) 1, -27273042329607L, 0, -27273042329622L, false),
            new GeometryFormula("wd2", (byte) 0, -27273042329602L, 1, 2, true),
            new GeometryFormula("hd2", (byte) 0, -27273042329603L, 1, 2, true),
            new GeometryFormula("hd4", (byte) 0, -27273042329603L, 1, 4, true),
            new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1, 4, true),
            new GeometryFormula("wd4", (byte) 0, -27273042329602L, 1, 4, true),
            new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1, 2, true),
            new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3, 4, true)
        }, new GeometryConnectionSite[] {
            new GeometryConnectionSite(-27273042329617L, -27273042329644L, 0), new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0),
            new GeometryConnectionSite(-27273042329617L, -27273042329619L, 0),
            new GeometryConnectionSite(-27273042329616L, -27273042329620L, -27273042329645L),
            new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329645L),
            new GeometryConnectionSite(-27273042329646L, -27273042329620L, -27273042329645L),
            new GeometryConnectionSite(-27273042329615L, -27273042329619L, -27273042329647L),
            new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329647L),
            new GeometryConnectionSite(-27273042329615L, -27273042329644L, -27273042329647L),
            new GeometryConnectionSite(-27273042329646L, -27273042329618L, -27273042329648L),
            new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329648L),
            new GeometryConnectionSite(-27273042329616L, -27273042329618L, -27273042329648L)
        }, new ArcPathDefinition[] {
            new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0, 50000, -27273042329606L, -27273042329641L)
        }, new PathData[] {
            new PathData(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329607L, -27273042329629L, -27273042329637L, -27273042329615L, -27273042329644L, -27273042329630L, -27273042329636L,
                -27273042329646L, -27273042329618L, -27273042329631L, -27273042329635L, -27273042329606L, -27273042329609L, -27273042329632L, -27273042329635L, -27273042329616L, -27273042329618L, -27273042329633L, -27273042329636L, -27273042329617L, -27273042329644L,
                -27273042329634L, -27273042329637L, -27273042329610L, -27273042329607L, -27273042329634L, -27273042329638L, -27273042329617L, -27273042329619L, -27273042329633L, -27273042329639L, -27273042329616L, -27273042329620L, -27273042329632L, -27273042329640L,
                -27273042329606L, -27273042329611L, -27273042329631L, -27273042329640L, -27273042329646L, -27273042329620L, -27273042329630L, -27273042329639L, -27273042329615L, -27273042329619L, -27273042329629L, -27273042329638L }, 0, 0, (byte) 1, true, true)
        }, new GeometryPoint(-27273042329630L, -27273042329636L), new GeometryPoint(-27273042329633L, -27273042329639L));
    }
}
