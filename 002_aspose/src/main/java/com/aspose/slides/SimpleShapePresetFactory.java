/*
 * Builds another preset shape definition from literal tables, returning a newly allocated
 * ShapeDefinition on each call. It gives no default adjust values and passes null where path stops
 * go, so the result carries an empty adjust array and no stop array.
 */
package com.aspose.slides;

/**
 * Has no state; only the static factory is used.
 */
class SimpleShapePresetFactory
{
	/**
	* Create the preset shape definition.
	*/
	public static ShapeDefinition createSimpleShapeDefinition()
	{
		// Arguments follow ShapeDefinition's positional order. Only the guides cd2, 3cd4 and cd4
		// pass true as their last flag, and the last four connection sites all pass 0 as their
		// third value. The four paths share one command table and the same trailing values,
		// differing only in their six coordinates. The first coefficient block passes the same
		// value twice.
		return new ShapeDefinition(
			// No default adjustments
			new ShapeAdjustValue[] {
			},
			// 7 elements
			new ShapeGuide[] {
				new ShapeGuide("md", (byte) 10, -27273042329602L, -27273042329603L, 0L, false),
				new ShapeGuide("dx", (byte) 0, 1L, -27273042329612L, 20L, false),
				new ShapeGuide("y1", (byte) 1, 0L, -27273042329611L, -27273042329613L, false),
				new ShapeGuide("x1", (byte) 1, 0L, -27273042329610L, -27273042329613L, false),
				new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
				new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
				new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
			},
			// 12 elements
			new ShapeConnectionSite[] {
				new ShapeConnectionSite(-27273042329608L, -27273042329609L, -27273042329616L),
				new ShapeConnectionSite(-27273042329608L, -27273042329613L, -27273042329616L),
				new ShapeConnectionSite(-27273042329608L, -27273042329614L, -27273042329616L),
				new ShapeConnectionSite(-27273042329608L, -27273042329611L, -27273042329616L),
				new ShapeConnectionSite(-27273042329613L, -27273042329609L, -27273042329617L),
				new ShapeConnectionSite(-27273042329615L, -27273042329609L, -27273042329617L),
				new ShapeConnectionSite(-27273042329613L, -27273042329611L, -27273042329618L),
				new ShapeConnectionSite(-27273042329615L, -27273042329611L, -27273042329618L),
				new ShapeConnectionSite(-27273042329610L, -27273042329609L, 0L),
				new ShapeConnectionSite(-27273042329610L, -27273042329613L, 0L),
				new ShapeConnectionSite(-27273042329610L, -27273042329614L, 0L),
				new ShapeConnectionSite(-27273042329610L, -27273042329611L, 0L)
			},
			// No path stops
			null,
			// 4 elements
			new ShapePath[] {
				new ShapePath(
					// 4 elements
					new byte[] { 1, 2, 2, 0 },
					// 6 elements
					new long[] {
						-27273042329608L,
						-27273042329609L,
						-27273042329613L,
						-27273042329609L,
						-27273042329608L,
						-27273042329613L
					},
					0L,
					0L,
					(byte)1,
					true,
					true
				),
				new ShapePath(
					// 4 elements
					new byte[] { 1, 2, 2, 0 },
					// 6 elements
					new long[] {
						-27273042329608L,
						-27273042329614L,
						-27273042329613L,
						-27273042329611L,
						-27273042329608L,
						-27273042329611L
					},
					0L,
					0L,
					(byte)1,
					true,
					true
				),
				new ShapePath(
					// 4 elements
					new byte[] { 1, 2, 2, 0 },
					// 6 elements
					new long[] {
						-27273042329615L,
						-27273042329609L,
						-27273042329610L,
						-27273042329609L,
						-27273042329610L,
						-27273042329613L
					},
					0L,
					0L,
					(byte)1,
					true,
					true
				),
				new ShapePath(
					// 4 elements
					new byte[] { 1, 2, 2, 0 },
					// 6 elements
					new long[] {
						-27273042329610L,
						-27273042329614L,
						-27273042329610L,
						-27273042329611L,
						-27273042329615L,
						-27273042329611L
					},
					0L,
					0L,
					(byte)1,
					true,
					true
				)
			},
			new CoefficientBlock(-27273042329613L, -27273042329613L),
			new CoefficientBlock(-27273042329615L, -27273042329614L));
	}

}
