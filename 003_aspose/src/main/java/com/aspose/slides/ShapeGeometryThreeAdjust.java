/*
 * Builds a new FunctionTable for a shape geometry with three arguments, adj1 to adj3, each paired
 * with 50000. It defines fourteen FunctionEntry formulas, no OperatorEntry list, three
 * EncryptionRecord entries and one path. Two ResultInfo values close the table.
 */
package com.aspose.slides;

class ShapeGeometryThreeAdjust
{
	public static FunctionTable createGeometry()
	{
		// No entry sets the final flag. x3, x6 and y4 use byte 0 with 100000 as their third value,
		// while every other entry uses byte 2 with 2. The first and third EncryptionRecord hold a
		// constant bounded by -2147483647 and 2147483647, followed by three Long.MAX_VALUE slots;
		// the second has the Long.MAX_VALUE slots first. The path has five bytes and thirteen
		// pairs, with byte 0 and both flags true.
		return new FunctionTable(
			new ArgumentInfo[]
			{
				new ArgumentInfo("adj1", 50000L),
				new ArgumentInfo("adj2", 50000L),
				new ArgumentInfo("adj3", 50000L)
			},
			new FunctionEntry[]
			{
				new FunctionEntry("x3", (byte)0, -27273042329602L, 27273042316901L, 100000L, false),
				new FunctionEntry("x6", (byte)0, -27273042329602L, 27273042316903L, 100000L, false),
				new FunctionEntry("x1", (byte)2, -27273042329612L, -27273042329613L, 2L, false),
				new FunctionEntry("x2", (byte)2, -27273042329608L, -27273042329612L, 2L, false),
				new FunctionEntry("x4", (byte)2, -27273042329612L, -27273042329614L, 2L, false),
				new FunctionEntry("x5", (byte)2, -27273042329613L, -27273042329614L, 2L, false),
				new FunctionEntry("x7", (byte)2, -27273042329613L, -27273042329610L, 2L, false),
				new FunctionEntry("y4", (byte)0, -27273042329603L, 27273042316902L, 100000L, false),
				new FunctionEntry("y1", (byte)2, -27273042329609L, -27273042329619L, 2L, false),
				new FunctionEntry("y2", (byte)2, -27273042329609L, -27273042329620L, 2L, false),
				new FunctionEntry("y3", (byte)2, -27273042329620L, -27273042329619L, 2L, false),
				new FunctionEntry("y5", (byte)2, -27273042329611L, -27273042329619L, 2L, false),
				new FunctionEntry("y6", (byte)2, -27273042329623L, -27273042329619L, 2L, false),
				new FunctionEntry("y7", (byte)2, -27273042329623L, -27273042329611L, 2L, false)
			},
			null,
			new EncryptionRecord[]
			{
				new EncryptionRecord(false, 27273042316901L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329612L, -27273042329620L),
				new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, -2147483647L, 2147483647L, -27273042329614L, -27273042329619L),
				new EncryptionRecord(false, 27273042316903L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329623L)
			},
			new PathData[]
			{
				new PathData(new byte[]{1, 5, 5, 5, 5}, new long[]
				{
					-27273042329608L, -27273042329609L,
					-27273042329615L, -27273042329609L,
					-27273042329612L, -27273042329621L,
					-27273042329612L, -27273042329620L,
					-27273042329612L, -27273042329622L,
					-27273042329616L, -27273042329619L,
					-27273042329614L, -27273042329619L,
					-27273042329617L, -27273042329619L,
					-27273042329613L, -27273042329624L,
					-27273042329613L, -27273042329623L,
					-27273042329613L, -27273042329625L,
					-27273042329618L, -27273042329611L,
					-27273042329610L, -27273042329611L
				}, 0L, 0L, (byte)0, true, true)
			},
			new ResultInfo(-27273042329608L, -27273042329609L),
			new ResultInfo(-27273042329610L, -27273042329611L)
		);
	}
}
