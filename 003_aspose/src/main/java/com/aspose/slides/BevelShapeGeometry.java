/*
 * Builds a fixed shape geometry definition from literal tables passed straight to the
 * ShapeGeometry2 constructor. The tables come in this order: adjusters, formulas, connection
 * sites, ArcPathDefinition entries, path data and two closing GeometryPoint values. Nothing is
 * computed here and every value is a literal. Since no input reaches the method, changing a
 * default or a formula changes the shape for every caller.
 */
package com.aspose.slides;

/**
 * Holds no fields, so calls share no state and need no set-up or call order.
 */
class BevelShapeGeometry
{
	/**
	 * Each call allocates new arrays and a new ShapeGeometry2 rather than returning a shared
	 * instance.
	 */
	public static ShapeGeometry2 createPresetDefinition()
	{
		// The four adjusters start at 25000 for adj1 to adj3 and 43750 for adj4. Of the 26
		// formulas, only the last three (3cd4, cd4 and cd2) pass true as the final flag. Of the
		// four connection sites, only the last has 0 as its third argument. Each of the four
		// ArcPathDefinition entries fills one of its two triples with Long.MAX_VALUE: the second
		// entry fills its first triple, and the others fill their second. The single PathData
		// pairs 12 command bytes with 26 long values.
		return new ShapeGeometry2(
				// adjusters collection
			new AdjustValue[]{
					new AdjustValue("adj1", 25000L),
				new AdjustValue("adj2", 25000L),
				new AdjustValue("adj3", 25000L),
				new AdjustValue("adj4", 43750L)
			},
				new GeometryFormula[]{  // formulas collection
						new GeometryFormula("a2", (byte)11, 0,
								27273042316902L, 50000, false),
					new GeometryFormula("maxAdj1", (byte)0, -27273042329612L,
							2, 1, false),
					new GeometryFormula("a1", (byte)11, 0, 27273042316901L,
							-27273042329613L, false),
					new GeometryFormula("a3", (byte)11, 0, 27273042316903L,
							50000, false),
					new GeometryFormula("th", (byte)0, -27273042329604L,
							-27273042329614L, 100000, false),
					new GeometryFormula("aw2", (byte)0, -27273042329604L,
							-27273042329612L, 100000, false),
					new GeometryFormula("th2", (byte)0, -27273042329616L, 1, 2,
							false),
					new GeometryFormula("dh2", (byte)1, -27273042329617L, 0,
							-27273042329618L, false),
					new GeometryFormula("ah", (byte)0, -27273042329604L,
							-27273042329615L, 100000, false),
					new GeometryFormula("bw", (byte)1, -27273042329610L, 0,
							-27273042329620L, false),
					new GeometryFormula("bh", (byte)1, -27273042329611L, 0,
							-27273042329619L, false),
					new GeometryFormula("bs", (byte)9, -27273042329621L,
							-27273042329622L, 0, false),
					new GeometryFormula("maxAdj4", (byte)0, 100000L,
							-27273042329623L, -27273042329604L, false),
					new GeometryFormula("a4", (byte)11, 0, 27273042316904L,
							-27273042329624L, false),
					new GeometryFormula("bd", (byte)0, -27273042329604L,
							-27273042329625L, 100000, false),
					new GeometryFormula("bd3", (byte)1, -27273042329626L, 0,
							-27273042329616L, false),
					new GeometryFormula("bd2", (byte)8, -27273042329627L, 0, 0,
							false),
					new GeometryFormula("x3", (byte)1, -27273042329616L,
							-27273042329628L, 0, false),
					new GeometryFormula("x4", (byte)1, -27273042329610L, 0,
							-27273042329620L, false),
					new GeometryFormula("y3", (byte)1, -27273042329619L,
							-27273042329616L, 0, false),
					new GeometryFormula("y4", (byte)1, -27273042329631L,
							-27273042329619L, 0, false),
					new GeometryFormula("y5", (byte)1, -27273042329619L,
							-27273042329626L, 0, false),
					new GeometryFormula("y6", (byte)1, -27273042329631L,
							-27273042329628L, 0, false),
					new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3, 4,
							true),
					new GeometryFormula("cd4", (byte)0, -27273042329601L, 1, 4,
							true),
					new GeometryFormula("cd2", (byte)0, -27273042329601L, 1, 2,
							true)
				},
				new GeometryConnectionSite[]{  // connection sites collection
						new GeometryConnectionSite(-27273042329630L,
								-27273042329609L, -27273042329635L),
					new GeometryConnectionSite(-27273042329630L,
							-27273042329632L, -27273042329636L),
					new GeometryConnectionSite(-27273042329618L,
							-27273042329611L, -27273042329636L),
					new GeometryConnectionSite(-27273042329610L,
							-27273042329617L, 0)
				},
				new ArcPathDefinition[]{  // paths
						new ArcPathDefinition(false, 27273042316901L, 0,
							-27273042329613L, Long.MAX_VALUE, Long.MAX_VALUE,
							Long.MAX_VALUE, -27273042329616L,
							-27273042329611L),
					new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE,
							Long.MAX_VALUE, 27273042316902L, 0, 50000,
							-27273042329610L, -27273042329632L),
					new ArcPathDefinition(false, 27273042316903L, 0,
							50000, Long.MAX_VALUE, Long.MAX_VALUE,
							Long.MAX_VALUE, -27273042329630L,
							-27273042329609L),
					new ArcPathDefinition(false, 27273042316904L, 0,
							-27273042329624L, Long.MAX_VALUE, Long.MAX_VALUE,
							Long.MAX_VALUE, -27273042329626L,
							-27273042329609L)
				},
				new PathData[]{  // path collection
						new PathData(new byte[]{1, 2, 3, 2, 2, 2, 2, 2, 2, 3, 2,
								0}, new long[]{
								-27273042329608L, -27273042329611L,
								-27273042329608L, -27273042329633L,
								-27273042329626L, -27273042329626L,
								-27273042329637L, -27273042329636L,
								-27273042329630L, -27273042329619L,
								-27273042329630L, -27273042329609L,
								-27273042329610L, -27273042329617L,
								-27273042329630L, -27273042329632L,
								-27273042329630L, -27273042329631L,
								-27273042329629L, -27273042329631L,
								-27273042329628L, -27273042329628L,
								-27273042329635L, -5400000L, -27273042329616L,
								-27273042329611L}, 0L, 0L, (byte)1, true, true)
				},
				new GeometryPoint(-27273042329608L, -27273042329609L),
				new GeometryPoint(-27273042329610L, -27273042329611L)
		);
	}
}
