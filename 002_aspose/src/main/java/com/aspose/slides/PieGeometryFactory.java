/*
 * Builds one preset geometry from fixed tables: a single adjust value named adj set to 25000,
 * fifteen named guide formulas, eight guides, one adjust handle, one path and two geometry points.
 * Each call creates a new object graph.
 */
package com.aspose.slides;

class PieGeometryFactory
{
	public static PresetGeometry createGeometry()
	{
		// The adjust handle repeats the 0, the 50000 and the large positive constant passed to
		// formula a, and its last two values reappear as values 19 and 20 of the path. The path's
		// command bytes contain the same six-entry sequence twice and are followed by 36 values.
		// The path's first pair repeats the first two values of the third guide. The two geometry
		// points repeat those of the second and sixth guides.
		return new PresetGeometry(new AdjustValue[]{new AdjustValue("adj", 25000L)}, new GuideFormula[]{new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false), new GuideFormula("dr", (byte)0, -27273042329604L, -27273042329612L, 100000L, false), new GuideFormula("iwd2", (byte)1, -27273042329622L, 0L, -27273042329613L, false), new GuideFormula("ihd2", (byte)1, -27273042329623L, 0L, -27273042329613L, false), new GuideFormula("idx", (byte)7, -27273042329622L, 2700000L, 0L, false), new GuideFormula("idy", (byte)13, -27273042329623L, 2700000L, 0L, false), new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329616L, false), new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329616L, 0L, false), new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329617L, false), new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329617L, 0L, false), new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true), new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true), new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)}, new Guide[]{new Guide(-27273042329606L, -27273042329609L, -27273042329624L), new Guide(-27273042329618L, -27273042329620L, -27273042329624L), new Guide(-27273042329608L, -27273042329607L, -27273042329625L), new Guide(-27273042329618L, -27273042329621L, -27273042329626L), new Guide(-27273042329606L, -27273042329611L, -27273042329626L), new Guide(-27273042329619L, -27273042329621L, -27273042329626L), new Guide(-27273042329610L, -27273042329607L, 0L), new Guide(-27273042329619L, -27273042329620L, -27273042329624L)}, new AdjustHandle[]{new AdjustHandle(true, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329607L)}, new GeometryPathCommands[]{new GeometryPathCommands(new byte[]{1, 3, 3, 3, 3, 0, 1, 3, 3, 3, 3, 0}, new long[]{-27273042329608L, -27273042329607L, -27273042329622L, -27273042329623L, -27273042329625L, -27273042329626L, -27273042329622L, -27273042329623L, -27273042329624L, -27273042329626L, -27273042329622L, -27273042329623L, 0L, -27273042329626L, -27273042329622L, -27273042329623L, -27273042329626L, -27273042329626L, -27273042329613L, -27273042329607L, -27273042329614L, -27273042329615L, -27273042329625L, -5400000L, -27273042329614L, -27273042329615L, -27273042329626L, -5400000L, -27273042329614L, -27273042329615L, 0L, -5400000L, -27273042329614L, -27273042329615L, -27273042329624L, -5400000L}, 0L, 0L, (byte)1, true, true)}, new GeometryPoint(-27273042329618L, -27273042329620L), new GeometryPoint(-27273042329619L, -27273042329621L));
	}
}
