/*
 * Returns a fixed shape geometry built only from literal tables: one adjust value, a list of named
 * guides, eight anchors, one adjust handle, four paths and two points, passed to the ShapeGeometry
 * constructor in that order. Nothing is computed here, so the result depends on no input and no
 * shared state. Each call allocates new arrays and a new ShapeGeometry, so callers never receive a
 * shared instance from this method.
 */
package com.aspose.slides;

/**
 * Has no fields, so create keeps no state between calls.
 */
class LayoutDefinitions {
    // Builds the geometry from its adjust value, guides, anchors, handle, paths and two points.
    public static ShapeGeometry create() {
		// The adjust value "adj" defaults to 4653, and both guide "a" and the adjust handle repeat
		// the pair -4653 and 4653 along with 27273042316901, so changing the default or these
		// bounds in one place alone makes them disagree. Twenty named guides carry a false final
		// flag, followed by five (wd2, hd2, 3cd4, cd2, cd4) with true. The first and last paths
		// have identical command bytes {1, 3, 0} and identical arguments, and differ only in their
		// byte value and two booleans.
		return new ShapeGeometry(
			new AdjustValue[] {
			    new AdjustValue("adj", 4653L)
			},
			new GeometryGuide[] {
			    new GeometryGuide("a", (byte)11, -4653L, 27273042316901L, 4653L, false),
			    new GeometryGuide("x1", (byte)0, -27273042329602L, 4969L, 21699L, false),
			    new GeometryGuide("x2", (byte)0, -27273042329602L, 6215L, 21600L, false),
			    new GeometryGuide("x3", (byte)0, -27273042329602L, 13135L, 21600L, false),
			    new GeometryGuide("x4", (byte)0, -27273042329602L, 16640L, 21600L, false),
			    new GeometryGuide("y1", (byte)0, -27273042329603L, 7570L, 21600L, false),
			    new GeometryGuide("y3", (byte)0, -27273042329603L, 16515L, 21600L, false),
			    new GeometryGuide("dy2", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
			    new GeometryGuide("y2", (byte)1, -27273042329618L, 0L, -27273042329619L, false),
			    new GeometryGuide("y4", (byte)1, -27273042329618L, -27273042329619L, 0L, false),
			    new GeometryGuide("dy3", (byte)0, -27273042329603L, -27273042329612L, 50000L, false),
			    new GeometryGuide("y5", (byte)1, -27273042329621L, -27273042329622L, 0L, false),
			    new GeometryGuide("idx", (byte)7, -27273042329632L, 2700000L, 0L, false),
			    new GeometryGuide("idy", (byte)13, -27273042329633L, 2700000L, 0L, false),
			    new GeometryGuide("il", (byte)1, -27273042329606L, 0L, -27273042329624L, false),
			    new GeometryGuide("ir", (byte)1, -27273042329606L, -27273042329624L, 0L, false),
			    new GeometryGuide("it", (byte)1, -27273042329607L, 0L, -27273042329625L, false),
			    new GeometryGuide("ib", (byte)1, -27273042329607L, -27273042329625L, 0L, false),
			    new GeometryGuide("wR", (byte)0, -27273042329602L, 1125L, 21600L, false),
			    new GeometryGuide("hR", (byte)0, -27273042329603L, 1125L, 21600L, false),

			    new GeometryGuide("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
			    new GeometryGuide("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
			    new GeometryGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
			    new GeometryGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
			    new GeometryGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			    },
			new GeometryAnchor[] {
			    new GeometryAnchor(-27273042329606L, -27273042329609L, -27273042329634L),
			    new GeometryAnchor(-27273042329626L, -27273042329628L, -27273042329634L),
			    new GeometryAnchor(-27273042329608L, -27273042329607L, -27273042329635L),
			    new GeometryAnchor(-27273042329626L, -27273042329629L, -27273042329636L),
			    new GeometryAnchor(-27273042329606L, -27273042329611L, -27273042329636L),
			    new GeometryAnchor(-27273042329627L, -27273042329629L, -27273042329636L),
			    new GeometryAnchor(-27273042329610L, -27273042329607L, 0L),
			    new GeometryAnchor(-27273042329627L, -27273042329628L, -27273042329634L)
			},
			new AdjustHandle[] {
			    new AdjustHandle(false, 0x7fffffffffffffffL, 0x7fffffffffffffffL, 0x7fffffffffffffffL, 27273042316901L, -4653L, 4653L, -27273042329606L, -27273042329621L)
			},
			new GeometryPath[]
			{
				new GeometryPath(new byte[]{1, 3, 0}, new long[]{
					-27273042329608L, -27273042329607L, -27273042329632L, -27273042329633L, -27273042329635L, 21600000L,
				}, 0L, 0L, (byte)1, false, false),

				new GeometryPath(new byte[]{1, 3, 1, 3}, new long[]{
					-27273042329614L, -27273042329617L, -27273042329630L, -27273042329631L, -27273042329635L, 21600000L,
					-27273042329615L, -27273042329617L, -27273042329630L, -27273042329631L, -27273042329635L, 21600000L,
				}, 0L, 0L, (byte)5, true, false),

				new GeometryPath(new byte[]{1, 4}, new long[]{
					-27273042329613L, -27273042329620L, -27273042329606L, -27273042329623L, -27273042329616L, -27273042329620L,
				}, 0L, 0L, (byte)0, true, false),

				new GeometryPath(new byte[]{1, 3, 0}, new long[]{
					-27273042329608L, -27273042329607L, -27273042329632L, -27273042329633L, -27273042329635L, 21600000L,
				}, 0L, 0L, (byte)0, true, true)
			},

			new GeometryPoint(-27273042329626L, -27273042329628L),
			new GeometryPoint(-27273042329627L, -27273042329629L));
    }
}
