/*
 * Builds a preset geometry with no adjust values and no adjust handles: eleven guide formulas,
 * twelve guides, one path and two geometry points, all from fixed constants. Each call returns a
 * new instance.
 */
package com.aspose.slides;

class PolygonGeometryFactory
{
	public static PresetGeometry createGeometry()
	{
		// The four x formulas share one first operand, and the four y formulas share another. All
		// eight take 21600 as their third argument and differ only in their second: 2894, 7906,
		// 13694 and 18706. Each of the path's twelve value pairs repeats the first two values of
		// one guide, running from the ninth guide through the twelfth and then from the first
		// through the eighth, so every guide is visited once. The two geometry points repeat the
		// first two values of the tenth and fourth guides.
		return new PresetGeometry(new AdjustValue[0], new GuideFormula[]{
		new GuideFormula("x1", (byte)0, -27273042329602L, 2894L, 21600L, false),
		new GuideFormula("x2", (byte)0, -27273042329602L, 7906L, 21600L, false),
		new GuideFormula("x3", (byte)0, -27273042329602L, 13694L, 21600L, false),
		new GuideFormula("x4", (byte)0, -27273042329602L, 18706L, 21600L, false),
		new GuideFormula("y1", (byte)0, -27273042329603L, 2894L, 21600L, false),
		new GuideFormula("y2", (byte)0, -27273042329603L, 7906L, 21600L, false),
		new GuideFormula("y3", (byte)0, -27273042329603L, 13694L, 21600L, false),
		new GuideFormula("y4", (byte)0, -27273042329603L, 18706L, 21600L, false),
		new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
		new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)}, new Guide[]{new Guide(-27273042329615L, -27273042329616L, 0L), new Guide(-27273042329610L, -27273042329617L, 0L), new Guide(-27273042329610L, -27273042329618L, 0L), new Guide(-27273042329615L, -27273042329619L, 0L), new Guide(-27273042329614L, -27273042329611L, -27273042329620L), new Guide(-27273042329613L, -27273042329611L, -27273042329620L), new Guide(-27273042329612L, -27273042329619L, -27273042329621L), new Guide(-27273042329608L, -27273042329618L, -27273042329621L), new Guide(-27273042329608L, -27273042329617L, -27273042329621L), new Guide(-27273042329612L, -27273042329616L, -27273042329621L), new Guide(-27273042329613L, -27273042329609L, -27273042329622L), new Guide(-27273042329614L, -27273042329609L, -27273042329622L)}, null, new GeometryPathCommands[]{new GeometryPathCommands(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329617L, -27273042329612L, -27273042329616L, -27273042329613L, -27273042329609L, -27273042329614L, -27273042329609L, -27273042329615L, -27273042329616L, -27273042329610L, -27273042329617L, -27273042329610L, -27273042329618L, -27273042329615L, -27273042329619L, -27273042329614L, -27273042329611L, -27273042329613L, -27273042329611L, -27273042329612L, -27273042329619L, -27273042329608L, -27273042329618L}, 0L, 0L, (byte)1, true, true)}, new GeometryPoint(-27273042329612L, -27273042329616L), new GeometryPoint(-27273042329615L, -27273042329619L));
	}
}
