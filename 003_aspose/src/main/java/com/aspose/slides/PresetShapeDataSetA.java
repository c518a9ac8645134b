/*
 * Builds one fixed shape geometry from literal data and returns a new ShapeGeometry2 on each call.
 * The single static method holds no state. It passes adjust values, an ordered formula list,
 * connection sites, one arc path definition, one path and two geometry points straight to the
 * ShapeGeometry2 constructor. Changing this shape means editing these literals in place.
 */
package com.aspose.slides;

/**
 * Has no fields or instance members. Callers use only the static method, and the result is not
 * cached here, so each caller gets its own object.
 */
class PresetShapeDataSetA {
    /**
     * Declares two adjust values ahead of the formulas: adj with 42533 and hf with 105146. Formula
     * names in the list are distinct. The entries are passed to ShapeGeometry2 in the order
     * written, so keep them in that order when editing.
     */
    public static ShapeGeometry2 getShapeDefinition() {
        // The formulas come in mirrored pairs: x1 and x4, x2 and x3, y1 and y4, y2 and y3, sx1 and
        // sx6, sx2 and sx5, sx3 and sx4, sy1 and sy4, sy2 and sy3. Each pair shares its type byte
        // and first operand and swaps its second and third operands. Only wd2, hd2, cd4, cd2 and
        // 3cd4 pass true as the last argument. The arc definition repeats formula a's three
        // numbers in a different order. The path's command bytes start with 1 and end with 0.
        // There are ten connection sites.
        return new ShapeGeometry2(new AdjustValue[] { new AdjustValue("adj", 42533), new AdjustValue("hf", 105146)}, new GeometryFormula[] {
            new GeometryFormula("a", (byte) 11, 0, 27273042316901L, 50000, false),
            new GeometryFormula("swd2", (byte) 0, -27273042329643L, 27273042316902L, 100000, false),
            new GeometryFormula("dx1", (byte) 0, -27273042329613L, 95106, 100000, false),
            new GeometryFormula("dx2", (byte) 0, -27273042329613L, 58779, 100000, false),
            new GeometryFormula("x1", (byte) 1, -27273042329606L, 0, -27273042329614L, false),
            new GeometryFormula("x2", (byte) 1, -27273042329606L, 0, -27273042329615L, false),
            new GeometryFormula("x3", (byte) 1, -27273042329606L, -27273042329615L, 0, false),
            new GeometryFormula("x4", (byte) 1, -27273042329606L, -27273042329614L, 0, false),
            new GeometryFormula("dy1", (byte) 0, -27273042329644L, 80902, 100000, false),
            new GeometryFormula("dy2", (byte) 0, -27273042329644L, 30902, 100000, false),
            new GeometryFormula("y1", (byte) 1, -27273042329607L, 0, -27273042329620L, false),
            new GeometryFormula("y2", (byte) 1, -27273042329607L, 0, -27273042329621L, false),
            new GeometryFormula("y3", (byte) 1, -27273042329607L, -27273042329621L, 0, false),
            new GeometryFormula("y4", (byte) 1, -27273042329607L, -27273042329620L, 0, false),
            new GeometryFormula("iwd2", (byte) 0, -27273042329613L, -27273042329612L, 50000, false),
            new GeometryFormula("ihd2", (byte) 0, -27273042329644L, -27273042329612L, 50000, false),
            new GeometryFormula("sdx1", (byte) 0, -27273042329626L, 80902, 100000, false),
            new GeometryFormula("sdx2", (byte) 0, -27273042329626L, 30902, 100000, false),
            new GeometryFormula("sdy1", (byte) 0, -27273042329627L, 95106, 100000, false),
            new GeometryFormula("sdy2", (byte) 0, -27273042329627L, 58779, 100000, false),
            new GeometryFormula("sx1", (byte) 1, -27273042329606L, 0, -27273042329626L, false),
            new GeometryFormula("sx2", (byte) 1, -27273042329606L, 0, -27273042329628L, false),
            new GeometryFormula("sx3", (byte) 1, -27273042329606L, 0, -27273042329629L, false),
            new GeometryFormula("sx4", (byte) 1, -27273042329606L, -27273042329629L, 0, false),
            new GeometryFormula("sx5", (byte) 1, -27273042329606L, -27273042329628L, 0, false),
            new GeometryFormula("sx6", (byte) 1, -27273042329606L, -27273042329626L, 0, false),
            new GeometryFormula("sy1", (byte) 1, -27273042329607L, 0, -27273042329630L, false),
            new GeometryFormula("sy2", (byte) 1, -27273042329607L, 0, -27273042329631L, false),
            new GeometryFormula("sy3", (byte) 1, -27273042329607L, -27273042329631L, 0, false),
            new GeometryFormula("sy4", (byte) 1, -27273042329607L, -27273042329630L, 0, false),
            new GeometryFormula("yAdj", (byte) 1, -27273042329607L, 0, -27273042329627L, false),
            new GeometryFormula("wd2", (byte) 0, -27273042329602L, 1, 2, true),
            new GeometryFormula("hd2", (byte) 0, -27273042329603L, 1, 2, true),
            new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1, 4, true),
            new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1, 2, true),
            new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3, 4, true)
        }, new GeometryConnectionSite[] {
            new GeometryConnectionSite(-27273042329619L, -27273042329623L, 0),
            new GeometryConnectionSite(-27273042329619L, -27273042329624L, 0),
            new GeometryConnectionSite(-27273042329618L, -27273042329625L, -27273042329645L),
            new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329645L),
            new GeometryConnectionSite(-27273042329617L, -27273042329625L, -27273042329645L),
            new GeometryConnectionSite(-27273042329616L, -27273042329624L, -27273042329646L),
            new GeometryConnectionSite(-27273042329616L, -27273042329623L, -27273042329646L),
            new GeometryConnectionSite(-27273042329617L, -27273042329622L, -27273042329647L),
            new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329647L),
            new GeometryConnectionSite(-27273042329618L, -27273042329622L, -27273042329647L)
        }, new ArcPathDefinition[] {
            new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0, 50000, -27273042329606L, -27273042329642L)
        }, new PathData[] {
            new PathData(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 }, new long[] { -27273042329616L, -27273042329623L, -27273042329633L, -27273042329639L, -27273042329617L, -27273042329622L, -27273042329634L, -27273042329638L, -27273042329606L,
                -27273042329609L, -27273042329635L, -27273042329638L, -27273042329618L, -27273042329622L, -27273042329636L, -27273042329639L, -27273042329619L, -27273042329623L, -27273042329637L, -27273042329607L, -27273042329619L, -27273042329624L, -27273042329636L,
                -27273042329640L, -27273042329618L, -27273042329625L, -27273042329635L, -27273042329641L, -27273042329606L, -27273042329611L, -27273042329634L, -27273042329641L, -27273042329617L, -27273042329625L, -27273042329633L, -27273042329640L, -27273042329616L,
                -27273042329624L, -27273042329632L, -27273042329607L }, 0, 0, (byte) 1, true, true)
        }, new GeometryPoint(-27273042329633L, -27273042329639L), new GeometryPoint(-27273042329636L, -27273042329640L));
    }
}
