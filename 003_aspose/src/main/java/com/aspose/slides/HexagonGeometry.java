/*
 * Builds a fixed ShapeGeometry2: nine byte-0 formulas, six connection sites, one path and two
 * GeometryPoint values, with no adjust values and a null fourth argument.
 */
package com.aspose.slides;

class HexagonGeometry
{
	public static ShapeGeometry2 buildGeometry()
	{
		// Every formula pairs one of two negative constants with small operand pairs such as 2 and
		// 5 or 9 and 10. The path has five command bytes over eight literal coordinates, all
		// within 0..5, the two values after the array; only the last of the six connection sites
		// has 0 as its third value.
		return new ShapeGeometry2(
			new AdjustValue[]{
			},
			new GeometryFormula[]{
				new GeometryFormula("x3", (byte)0, -27273042329602L, 2L, 5L, false),
				new GeometryFormula("x4", (byte)0, -27273042329602L, 3L, 5L, false),
				new GeometryFormula("x5", (byte)0, -27273042329602L, 4L, 5L, false),
				new GeometryFormula("x6", (byte)0, -27273042329602L, 9L, 10L, false),
				new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GeometryFormula("wd10", (byte)0, -27273042329602L, 1L, 10L, true),
				new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GeometryFormula("wd5", (byte)0, -27273042329602L, 1L, 5L, true)
			},
			new GeometryConnectionSite[]{
				new GeometryConnectionSite(-27273042329613L, -27273042329609L, -27273042329616L),
				new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329616L),
				new GeometryConnectionSite(-27273042329617L, -27273042329607L, -27273042329618L),
				new GeometryConnectionSite(-27273042329612L, -27273042329611L, -27273042329619L),
				new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329619L),
				new GeometryConnectionSite(-27273042329615L, -27273042329607L, 0L)
			},
			null,
			new PathData[]{
				new PathData(
					new byte[]{1, 2, 2, 2, 0},
					new long[]{
						0L, 5L,
						1L, 0L,
						5L, 0L,
						4L, 5L
					},
					5L, 5L, (byte)1, true, true
				)
			},
			new GeometryPoint(-27273042329620L, -27273042329609L),
			new GeometryPoint(-27273042329614L, -27273042329611L)
		);
	}
}
