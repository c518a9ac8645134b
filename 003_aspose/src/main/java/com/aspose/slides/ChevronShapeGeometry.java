/*
 * Builds a fixed shape geometry definition as one ShapeGeometry2 from literal tables: three
 * adjusters, nineteen named formulas, six connection sites, three ArcPathDefinition entries, one
 * PathData and two GeometryPoint values. The method takes no input, so every caller gets the same
 * shape, and editing any literal changes it for all of them.
 */
package com.aspose.slides;

/**
 * Has no fields, and its single static method is its whole use.
 */
class ChevronShapeGeometry
{
	/**
	 * A new ShapeGeometry2 and new arrays are created on each call; no shared instance is
	 * returned.
	 */
	public static ShapeGeometry2 createPresetDefinition()
	{
		// adj1, adj2 and adj3 all default to 25000. Of the formulas, only the closing three (3cd4,
		// cd2 and cd4) pass true as their final flag. The last two connection sites have 0 as
		// their third argument, while the first four carry another value there. The first and
		// third ArcPathDefinition entries put Long.MAX_VALUE in their first triple and literals in
		// their second, and the second entry does the reverse. The PathData pairs 10 command bytes
		// with 18 long values.
		return new ShapeGeometry2(
				// adjusters collection
			new AdjustValue[]{
					new AdjustValue("adj1", 25000L), new AdjustValue("adj2",
							25000L),
				new AdjustValue("adj3", 25000L)
			},
				new GeometryFormula[]{  // formulas collection
						new GeometryFormula("a1", (byte)11, 0,
								27273042316901L, 50000L, false),
					new GeometryFormula("a2", (byte)11, 0, 27273042316902L,
							50000L, false),
					new GeometryFormula("a3", (byte)11, 0, 27273042316903L,
							50000L, false),
					new GeometryFormula("y1", (byte)0, -27273042329604L,
							-27273042329614L, 100000L, false),
					new GeometryFormula("dx1", (byte)0, -27273042329604L,
							-27273042329613L, 50000L, false),
					new GeometryFormula("x1", (byte)1, -27273042329610L, 0,
							-27273042329616L, false),
					new GeometryFormula("dx3", (byte)0, -27273042329604L,
							-27273042329613L, 100000L, false),
					new GeometryFormula("x3", (byte)1, -27273042329610L, 0,
							-27273042329618L, false),
					new GeometryFormula("dx2", (byte)0, -27273042329604L,
							-27273042329612L, 200000L, false),
					new GeometryFormula("x2", (byte)1, -27273042329619L, 0,
							-27273042329620L, false),
					new GeometryFormula("x4", (byte)1, -27273042329619L,
							-27273042329620L, 0, false),
					new GeometryFormula("dy2", (byte)0, -27273042329604L,
							-27273042329612L, 100000L, false),
					new GeometryFormula("y2", (byte)1, -27273042329611L, 0,
							-27273042329623L, false),
					new GeometryFormula("x0", (byte)0, -27273042329622L, 1, 2,
							false),
					new GeometryFormula("y3", (byte)2, -27273042329624L,
							-27273042329611L, 2L, false),
					new GeometryFormula("y15", (byte)2, -27273042329615L,
							-27273042329611L, 2L, false),
					new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3, 4,
							true),
					new GeometryFormula("cd2", (byte)0, -27273042329601L, 1, 2,
							true),
					new GeometryFormula("cd4", (byte)0, -27273042329601L, 1, 4,
							true)
				},
				new GeometryConnectionSite[]{  // connection sites collection
						new GeometryConnectionSite(-27273042329619L,
								-27273042329609L, -27273042329628L),
					new GeometryConnectionSite(-27273042329617L,
							-27273042329615L, -27273042329629L),
					new GeometryConnectionSite(-27273042329608L,
							-27273042329626L, -27273042329629L),
					new GeometryConnectionSite(-27273042329625L,
							-27273042329611L, -27273042329630L),
					new GeometryConnectionSite(-27273042329622L,
							-27273042329627L, 0),
					new GeometryConnectionSite(-27273042329610L,
							-27273042329615L, 0)
				},
				new ArcPathDefinition[]{  // paths
						new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE,
							Long.MAX_VALUE, 27273042316901L, 0, 50000L,
							-27273042329608L,
							-27273042329624L),
					new ArcPathDefinition(false, 27273042316902L, 0,
							50000L, Long.MAX_VALUE, Long.MAX_VALUE,
							Long.MAX_VALUE, -27273042329617L,
							-27273042329609L),
					new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE,
							Long.MAX_VALUE, 27273042316903L, 0, 50000L,
							-27273042329621L, -27273042329615L)
				},
				new PathData[]{  // path collection
						new PathData(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 0},
							new long[]{
								-27273042329608L, -27273042329624L,
								-27273042329621L, -27273042329624L,
								-27273042329621L, -27273042329615L,
								-27273042329617L, -27273042329615L,
								-27273042329619L, -27273042329609L,
								-27273042329610L, -27273042329615L,
								-27273042329622L, -27273042329615L,
								-27273042329622L, -27273042329611L,
								-27273042329608L, -27273042329611L
							}, 0L, 0L, (byte)1, true, true)
				},
				new GeometryPoint(-27273042329608L, -27273042329624L),
				new GeometryPoint(-27273042329622L, -27273042329611L)
		);
	}
}
