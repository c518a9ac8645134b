/*
 * Describes one shape as a ShapeGeometry2 built from nine named formulas, four connection sites,
 * one path and two GeometryPoint values, with an empty adjust-value array and null in the fourth
 * position; buildGeometry is the only entry point and keeps no state.
 */
package com.aspose.slides;

class BentArrowGeometry
{
	public static ShapeGeometry2 buildGeometry()
	{
		// As in every geometry file here, formulas flagged false come first and those flagged true
		// follow. Nine command bytes go with twenty-four coordinates; apart from a single 0 every
		// coordinate is a negative constant, and both values after the coordinate array are 0,
		// unlike the arc path, where they are 6.
		return new ShapeGeometry2(
			new AdjustValue[] {
				// No length adjustments defined for this geometry
			},
			new GeometryFormula[] {
				new GeometryFormula("x2", (byte)1, -27273042329610L, 0L, -27273042329617L, false),
				new GeometryFormula("y2", (byte)1, -27273042329611L, 0L, -27273042329617L, false),
				new GeometryFormula("il", (byte)0, -27273042329617L, 29289L, 100000L, false),
				new GeometryFormula("ir", (byte)1, -27273042329610L, 0L, -27273042329614L, false),
				new GeometryFormula("ib", (byte)1, -27273042329611L, 0L, -27273042329614L, false),
				new GeometryFormula("ssd6", (byte)0, -27273042329604L, 1L, 6L, true),
				new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryConnectionSite[] {
				new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329618L),
				new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329619L),
				new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329620L),
				new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0L)
			},
			null,
			new PathData[] {
				new PathData(
					new byte[] { 1, 3, 2, 3, 2, 3, 2, 3, 0 },
					new long[] {
						-27273042329608L, -27273042329617L, -27273042329617L, -27273042329617L,
						-27273042329619L, -27273042329620L, -27273042329612L, -27273042329609L,
						-27273042329617L, -27273042329617L, -27273042329618L, -27273042329620L,
						-27273042329610L, -27273042329613L, -27273042329617L, -27273042329617L,
						0L, -27273042329620L, -27273042329617L, -27273042329611L,
						-27273042329617L, -27273042329617L, -27273042329620L, -27273042329620L
					},
					0L, 0L, (byte)1, true, true
				)
			},
			new GeometryPoint(-27273042329614L, -27273042329614L),
			new GeometryPoint(-27273042329615L, -27273042329616L)
		);
	}
}
