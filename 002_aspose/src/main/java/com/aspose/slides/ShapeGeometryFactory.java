/*
 * Builds a preset geometry with no adjust values or handles: seven guide formulas, four guides,
 * one path and two geometry points. Each call creates a new instance.
 */
package com.aspose.slides;

class ShapeGeometryFactory
{
	public static PresetGeometry createGeometry()
	{
		// The path's four value pairs repeat the first two values of the second, first, fourth and
		// third guides, in that order. The two geometry points match none of the guides.
		return new PresetGeometry(new AdjustValue[0], new GuideFormula[]{
		new GuideFormula("ir", (byte)0, -27273042329602L, 3L, 4L, false),
		new GuideFormula("ib", (byte)0, -27273042329603L, 3L, 4L, false),
		new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
		new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
		new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true), new GuideFormula("wd4", (byte)0, -27273042329602L, 1L, 4L, true), new GuideFormula("hd4", (byte)0, -27273042329603L, 1L, 4L, true)}, new Guide[]{new Guide(-27273042329606L, -27273042329609L, -27273042329614L), new Guide(-27273042329608L, -27273042329607L, -27273042329615L), new Guide(-27273042329606L, -27273042329611L, -27273042329616L), new Guide(-27273042329610L, -27273042329607L, 0L)}, null, new GeometryPathCommands[]{new GeometryPathCommands(new byte[]{1, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329607L, -27273042329606L, -27273042329609L, -27273042329610L, -27273042329607L, -27273042329606L, -27273042329611L}, 0L, 0L, (byte)1, true, true)}, new GeometryPoint(-27273042329617L, -27273042329618L), new GeometryPoint(-27273042329612L, -27273042329613L));
	}
}
