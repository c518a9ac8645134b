/*
 * Builds a fixed shape geometry definition as a new ShapeGeometry2 from literal tables: three
 * adjusters, six formulas, no connection sites, three ArcPathDefinition entries, one PathData and
 * two GeometryPoint values.
 */
package com.aspose.slides;

class TriangleShapeGeometry
{
	/**
	 * Each call builds new arrays and a new ShapeGeometry2.
	 */
	public static ShapeGeometry2 createPresetDefinition()
	{
		// All three adjusters default to 50000, and no formula passes true as its final flag. The
		// connection sites argument is null, not an empty array. Each ArcPathDefinition uses
		// -2147483647 and 2147483647 as the second and third values of its literal triple. The
		// PathData pairs 6 command bytes with 12 long values and passes (byte)0 where the bevel
		// and chevron tables pass (byte)1.
		return new ShapeGeometry2(
				// adjusters collection
			new AdjustValue[]{
					new AdjustValue("adj1", 50000L), new AdjustValue("adj2",
							50000L),
				new AdjustValue("adj3", 50000L)
			},
				new GeometryFormula[]{  // formulas collection
						new GeometryFormula("x1", (byte)0, -27273042329602L,
								27273042316901L, 100000L, false),
					new GeometryFormula("x3", (byte)0, -27273042329602L,
							27273042316903L, 100000L, false),
					new GeometryFormula("x2", (byte)2, -27273042329612L,
							-27273042329613L, 2L, false),
					new GeometryFormula("y2", (byte)0, -27273042329603L,
							27273042316902L, 100000L, false),
					new GeometryFormula("y1", (byte)2, -27273042329609L,
							-27273042329615L, 2L, false),
					new GeometryFormula("y3", (byte)2, -27273042329611L,
							-27273042329615L, 2L, false)
				},
				null,  // connection sites collection
				new ArcPathDefinition[]{  // arcs
						new ArcPathDefinition(false, 27273042316901L, -2147483647,
							2147483647, Long.MAX_VALUE, Long.MAX_VALUE,
							Long.MAX_VALUE, -27273042329612L,
							-27273042329616L),
					new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE,
							Long.MAX_VALUE, 27273042316902L, -2147483647,
							2147483647, -27273042329614L, -27273042329615L),
					new ArcPathDefinition(false, 27273042316903L, -2147483647,
							2147483647, Long.MAX_VALUE, Long.MAX_VALUE,
							Long.MAX_VALUE, -27273042329613L,
							-27273042329617L)
				},
				new PathData[]{  // path  collection
						new PathData(new byte[]{1, 2, 2, 2, 2, 2}, new long[]{
								-27273042329608L, -27273042329609L,
								-27273042329612L, -27273042329609L,
								-27273042329612L, -27273042329615L,
								-27273042329613L, -27273042329615L,
								-27273042329613L, -27273042329611L,
								-27273042329610L, -27273042329611L}, 0L, 0L,
								(byte)0, true, true)
				},
				new GeometryPoint(-27273042329608L, -27273042329609L),
				new GeometryPoint(-27273042329610L, -27273042329611L)
		);
	}
}
