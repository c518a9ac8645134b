/*
 * Builds a ShapeGeometry2 holding five formulas, five connection sites, three paths and two
 * GeometryPoint values; buildGeometry is stateless and returns a new instance on each call.
 */
package com.aspose.slides;

class DiamondGeometry
{
	public static ShapeGeometry2 buildGeometry()
	{
		// The first and third paths repeat the same five command bytes and twelve coordinates and
		// differ only in the byte and two booleans after them (1, false, false versus 0, true,
		// true), so an edit to one leaves them out of step unless made to both. The middle path
		// has two command bytes, no trailing 0, and flags 0, true, false.
		return new ShapeGeometry2(
			new AdjustValue[]{
				// No length adjustments defined for this geometry
			},
			new GeometryFormula[]{
				new GeometryFormula("y3", (byte)0, -27273042329603L, 5L, 6L, false),
				new GeometryFormula("hd3", (byte)0, -27273042329603L, 1L, 3L, true),
				new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryConnectionSite[]{
				new GeometryConnectionSite(-27273042329606L, -27273042329613L, -27273042329614L),
				new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329614L),
				new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329615L),
				new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329616L),
				new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0L)
			},
			null,
			new PathData[]{
				new PathData(
					new byte[]{1, 3, 2, 3, 0},
					new long[]{
						0L, 1L,
						3L, 1L,
						-27273042329615L, -27273042329615L,
						6L, 5L,
						3L, 1L,
						0L, -27273042329615L
					},
					6L, 6L, (byte)1, false, false
				),
				new PathData(
					new byte[]{1, 3},
					new long[]{
						6L, 1L,
						3L, 1L,
						0L, -27273042329615L
					},
					6L, 6L, (byte)0, true, false
				),
				new PathData(
					new byte[]{1, 3, 2, 3, 0},
					new long[]{
						0L, 1L,
						3L, 1L,
						-27273042329615L, -27273042329615L,
						6L, 5L,
						3L, 1L,
						0L, -27273042329615L
					},
					6L, 6L, (byte)0, true, true
				)
			},
			new GeometryPoint(-27273042329608L, -27273042329613L),
			new GeometryPoint(-27273042329610L, -27273042329612L)
		);
	}
}
