/*
 * Builds a new FunctionTable for a shape geometry that takes no arguments. It has two
 * FunctionEntry formulas, both with the final flag set, and no OperatorEntry or EncryptionRecord
 * lists. It also has one path and two ResultInfo values.
 */
package com.aspose.slides;

class ShapeGeometryNoAdjust
{
	public static FunctionTable createGeometry()
	{
		// The single path holds two bytes and four pairs of longs, with byte 0 and both flags
		// true.
		return new FunctionTable(
			new ArgumentInfo[0],
			new FunctionEntry[]
			{
				new FunctionEntry("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new FunctionEntry("hd2", (byte)0, -27273042329603L, 1L, 2L, true)
			},
			null,
			null,
			new PathData[]
			{
				new PathData(new byte[]{1, 5}, new long[]
				{
					-27273042329608L, -27273042329609L,
					-27273042329612L, -27273042329609L,
					-27273042329610L, -27273042329613L,
					-27273042329610L, -27273042329611L
				}, 0L, 0L, (byte)0, true, true),
			},
			new ResultInfo(-27273042329608L, -27273042329609L),
			new ResultInfo(-27273042329610L, -27273042329611L)
		);
	}
}
