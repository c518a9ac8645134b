/*
 * Builds a constant default geometry, with empty adjust-value and formula arrays and two fixed
 * paths; each call returns a new instance.
 */
package com.aspose.slides;

/**
 Default chart styles.
*/
class DefaultChartStyles
{
	/**
	 Creates intermediate definition of default chart style.
	*/
	public static ShapeGeometry2 createDefaultStyle()
	{
		return new ShapeGeometry2(new AdjustValue[0], new GeometryFormula[0], null,
			null, new PathData[] { new PathData(new byte[] { 1, 2, 1, 2 }, new long[] { 5, 0, 5, 10, 0, 5, 10, 5 }, 10, 10, (byte) 0, true, false), new PathData(new byte[] { 1, 2, 2, 2, 0 }, new long[] { 0, 0, 0, 10, 10, 10, 10, 0 }, 10, 10, (byte) 1, false, true) }, null, null);
	}
}
