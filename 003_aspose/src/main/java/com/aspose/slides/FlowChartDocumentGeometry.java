/*
 * Returns a new ShapeGeometry2 whose path coordinates and first two formulas share the literal
 * scale 21600; there are no adjust values and the fourth argument is null.
 */
package com.aspose.slides;

class FlowChartDocumentGeometry
{
	public static ShapeGeometry2 buildGeometry()
	{
		// The path literals 17322 and 20172 repeat the numerators of the y1 and y2 formulas over
		// 21600, so changing one side without the other puts them out of agreement; 23922 is the
		// one coordinate above 21600.
		return new ShapeGeometry2(
			new AdjustValue[0],
			new GeometryFormula[]{
				new GeometryFormula("y1", (byte)0, -27273042329603L, 17322L, 21600L, false),
				new GeometryFormula("y2", (byte)0, -27273042329603L, 20172L, 21600L, false),
				new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryConnectionSite[]{
				new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329614L),
				new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329615L),
				new GeometryConnectionSite(-27273042329606L, -27273042329613L, -27273042329616L),
				new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0L)
			},
			null,
			new PathData[]{
				new PathData(
					new byte[]{1, 2, 2, 5, 0},
					new long[]{
						0L, 0L,
						21600L, 0L,
						21600L, 17322L,
						10800L, 17322L,
						10800L, 23922L,
						0L, 20172L
					},
					21600L, 21600L, (byte)1, true, true
				)
			},
			new GeometryPoint(-27273042329608L, -27273042329609L),
			new GeometryPoint(-27273042329610L, -27273042329612L)
		);
	}

}
