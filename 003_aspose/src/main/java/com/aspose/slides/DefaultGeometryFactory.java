/*
 * Returns a new fixed geometry with no adjust values or formulas and two paths, each on a 10 by 10
 * coordinate space with its own command bytes, points and flags.
 */
package com.aspose.slides;

class DefaultGeometryFactory
{
	public static ShapeGeometry2 createDefault()
	{
		return new ShapeGeometry2(
			new AdjustValue[0],
			new GeometryFormula[0],
			null,
			null,
			new PathData[] {
				new PathData(
					new byte[] { 1, 2, 1, 2 },
					new long[] { 0, 0, 10, 10, 0, 10, 10, 0 },
					10,
					10,
					(byte)0,
					true,
					false),
				new PathData(
					new byte[] { 1, 2, 2, 2, 0 },
					new long[] { 0, 0, 0, 10, 10, 10, 10, 0 },
					10,
					10,
					(byte)1,
					false,
					true) },
			null,
			null);
	}
}
