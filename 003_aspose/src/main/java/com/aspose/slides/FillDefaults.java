/*
 * Builds one fixed shape geometry in a single static call. It creates five named formulas, four
 * connection sites and one path whose values refer to those formulas by encoded numbers, and it
 * passes two points to ShapeGeometry2. Every call constructs new arrays and objects, so a caller
 * can change the returned geometry without affecting later calls.
 */
package com.aspose.slides;

class FillDefaults {
    public static ShapeGeometry2 createDefaultGeometry() {
        GeometryFormula fmW = new GeometryFormula("x2", (byte)0, -27273042329602L, 5L, 6L, false);
        GeometryFormula fmH = new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true);
        GeometryFormula fmWcd2 = new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true);
        GeometryFormula fmHcd4 = new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true);
        GeometryFormula fmWd6 = new GeometryFormula("wd6", (byte)0, -27273042329602L, 1L, 6L, true);
        // The formulas are handed to ShapeGeometry2 in this array order, and the first argument of
        // each is its name.
        GeometryFormula[] geometryFormulas = new GeometryFormula[]{fmW, fmH, fmWcd2, fmHcd4, fmWd6};

        GeometryConnectionSite[] geometryConnectionSites = new GeometryConnectionSite[] {
            new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329613L),
            new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329614L),
            new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329615L),
            new GeometryConnectionSite(-27273042329612L, -27273042329607L, 0L)
        };

        // The command byte array and the long argument array are read together, so adding or
        // removing a command means changing the arguments in step.
        PathData[] pathDatas = new PathData[] { new PathData(
                    new byte[] { 1, 2, 3, 2, 3, 0 }, new long[]{ 1, 0, 6, 0, 1, 3, -27273042329613L, -10800000L, 1, 6, 1, 3, -27273042329615L, -27273042329614L }, 6L, 6L, (byte)1, true, true) };
        
        return new ShapeGeometry2(new AdjustValue[0], geometryFormulas, geometryConnectionSites, null, pathDatas, 
            new GeometryPoint(-27273042329616L, -27273042329609L), new GeometryPoint(-27273042329612L, -27273042329611L));
    }
}
