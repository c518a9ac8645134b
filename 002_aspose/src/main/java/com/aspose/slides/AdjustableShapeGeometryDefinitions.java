/*
 * Describes one adjustable preset geometry as plain data and hands it to the ShapeDefinition
 * constructor. The pieces are a single adjust value named adj with default 50000, nine named
 * guides, four connection sites, one path stop, one path and two coefficient blocks.
 */
package com.aspose.slides;

class AdjustableShapeGeometryDefinitions
{
    public static ShapeDefinition getDefinition() {
        // Each call constructs a new ShapeDefinition and fresh arrays; nothing is cached between
        // calls. Only guides cd2 and 3cd4 pass true as the last guide argument. x3 and y3 use
        // guide kind 2, a uses 11, and the rest use 0.
        return new ShapeDefinition(new ShapeAdjustValue[] { new ShapeAdjustValue("adj", 50000L) }, new ShapeGuide[] { new ShapeGuide("a", (byte) 11, 0L, 27273042316901L, 100000L, false), new ShapeGuide("x2", (byte) 0, -27273042329602L, -27273042329612L, 100000L, false), new ShapeGuide("x1", (byte) 0, -27273042329613L, 1L, 2L, false), new ShapeGuide("x3", (byte) 2, -27273042329613L, -27273042329610L, 2L, false), new ShapeGuide("y2", (byte) 0, -27273042329603L, -27273042329612L, 100000L, false), new ShapeGuide("y1", (byte) 0, -27273042329616L, 1L, 2L, false), new ShapeGuide("y3", (byte) 2, -27273042329616L, -27273042329611L, 2L, false), new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true) }, new ShapeConnectionSite[] { new ShapeConnectionSite(-27273042329606L, -27273042329607L, 0L), new ShapeConnectionSite(-27273042329608L, -27273042329618L, -27273042329619L), new ShapeConnectionSite(-27273042329614L, -27273042329617L, -27273042329619L), new ShapeConnectionSite(-27273042329615L, -27273042329609L, -27273042329620L) }, new ShapePathStop[] { new ShapePathStop(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329608L, -27273042329616L) }, new ShapePath[] { new ShapePath(new byte[] { 1, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329616L, -27273042329613L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329608L, -27273042329611L }, 0L, 0L, (byte) 1, true, true) }, new CoefficientBlock(-27273042329608L, -27273042329609L), new CoefficientBlock(-27273042329615L, -27273042329618L));
    }
}
