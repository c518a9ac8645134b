/*
 * Returns a new ShapeGeometry2 with six byte-0 formulas, each pairing a negative constant with the
 * operands 3 and 4 or 1 and 4, plus three connection sites, one path and two GeometryPoint values.
 */
package com.aspose.slides;

class ChevronGeometry
{
	public static ShapeGeometry2 buildGeometry()
	{
		// Unlike most files here, no connection site has 0 as its third value and there is no
		// formula named cd2. The path's twelve literal coordinates lie in 0..2, matching the two
		// values after them, and the pair 1, 1 appears twice.
		return new ShapeGeometry2(
			new AdjustValue[]{
				// No length adjustments defined for this geometry
			},
			new GeometryFormula[]{
				new GeometryFormula("ir", (byte)0, -27273042329602L, 3L, 4L, false),
				new GeometryFormula("ib", (byte)0, -27273042329603L, 3L, 4L, false),
				new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GeometryFormula("wd4", (byte)0, -27273042329602L, 1L, 4L, true),
				new GeometryFormula("hd4", (byte)0, -27273042329603L, 1L, 4L, true)
			},
			new GeometryConnectionSite[]{
				new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329614L),
				new GeometryConnectionSite(-27273042329606L, -27273042329607L, -27273042329614L),
				new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329615L)
			},
			null,
			new PathData[]{
				new PathData(
					new byte[] { 1, 2, 2, 2, 2, 2, 0 },
					new long[] {
						0L, 0L,
						2L, 0L,
						1L, 1L,
						2L, 2L,
						0L, 2L,
						1L, 1L
					},
					2L, 2L, (byte)1, true, true
				)
			},
			new GeometryPoint(-27273042329616L, -27273042329617L),
			new GeometryPoint(-27273042329612L, -27273042329613L)
		);
	}
}
