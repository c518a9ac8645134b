/*
 * Builds a new FunctionTable for one shape geometry from constant data on every call. The table
 * has one named argument, five FunctionEntry formulas and no OperatorEntry list. It also has one
 * EncryptionRecord, one path and two ResultInfo values.
 */
package com.aspose.slides;

class ShapeGeometryHalfAdjust
{
	public static FunctionTable createGeometry()
	{
		// adj1 is paired with 50000. hd4, the last entry, is the only one with its final flag set.
		// The EncryptionRecord has a constant bounded by -2147483647 and 2147483647, followed by
		// three Long.MAX_VALUE slots. The path holds three bytes and seven pairs of longs.
		return new FunctionTable(
			new ArgumentInfo[]
			{
				new ArgumentInfo("adj1", 50000L)
			},
			new FunctionEntry[]
			{
				new FunctionEntry("x2", (byte)0, -27273042329602L, 27273042316901L, 100000L, false),
				new FunctionEntry("x1", (byte)2, -27273042329608L, -27273042329612L, 2L, false),
				new FunctionEntry("x3", (byte)2, -27273042329610L, -27273042329612L, 2L, false),
				new FunctionEntry("y3", (byte)0, -27273042329603L, 3L, 4L, false),
				new FunctionEntry("hd4", (byte)0, -27273042329603L, 1L, 4L, true)
			},
			null,
			new EncryptionRecord[]
			{
				new EncryptionRecord(false, 27273042316901L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329612L, -27273042329607L)
			},
			new PathData[]
			{
				new PathData(new byte[]{1, 5, 5}, new long[]
				{
					-27273042329608L, -27273042329609L,
					-27273042329613L, -27273042329609L,
					-27273042329612L, -27273042329616L,
					-27273042329612L, -27273042329607L,
					-27273042329612L, -27273042329615L,
					-27273042329614L, -27273042329611L,
					-27273042329610L, -27273042329611L
				}, 0L, 0L, (byte)0, true, true)
			},
			new ResultInfo(-27273042329608L, -27273042329609L),
			new ResultInfo(-27273042329610L, -27273042329611L)
		);
	}
}
