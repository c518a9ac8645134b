/*
 * Builds a third fixed shape geometry from literal data and returns a new ShapeGeometry2 on each
 * call. As in the other sets, one static method passes adjust values, an ordered formula list,
 * connection sites, one arc path definition, one path and two geometry points to the
 * ShapeGeometry2 constructor. Nothing is stored between calls. This set has the longest formula
 * list and path of the three, and the most connection sites.
 */
package com.aspose.slides;

/**
 * Has no fields or instance members. Each call to the static method allocates every array and the
 * resulting ShapeGeometry2 anew, so callers never share an instance through this class.
 */
class PresetShapeDataSetC {
    /**
     * Declares one adjust value, adj with 37500, the same name and default as the second set. The
     * formula names are distinct and are passed in the order written. Formula a repeats the type
     * byte and operands used by formula a in the other sets.
     */
    public static ShapeGeometry2 getShapeDefinition() {
        // dx1 to dx3 and dy1 to dy3 scale one operand each by 92388, 70711 and 38268 over 100000.
        // sdx1 to sdx4 and sdy1 to sdy4 share the multipliers 98079, 83147, 55557 and 19509.
        // Mirrored pairs swap their second and third operands: x1 with x6 inward, y1 with y6, sx1
        // with sx8, sy1 with sy8, il with ir, and it with ib. idx uses type byte 7 and idy uses
        // type byte 13, both with 2700000. Only wd2, hd2, cd4, cd2 and 3cd4 pass true. There are
        // sixteen connection sites, and the path's command bytes start with 1 and end with 0.
        return new ShapeGeometry2(new AdjustValue[] { new AdjustValue("adj", 37500)}, new GeometryFormula[] {
            new GeometryFormula("a", (byte) 11, 0, 27273042316901L, 50000, false),
            new GeometryFormula("dx1", (byte) 0, -27273042329664L, 92388, 100000, false),
            new GeometryFormula("dx2", (byte) 0, -27273042329664L, 70711, 100000, false),
            new GeometryFormula("dx3", (byte) 0, -27273042329664L, 38268, 100000, false),
            new GeometryFormula("dy1", (byte) 0, -27273042329665L, 92388, 100000, false),
            new GeometryFormula("dy2", (byte) 0, -27273042329665L, 70711, 100000, false),
            new GeometryFormula("dy3", (byte) 0, -27273042329665L, 38268, 100000, false),
            new GeometryFormula("x1", (byte) 1, -27273042329606L, 0, -27273042329613L, false),
            new GeometryFormula("x2", (byte) 1, -27273042329606L, 0, -27273042329614L, false),
            new GeometryFormula("x3", (byte) 1, -27273042329606L, 0, -27273042329615L, false),
            new GeometryFormula("x4", (byte) 1, -27273042329606L, -27273042329615L, 0, false),
            new GeometryFormula("x5", (byte) 1, -27273042329606L, -27273042329614L, 0, false),
            new GeometryFormula("x6", (byte) 1, -27273042329606L, -27273042329613L, 0, false),
            new GeometryFormula("y1", (byte) 1, -27273042329607L, 0, -27273042329616L, false),
            new GeometryFormula("y2", (byte) 1, -27273042329607L, 0, -27273042329617L, false),
            new GeometryFormula("y3", (byte) 1, -27273042329607L, 0, -27273042329618L, false),
            new GeometryFormula("y4", (byte) 1, -27273042329607L, -27273042329618L, 0, false),
            new GeometryFormula("y5", (byte) 1, -27273042329607L, -27273042329617L, 0, false),
            new GeometryFormula("y6", (byte) 1, -27273042329607L, -27273042329616L, 0, false),
            new GeometryFormula("iwd2", (byte) 0, -27273042329664L, -27273042329612L, 50000, false),
            new GeometryFormula("ihd2", (byte) 0, -27273042329665L, -27273042329612L, 50000, false),
            new GeometryFormula("sdx1", (byte) 0, -27273042329631L, 98079, 100000, false),
            new GeometryFormula("sdx2", (byte) 0, -27273042329631L, 83147, 100000, false),
            new GeometryFormula("sdx3", (byte) 0, -27273042329631L, 55557, 100000, false),
            new GeometryFormula("sdx4", (byte) 0, -27273042329631L, 19509, 100000, false),
            new GeometryFormula("sdy1", (byte) 0, -27273042329632L, 98079, 100000, false),
            new GeometryFormula("sdy2", (byte) 0, -27273042329632L, 83147, 100000, false),
            new GeometryFormula("sdy3", (byte) 0, -27273042329632L, 55557, 100000, false),
            new GeometryFormula("sdy4", (byte) 0, -27273042329632L, 19509, 100000, false),
            new GeometryFormula("sx1", (byte) 1, -27273042329606L, 0, -27273042329633L, false),
            new GeometryFormula("sx2", (byte) 1, -27273042329606L, 0, -27273042329634L, false),
            new GeometryFormula("sx3", (byte) 1, -27273042329606L, 0, -27273042329635L, false),
            new GeometryFormula("sx4", (byte) 1, -27273042329606L, 0, -27273042329636L, false),
            new GeometryFormula("sx5", (byte) 1, -27273042329606L, -27273042329636L, 0, false),
            new GeometryFormula("sx6", (byte) 1, -27273042329606L, -27273042329635L, 0, false),
            new GeometryFormula("sx7", (byte) 1, -27273042329606L, -27273042329634L, 0, false),
            new GeometryFormula("sx8", (byte) 1, -27273042329606L, -27273042329633L, 0, false),
            new GeometryFormula("sy1", (byte) 1, -27273042329607L, 0, -27273042329637L, false),
            new GeometryFormula("sy2", (byte) 1, -27273042329607L, 0, -27273042329638L, false),
            new GeometryFormula("sy3", (byte) 1, -27273042329607L, 0, -27273042329639L, false),
            new GeometryFormula("sy4", (byte) 1, -27273042329607L, 0, -27273042329640L, false),
            new GeometryFormula("sy5", (byte) 1, -27273042329607L, -27273042329640L, 0, false),
            new GeometryFormula("sy6", (byte) 1, -27273042329607L, -27273042329639L, 0, false),
            new GeometryFormula("sy7", (byte) 1, -27273042329607L, -27273042329638L, 0, false),
            new GeometryFormula("sy8", (byte) 1, -27273042329607L, -27273042329637L, 0, false),
            new GeometryFormula("idx", (byte) 7, -27273042329631L, 2700000, 0, false),
            new GeometryFormula("idy", (byte) 13, -27273042329632L, 2700000, 0, false),
            new GeometryFormula("il", (byte) 1, -27273042329606L, 0, -27273042329657L, false),
            new GeometryFormula("it", (byte) 1, -27273042329607L, 0, -27273042329658L, false),
            new GeometryFormula("ir", (byte) 1, -27273042329606L, -27273042329657L, 0, false),
            new GeometryFormula("ib", (byte) 1, -27273042329607L, -27273042329658L, 0, false),
            new GeometryFormula("yAdj", (byte) 1, -27273042329607L, 0, -27273042329632L, false),
            new GeometryFormula("wd2", (byte) 0, -27273042329602L, 1, 2, true),
            new GeometryFormula("hd2", (byte) 0, -27273042329603L, 1, 2, true),
            new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1, 4, true),
            new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1, 2, true),
            new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3, 4, true)
        }, new GeometryConnectionSite[] {
            new GeometryConnectionSite(-27273042329623L, -27273042329626L, 0), new GeometryConnectionSite(-27273042329624L, -27273042329627L, 0),
            new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0), new GeometryConnectionSite(-27273042329624L, -27273042329628L, 0),
            new GeometryConnectionSite(-27273042329623L, -27273042329629L, 0),
            new GeometryConnectionSite(-27273042329622L, -27273042329630L, -27273042329666L),
            new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329666L),
            new GeometryConnectionSite(-27273042329621L, -27273042329630L, -27273042329666L),
            new GeometryConnectionSite(-27273042329620L, -27273042329629L, -27273042329667L),
            new GeometryConnectionSite(-27273042329619L, -27273042329628L, -27273042329667L),
            new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329667L),
            new GeometryConnectionSite(-27273042329619L, -27273042329627L, -27273042329667L),
            new GeometryConnectionSite(-27273042329620L, -27273042329626L, -27273042329667L),
            new GeometryConnectionSite(-27273042329621L, -27273042329625L, -27273042329668L),
            new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329668L),
            new GeometryConnectionSite(-27273042329622L, -27273042329625L, -27273042329668L)
        }, new ArcPathDefinition[] {
            new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0, 50000, -27273042329606L, -27273042329663L)
        }, new PathData[] {
            new PathData(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329607L, -27273042329641L, -27273042329652L, -27273042329619L, -27273042329627L, -27273042329642L, -27273042329651L, -27273042329620L, -27273042329626L, -27273042329643L,
                -27273042329650L, -27273042329621L, -27273042329625L, -27273042329644L, -27273042329649L, -27273042329606L, -27273042329609L, -27273042329645L, -27273042329649L, -27273042329622L, -27273042329625L, -27273042329646L, -27273042329650L, -27273042329623L,
                -27273042329626L, -27273042329647L, -27273042329651L, -27273042329624L, -27273042329627L, -27273042329648L, -27273042329652L, -27273042329610L, -27273042329607L, -27273042329648L, -27273042329653L, -27273042329624L, -27273042329628L, -27273042329647L,
                -27273042329654L, -27273042329623L, -27273042329629L, -27273042329646L, -27273042329655L, -27273042329622L, -27273042329630L, -27273042329645L, -27273042329656L, -27273042329606L, -27273042329611L, -27273042329644L, -27273042329656L, -27273042329621L,
                -27273042329630L, -27273042329643L, -27273042329655L, -27273042329620L, -27273042329629L, -27273042329642L, -27273042329654L, -27273042329619L, -27273042329628L, -27273042329641L, -27273042329653L }, 0, 0, (byte) 1, true, true)
        }, new GeometryPoint(-27273042329659L, -27273042329660L), new GeometryPoint(-27273042329661L, -27273042329662L));
    }
}
