/*
 * Builds a fixed ShapeGeometry2 from ten formulas, four connection sites, one path and two
 * GeometryPoint values, with an empty adjust-value array and a null fourth argument.
 */
package com.aspose.slides;

class WedgeGeometry
{
	public static ShapeGeometry2 buildGeometry()
	{
		// idx and idy share their bytes 7 and 13 and their operands 2700000 and 0 with the callout
		// file but start from different negative constants, while ir, it and ib match that file
		// exactly; there is no il here. The path's five command bytes go with ten coordinates, all
		// negative constants, and both values after the array are 0.
		return new ShapeGeometry2(
			new AdjustValue[]{
			},
			new GeometryFormula[]{
				new GeometryFormula("idx", (byte)7, -27273042329617L, 2700000L, 0L, false),
				new GeometryFormula("idy", (byte)13, -27273042329618L, 2700000L, 0L, false),
				new GeometryFormula("ir", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
				new GeometryFormula("it", (byte)1, -27273042329607L, 0L, -27273042329613L, false),
				new GeometryFormula("ib", (byte)1, -27273042329607L, -27273042329613L, 0L, false),
				new GeometryFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GeometryFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryConnectionSite[]{
				new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329619L),
				new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329620L),
				new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329621L),
				new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0L)
			},
			null,
			new PathData[]{
				new PathData(
					new byte[]{1, 2, 3, 2, 0},
					new long[]{
						-27273042329608L, -27273042329609L, -27273042329606L, -27273042329609L,
						-27273042329617L, -27273042329618L, -27273042329619L, -27273042329620L,
						-27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)1, true, true
				)
			},
			new GeometryPoint(-27273042329608L, -27273042329615L),
			new GeometryPoint(-27273042329614L, -27273042329616L)
		);
	}
}
