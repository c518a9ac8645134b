/*
 * Builds a ShapeGeometry2 of five formulas, four connection sites, three paths and two
 * GeometryPoint values; all five formulas are flagged true, making this the only file here with no
 * false entry.
 */
package com.aspose.slides;

class RectangleCornerGeometry
{
	public static ShapeGeometry2 buildGeometry()
	{
		// The first and third paths carry identical command bytes and coordinates within 0..1 and
		// differ only in the byte and booleans after them, so both must change together to stay
		// alike. The middle path works within 0..8, uses commands 1, 2, 1, 2 with no trailing 0,
		// and has flags 0, true, false, as in the diamond file.
		return new ShapeGeometry2(
			new AdjustValue[]{
				// No length adjustments defined for this geometry
			},
			new GeometryFormula[]{
				new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GeometryFormula("wd8", (byte)0, -27273042329602L, 1L, 8L, true),
				new GeometryFormula("hd8", (byte)0, -27273042329603L, 1L, 8L, true)
			},
			new GeometryConnectionSite[]{
				new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329612L),
				new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329613L),
				new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329614L),
				new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0L)
			},
			null,
			new PathData[]{
				new PathData(
					new byte[]{1, 2, 2, 2, 0},
					new long[]{
						0L, 0L,
						1L, 0L,
						1L, 1L,
						0L, 1L
					},
					1L, 1L, (byte)1, false, false
				),
				new PathData(
					new byte[]{1, 2, 1, 2},
					new long[]{
						1L, 0L,
						1L, 8L,
						0L, 1L,
						8L, 1L
					},
					8L, 8L, (byte)0, true, false
				),
				new PathData(
					new byte[]{1, 2, 2, 2, 0},
					new long[]{
						0L, 0L,
						1L, 0L,
						1L, 1L,
						0L, 1L
					},
					1L, 1L, (byte)0, true, true
				)
			},
			new GeometryPoint(-27273042329615L, -27273042329616L),
			new GeometryPoint(-27273042329610L, -27273042329611L)
		);
	}

}
