/*
 * Builds one fixed preset geometry from two adjust values, adj1 and adj2, both 50000, followed by
 * a guide list, connection sites, two arc definitions, one path and two points. Nothing depends on
 * input, so each call returns a new object holding the same numbers.
 */
package com.aspose.slides;

class PresetGeometryFactory {
  public static ShapeGeometry2 createPresetGeometry() {
    // The arguments go in this order: adjust values, guides, connection sites, arcs, paths, then
    // two GeometryPoint values. Of the fifteen guides, only the last four (wd2, 3cd4, cd2, cd4)
    // pass true as their final argument. Each of the eight connection sites takes three longs, and
    // the last three sites have 0 as the third. The first arc definition fills its fourth to sixth
    // longs with Long.MAX_VALUE, and the second fills its first to third. The single path lists
    // ten coordinate pairs, and the large negative longs are passed exactly as written.
    return new ShapeGeometry2(new AdjustValue[]{
      new AdjustValue("adj1", (long) 50000), 
      new AdjustValue("adj2", (long) 50000)
    }, new GeometryFormula[]{
      // gdLst (Shape Guide List)
      // ***** START GUIDE LIST *****
      new GeometryFormula("maxAdj2", (byte) 0, (long) 50000, (long) -27273042329603L, (long) -27273042329604L, false),
      new GeometryFormula("a1", (byte) 11, (long) 0, (long) 27273042316901L, (long) 100000, false),
      new GeometryFormula("a2", (byte) 11, (long) 0, (long) 27273042316902L, (long) -27273042329612L, false),
      new GeometryFormula("y2", (byte) 0, (long) -27273042329604L, (long) -27273042329614L, (long) 100000, false),
      new GeometryFormula("y3", (byte) 1, (long) -27273042329611L, (long) 0, (long) -27273042329615L, false),
      new GeometryFormula("dx1", (byte) 0, (long) -27273042329602L, (long) -27273042329613L, (long) 200000, false),
      new GeometryFormula("x1", (byte) 1, (long) -27273042329606L, (long) 0, (long) -27273042329617L, false),
      new GeometryFormula("x2", (byte) 1, (long) -27273042329606L, (long) -27273042329617L, (long) 0, false),
      new GeometryFormula("dy1", (byte) 0, (long) -27273042329618L, (long) -27273042329615L, (long) -27273042329623L, false),
      new GeometryFormula("y1", (byte) 1, (long) -27273042329615L, (long) 0, (long) -27273042329620L, false),
      new GeometryFormula("y4", (byte) 1, (long) -27273042329616L, (long) -27273042329620L, (long) 0, false),
      new GeometryFormula("wd2", (byte) 0, (long) -27273042329602L, (long) 1, (long) 2, true),
      new GeometryFormula("3cd4", (byte) 0, (long) -27273042329601L, (long) 3, (long) 4, true),
      new GeometryFormula("cd2", (byte) 0, (long) -27273042329601L, (long) 1, (long) 2, true),
      new GeometryFormula("cd4", (byte) 0, (long) -27273042329601L, (long) 1, (long) 4, true)
      // ***** END GUIDE LIST *****
    }, new GeometryConnectionSite[]{
      // cxnLst (Connection Site List)
      // ***** START CONNECTION SITE LIST *****
      new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329624L), 
      new GeometryConnectionSite(-27273042329608L, -27273042329615L, -27273042329625L), 
      new GeometryConnectionSite(-27273042329618L, -27273042329607L, -27273042329625L), 
      new GeometryConnectionSite(-27273042329608L, -27273042329616L, -27273042329625L), 
      new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329626L), 
      new GeometryConnectionSite(-27273042329610L, -27273042329616L, 0), 
      new GeometryConnectionSite(-27273042329619L, -27273042329607L, 0), 
      new GeometryConnectionSite(-27273042329610L, -27273042329615L, 0)
      // ***** END CONNECTION SITE LIST *****
    }, new ArcPathDefinition[]{
      new ArcPathDefinition(false, (long) 27273042316901L, (long) 0, (long) 100000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, (long) -27273042329618L, (long) -27273042329616L), 
      new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, (long) 27273042316902L, (long) 0, (long) -27273042329612L, (long) -27273042329608L, (long) -27273042329615L)
    }, new PathData[]{
      new PathData(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0}, new long[]{
        // ***** START PATH *****
        -27273042329608L, -27273042329615L,
        -27273042329606L, -27273042329609L,
        -27273042329610L, -27273042329615L,
        -27273042329619L, -27273042329615L,
        -27273042329619L, -27273042329616L,
        -27273042329610L, -27273042329616L,
        -27273042329606L, -27273042329611L,
        -27273042329608L, -27273042329616L,
        -27273042329618L, -27273042329616L,
        -27273042329618L, -27273042329615L
        // ***** END PATH *****
      }, (long) 0, (long) 0, (byte) 1, true, true)
    }, new GeometryPoint((long) -27273042329618L, (long) -27273042329621L), 
    new GeometryPoint((long) -27273042329619L, (long) -27273042329622L)
    );
  } // End createPresetGeometry();
}
