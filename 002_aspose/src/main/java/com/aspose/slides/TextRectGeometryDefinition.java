/*
 * Builds one fixed preset shape description through a single PresetGeometry constructor call, with
 * no adjust values, 11 guide formulas, eight guides, a null argument, one path and two points.
 * Like the other geometry definitions, it ties entries together by repeating negative long codes
 * across the tables, and it returns a new object on every call.
 */
package com.aspose.slides;

class TextRectGeometryDefinition
{
	public static PresetGeometry create()
	{
		// Only wd2, hd2 and the three cd entries end in true. idx and idy use the distinct bytes 7
		// and 13 with 2700000. The single path has one 2-code command followed by four 4-code
		// commands, for 18 codes in all.
		return new PresetGeometry(new AdjustValue[]{}, new GuideFormula[]{new GuideFormula("idx", (byte)7, -27273042329618L, 2700000L, 0L, false),
			new GuideFormula("idy", (byte)13, -27273042329619L, 2700000L, 0L, false),
			new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
			new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
			new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329613L, false),
			new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329613L, 0L, false),
			new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
			new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
			new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
			new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
			new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)}, new Guide[]{new Guide(-27273042329606L, -27273042329609L, -27273042329620L), new Guide(-27273042329614L, -27273042329616L, -27273042329620L), new Guide(-27273042329608L, -27273042329607L, -27273042329621L), new Guide(-27273042329614L, -27273042329617L, -27273042329622L), new Guide(-27273042329606L, -27273042329611L, -27273042329622L), new Guide(-27273042329615L, -27273042329617L, -27273042329622L), new Guide(-27273042329610L, -27273042329607L, 0L), new Guide(-27273042329615L, -27273042329616L, -27273042329620L)}, null, new GeometryPathCommands[]{new GeometryPathCommands(new byte[]{(byte)1, (byte)3, (byte)3, (byte)3, (byte)3, (byte)0}, new long[]{-27273042329608L, -27273042329607L, -27273042329618L, -27273042329619L, -27273042329621L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329620L, -27273042329622L, -27273042329618L, -27273042329619L, 0L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329622L, -27273042329622L}, 0L, 0L, (byte)1, true, true)}, new GeometryPoint(-27273042329614L, -27273042329616L), new GeometryPoint(-27273042329615L, -27273042329617L));
	}
}
