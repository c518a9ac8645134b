/*
 * Builds a preset geometry for default shapes: no adjust values, three guide formulas, four
 * guides, one path of five command codes over eight coordinate references, and two geometry
 * points. Each call constructs new arrays and objects, so results from separate calls share none
 * of them.
 */
package com.aspose.slides;

 class ShapeDefaults
{
	public static PresetGeometry createDefaults()
	{
		return new PresetGeometry(
			new AdjustValue[0],
			new GuideFormula[] {
				new GuideFormula("cd4", (byte)0, -27273042329601l, 1l, 4l, true),
				new GuideFormula("cd2", (byte)0, -27273042329601l, 1l, 2l, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601l, 3l, 4l, true),
			},
			new Guide[] {
				new Guide(-27273042329610l, -27273042329607l, 0l),
				new Guide(-27273042329606l, -27273042329611l, -27273042329612l),
				new Guide(-27273042329608l, -27273042329607l, -27273042329613l),
				new Guide(-27273042329606l, -27273042329609l, -27273042329614l),
			},
			null,
			new GeometryPathCommands[] {
				new GeometryPathCommands(
					new byte[] {1, 2, 2, 2, 0},
					new long[] { -27273042329608l, -27273042329609l, -27273042329610l, -27273042329609l, -27273042329610l, -27273042329611l, -27273042329608l, -27273042329611l },
					0l, 0l,
					(byte)1,
					true, true),
			},
			new GeometryPoint(-27273042329608l, -27273042329609l),
			new GeometryPoint(-27273042329610l, -27273042329611l)
		);
	}
}
