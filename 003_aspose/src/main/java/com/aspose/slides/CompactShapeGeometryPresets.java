/*
 * Builds a new ShapeGeometry2 on each call from fixed tables and passes them to its constructor in
 * one order: one adjust value, fifteen named formulas, four connection sites, one arc definition,
 * a start point, an end point and one path. Nothing is cached or shared between calls. Many
 * operands are large negative long values rather than small literals, and ShapeGeometry2 receives
 * them exactly as written. Edit them only together with whatever reads these tables.
 */
package com.aspose.slides;

 class CompactShapeGeometryPresets {
	public static ShapeGeometry2 getPresets() {
		// The single default, 23520, falls inside the 0 to 73490 pair of literals that formula a1
		// carries.
		AdjustValue[] adjustValues = { new AdjustValue("adj1", 23520L) };
		// The order of entries is fixed by this array. The last three entries (cd4, cd2, 3cd4)
		// pass true as their final flag, and the first twelve pass false. The constant 73490 in a1
		// reappears as the second operand of dx1 and dy1.
		GeometryFormula[] formulas = {
			new GeometryFormula("a1", (byte)11, 0L, 27273042316901L, 73490L, false), 
			new GeometryFormula("dx1", (byte)0, -27273042329602L, 73490L, 200000L, false), 
			new GeometryFormula("dy1", (byte)0, -27273042329603L, 73490L, 200000L, false), 
			new GeometryFormula("dx2", (byte)0, -27273042329604L, -27273042329612L, 200000L, false), 
			new GeometryFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329613L, false), 
			new GeometryFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329615L, false), 
			new GeometryFormula("x3", (byte)1, -27273042329606L, -27273042329615L, 0L, false), 
			new GeometryFormula("x4", (byte)1, -27273042329606L, -27273042329613L, 0L, false), 
			new GeometryFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329614L, false), 
			new GeometryFormula("y2", (byte)1, -27273042329607L, 0L, -27273042329615L, false), 
			new GeometryFormula("y3", (byte)1, -27273042329607L, -27273042329615L, 0L, false), 
			new GeometryFormula("y4", (byte)1, -27273042329607L, -27273042329614L, 0L, false), 
			new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true), 
			new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), 
			new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) 
		};
		GeometryConnectionSite[] connectionSites = {
			new GeometryConnectionSite(-27273042329619L, -27273042329607L, 0L), 
			new GeometryConnectionSite(-27273042329606L, -27273042329623L, -27273042329624L), 
			new GeometryConnectionSite(-27273042329616L, -27273042329607L, -27273042329625L), 
			new GeometryConnectionSite(-27273042329606L, -27273042329620L, -27273042329626L) 
		};
		// The one arc passes false first, then Long.MAX_VALUE in the next three slots. It then
		// carries the same three values that a1 carries, with the first two swapped.
		ArcPathDefinition[] arcs = {
			new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 73490L, -27273042329608L, -27273042329621L) 
		};
		// The start point has the same two values as the first pair in the path's coordinate
		// array.
		GeometryPoint startPoint = new GeometryPoint(-27273042329616L, -27273042329621L);
		// The end point matches the seventh pair in the path's coordinate array.
		GeometryPoint endPoint = new GeometryPoint(-27273042329619L, -27273042329622L);
		// The byte array has 13 entries ending in 0. The coordinate array holds 24 values, twice
		// the 12 entries that come before that final 0, so a change to one array needs a matching
		// change to the other.
		PathData[] paths = {
			new PathData( new byte[]{ 1,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				 0 }, 
				new long[]{ -27273042329616L,
				-27273042329621L,
				-27273042329617L,
				-27273042329621L,
				-27273042329617L,
				-27273042329620L,
				-27273042329618L,
				-27273042329620L,
				-27273042329618L,
				-27273042329621L,
				-27273042329619L,
				-27273042329621L,
				-27273042329619L,
				-27273042329622L,
				-27273042329618L,
				-27273042329622L,
				-27273042329618L,
				-27273042329623L,
				-27273042329617L,
				-27273042329623L,
				-27273042329617L,
				-27273042329622L,
				-27273042329616L,
				-27273042329622L }, 
				0L, 
				0L, 
				(byte)1, 
				true, 
				true)
		};

		return new ShapeGeometry2(adjustValues, formulas, connectionSites, arcs, paths, startPoint, endPoint);
	}
}
