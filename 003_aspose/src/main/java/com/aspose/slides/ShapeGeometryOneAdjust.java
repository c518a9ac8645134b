/*
 * Builds a new FunctionTable for a shape geometry with one argument, adj, paired with 25000. It
 * carries eleven FunctionEntry formulas, six OperatorEntry records, one EncryptionRecord and four
 * paths, then two ResultInfo values. Each call constructs the whole table again.
 */
package com.aspose.slides;

class ShapeGeometryOneAdjust
{
	public static FunctionTable createGeometry()
	{
		// The last three entries, 3cd4, cd2 and cd4, are the only ones with the final flag set.
		// The first entry, a, uses byte 11 with 0 as its first operand. The EncryptionRecord fills
		// its first three long slots with Long.MAX_VALUE, followed by a constant, 0 and 100000.
		// The last two OperatorEntry records have 0 as their third value. The first three paths
		// each have five bytes and four pairs, with flags false and false, and differ in their
		// byte argument (1, 5, 3). The fourth path has twelve bytes, eleven pairs, byte 0 and
		// flags true and false.
		return new FunctionTable(
			new ArgumentInfo[]
			{
				new ArgumentInfo("adj", 25000L)
			},
			new FunctionEntry[]
			{
				new FunctionEntry("a", (byte)11, 0L, 27273042316901L, 100000L, false),
				new FunctionEntry("y1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
				new FunctionEntry("y4", (byte)1, -27273042329611L, 0L, -27273042329613L, false),
				new FunctionEntry("y2", (byte)0, -27273042329614L, 1L, 2L, false),
				new FunctionEntry("y3", (byte)2, -27273042329613L, -27273042329611L, 2L, false),
				new FunctionEntry("x4", (byte)1, -27273042329610L, 0L, -27273042329613L, false),
				new FunctionEntry("x2", (byte)0, -27273042329617L, 1L, 2L, false),
				new FunctionEntry("x3", (byte)2, -27273042329613L, -27273042329610L, 2L, false),
				new FunctionEntry("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new FunctionEntry("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new FunctionEntry("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new OperatorEntry[]
			{
				new OperatorEntry(-27273042329619L, -27273042329609L, -27273042329620L),
				new OperatorEntry(-27273042329618L, -27273042329613L, -27273042329620L),
				new OperatorEntry(-27273042329608L, -27273042329616L, -27273042329621L),
				new OperatorEntry(-27273042329618L, -27273042329611L, -27273042329622L),
				new OperatorEntry(-27273042329617L, -27273042329616L, 0L),
				new OperatorEntry(-27273042329610L, -27273042329615L, 0L)
			},
			new EncryptionRecord[]
			{
				new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329608L, -27273042329613L)
			},
			new PathData[]
			{
				new PathData(new byte[]{1, 2, 2, 2, 0}, new long[]
				{
					-27273042329608L, -27273042329613L,
					-27273042329617L, -27273042329613L,
					-27273042329617L, -27273042329611L,
					-27273042329608L, -27273042329611L
				}, 0L, 0L, (byte)1, false, false),
				new PathData(new byte[]{1, 2, 2, 2, 0}, new long[]
				{
					-27273042329617L, -27273042329613L,
					-27273042329610L, -27273042329609L,
					-27273042329610L, -27273042329614L,
					-27273042329617L, -27273042329611L
				}, 0L, 0L, (byte)5, false, false),
				new PathData(new byte[]{1, 2, 2, 2, 0}, new long[]
				{
					-27273042329608L, -27273042329613L,
					-27273042329613L, -27273042329609L,
					-27273042329610L, -27273042329609L,
					-27273042329617L, -27273042329613L
				}, 0L, 0L, (byte)3, false, false),
				new PathData(new byte[]{1, 2, 2, 2, 2, 2, 0, 1, 2, 2, 1, 2}, new long[]
				{
					-27273042329608L, -27273042329613L,
					-27273042329613L, -27273042329609L,
					-27273042329610L, -27273042329609L,
					-27273042329610L, -27273042329614L,
					-27273042329617L, -27273042329611L,
					-27273042329608L, -27273042329611L,
					-27273042329608L, -27273042329613L,
					-27273042329617L, -27273042329613L,
					-27273042329610L, -27273042329609L,
					-27273042329617L, -27273042329613L,
					-27273042329617L, -27273042329611L
				}, 0L, 0L, (byte)0, true, false)
			},

			new ResultInfo(-27273042329608L, -27273042329613L),
			new ResultInfo(-27273042329617L, -27273042329611L)
		);
	}
}
