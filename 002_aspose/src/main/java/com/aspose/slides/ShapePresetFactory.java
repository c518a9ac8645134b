/*
 * Builds one preset shape definition from literal tables in a single static method, allocating new
 * arrays and objects on every call so that no two results share them. The tables are passed to
 * ShapeDefinition by position, so their order must match that constructor.
 */
package com.aspose.slides;

/**
 * Has no state; callers use only the static factory.
 */
class ShapePresetFactory
{
	/**
	* Create the preset shape definition.
	*/
	public static ShapeDefinition createShapeDefinition()
	{
		// The order is adjust values, guides, connection sites, path stops, paths, then two
		// coefficient blocks. Both adjust values default to 50000, and only the guides cd4, cd2
		// and 3cd4 pass true as their last flag. In each path stop, three of the first six long
		// slots hold Long.MAX_VALUE: the first three in the first stop, and the next three in the
		// second.
		ShapeDefinition res = new ShapeDefinition(
			new ShapeAdjustValue[] {
				new ShapeAdjustValue("adj1", 50000L),//Adjustment 0
				new ShapeAdjustValue("adj2", 50000L)//Adjustment 1
			},
			// 15 elements
			new ShapeGuide[] {
				new ShapeGuide("maxAdj1", (byte) 0, 100000L, -27273042329603L, -27273042329604L, false),
				new ShapeGuide("maxAdj2", (byte) 0, 100000L, -27273042329602L, -27273042329604L, false),
				new ShapeGuide("a1", (byte) 11, 0L, 27273042316901L, -27273042329612L, false),
				new ShapeGuide("a2", (byte) 11, 0L, 27273042316902L, -27273042329613L, false),
				new ShapeGuide("x1", (byte) 0, -27273042329604L, -27273042329615L, 100000L, false),
				new ShapeGuide("dy1", (byte) 0, -27273042329604L, -27273042329614L, 100000L, false),
				new ShapeGuide("y1", (byte) 1, -27273042329611L, 0L, -27273042329617L, false),
				new ShapeGuide("cx1", (byte) 0, -27273042329616L, 1L, 2L, false),
				new ShapeGuide("cy1", (byte) 2, -27273042329618L, -27273042329611L, 2L, false),
				new ShapeGuide("d", (byte) 1, -27273042329602L, 0L, -27273042329603L, false),
				new ShapeGuide("it", (byte) 3, -27273042329621L, -27273042329618L, -27273042329609L, false),
				new ShapeGuide("ir", (byte) 3, -27273042329621L, -27273042329610L, -27273042329616L, false),
				new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
				new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
				new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
			},
			// 4 elements
			new ShapeConnectionSite[] {
				new ShapeConnectionSite(-27273042329610L, -27273042329620L, 0L),
				new ShapeConnectionSite(-27273042329606L, -27273042329611L, -27273042329624L),
				new ShapeConnectionSite(-27273042329608L, -27273042329607L, -27273042329625L),
				new ShapeConnectionSite(-27273042329619L, -27273042329609L, -27273042329626L)
			},
			// 2 elements
			new ShapePathStop[] {
				new ShapePathStop(
					false,
					Long.MAX_VALUE,
					Long.MAX_VALUE,
					Long.MAX_VALUE,
					27273042316901L,
					0L,
					-27273042329612L,
					-27273042329608L,
					-27273042329618L),
				new ShapePathStop(
					false,
					27273042316902L,
					0L,
					-27273042329613L,
					Long.MAX_VALUE,
					Long.MAX_VALUE,
					Long.MAX_VALUE,
					-27273042329616L,
					-27273042329609L)
			},
			// 1 elements
			new ShapePath[] {
				new ShapePath(
					// 7 elements
					new byte[] { 1, 2, 2, 2, 2, 2, 0 },
					// 12 elements
					new long[] {
						-27273042329608L,
						-27273042329609L,
						-27273042329616L,
						-27273042329609L,
						-27273042329616L,
						-27273042329618L,
						-27273042329610L,
						-27273042329618L,
						-27273042329610L,
						-27273042329611L,
						-27273042329608L,
						-27273042329611L
					},
					0L,
					0L,
					(byte)1,
					true,
					true
				)
			},
			new CoefficientBlock(-27273042329608L, -27273042329622L),
			new CoefficientBlock(-27273042329623L, -27273042329611L));

		return res;
	}

}
