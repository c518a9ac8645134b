/*
 * Builds a new FunctionTable for a shape geometry with three arguments: adj1 paired with 25000,
 * adj2 with 50000 and adj3 with 25000. Its forty-five FunctionEntry formulas come in a fixed
 * order. Their operands mix literal values such as 50000, 100000, 2 and 4 with large negative
 * constants. Five OperatorEntry records, three EncryptionRecord entries and three paths follow,
 * then two ResultInfo values.
 */
package com.aspose.slides;

class ShapeGeometryThreeAdjustComplex
{
	public static FunctionTable createGeometry()
	{
		// Only the last four entries, wd2, 3cd4, cd4 and cd2, set the final flag. The byte-11
		// entries a2, a1 and a3 all have 0 as their first operand, and the byte-14 entries q11 and
		// q5 have 0 as their last two. The last OperatorEntry has 0 as its third value. The first
		// two EncryptionRecord entries bound a constant with 0 and another value, followed by
		// three Long.MAX_VALUE slots; the third has the Long.MAX_VALUE slots first. The first path
		// has eight bytes and nine pairs with byte 1, and the second has five bytes and six pairs
		// with byte 5. The third path has eleven bytes and fifteen pairs with byte 0 and flags
		// true and false. It repeats the first five pairs of the second path, then one pair of its
		// own, then the last four and first five pairs of the first path. Only the first two paths
		// end in a 0 byte.
		return new FunctionTable(
			new ArgumentInfo[]
			{
				new ArgumentInfo("adj1", 25000L),
				new ArgumentInfo("adj2", 50000L),
				new ArgumentInfo("adj3", 25000L)
			},
			new FunctionEntry[]
			{
				new FunctionEntry("maxAdj2", (byte)0, 50000L, -27273042329602L, -27273042329604L, false),
				new FunctionEntry("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
				new FunctionEntry("a1", (byte)11, 0L, 27273042316901L, 100000L, false),
				new FunctionEntry("th", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
				new FunctionEntry("aw", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
				new FunctionEntry("q1", (byte)2, -27273042329615L, -27273042329616L, 4L, false),
				new FunctionEntry("wR", (byte)1, -27273042329653L, 0L, -27273042329617L, false),
				new FunctionEntry("q7", (byte)0, -27273042329618L, 2L, 1L, false),
				new FunctionEntry("q8", (byte)0, -27273042329619L, -27273042329619L, 1L, false),
				new FunctionEntry("q9", (byte)0, -27273042329615L, -27273042329615L, 1L, false),
				new FunctionEntry("q10", (byte)1, -27273042329620L, 0L, -27273042329621L, false),
				new FunctionEntry("q11", (byte)14, -27273042329622L, 0L, 0L, false),
				new FunctionEntry("idy", (byte)0, -27273042329623L, -27273042329603L, -27273042329619L, false),
				new FunctionEntry("maxAdj3", (byte)0, 100000L, -27273042329624L, -27273042329604L, false),
				new FunctionEntry("a3", (byte)11, 0L, 27273042316903L, -27273042329625L, false),
				new FunctionEntry("ah", (byte)0, -27273042329604L, 27273042316903L, 100000L, false),
				new FunctionEntry("x3", (byte)1, -27273042329618L, -27273042329615L, 0L, false),
				new FunctionEntry("q2", (byte)0, -27273042329603L, -27273042329603L, 1L, false),
				new FunctionEntry("q3", (byte)0, -27273042329627L, -27273042329627L, 1L, false),
				new FunctionEntry("q4", (byte)1, -27273042329629L, 0L, -27273042329630L, false),
				new FunctionEntry("q5", (byte)14, -27273042329631L, 0L, 0L, false),
				new FunctionEntry("dx", (byte)0, -27273042329632L, -27273042329618L, -27273042329603L, false),
				new FunctionEntry("x5", (byte)1, -27273042329618L, -27273042329633L, 0L, false),
				new FunctionEntry("x7", (byte)1, -27273042329628L, -27273042329633L, 0L, false),
				new FunctionEntry("q6", (byte)1, -27273042329616L, 0L, -27273042329615L, false),
				new FunctionEntry("dh", (byte)0, -27273042329636L, 1L, 2L, false),
				new FunctionEntry("x4", (byte)1, -27273042329634L, 0L, -27273042329637L, false),
				new FunctionEntry("x8", (byte)1, -27273042329635L, -27273042329637L, 0L, false),
				new FunctionEntry("aw2", (byte)0, -27273042329616L, 1L, 2L, false),
				new FunctionEntry("x6", (byte)1, -27273042329610L, 0L, -27273042329640L, false),
				new FunctionEntry("y1", (byte)1, -27273042329611L, 0L, -27273042329627L, false),
				new FunctionEntry("swAng", (byte)5, -27273042329627L, -27273042329633L, 0L, false),
				new FunctionEntry("mswAng", (byte)1, 0L, 0L, -27273042329643L, false),
				new FunctionEntry("iy", (byte)1, -27273042329611L, 0L, -27273042329624L, false),
				new FunctionEntry("ix", (byte)2, -27273042329618L, -27273042329628L, 2L, false),
				new FunctionEntry("q12", (byte)0, -27273042329615L, 1L, 2L, false),
				new FunctionEntry("dang2", (byte)5, -27273042329624L, -27273042329647L, 0L, false),
				new FunctionEntry("stAng", (byte)1, -27273042329654L, -27273042329643L, 0L, false),
				new FunctionEntry("stAng2", (byte)1, -27273042329654L, 0L, -27273042329648L, false),
				new FunctionEntry("swAng2", (byte)1, -27273042329648L, 0L, -27273042329655L, false),
				new FunctionEntry("swAng3", (byte)1, -27273042329655L, -27273042329648L, 0L, false),
				new FunctionEntry("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new FunctionEntry("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new FunctionEntry("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new FunctionEntry("cd2", (byte)0, -27273042329601L, 1L, 2L, true)
			},
			new OperatorEntry[]
			{
				new OperatorEntry(-27273042329646L, -27273042329609L, -27273042329654L),
				new OperatorEntry(-27273042329647L, -27273042329611L, -27273042329655L),
				new OperatorEntry(-27273042329638L, -27273042329642L, -27273042329655L),
				new OperatorEntry(-27273042329641L, -27273042329611L, -27273042329655L),
				new OperatorEntry(-27273042329639L, -27273042329642L, 0L)
			},
			new EncryptionRecord[]
			{
				new EncryptionRecord(false, 27273042316901L, 0L, 27273042316902L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329635L, -27273042329642L),
				new EncryptionRecord(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329638L, -27273042329611L),
				new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L, -27273042329625L, -27273042329610L, -27273042329642L)
			},
			new PathData[]
			{
				new PathData(new byte[]{1, 2, 2, 3, 2, 3, 2, 0}, new long[]
				{
					-27273042329641L, -27273042329611L,
					-27273042329638L, -27273042329642L,
					-27273042329634L, -27273042329642L,
					-27273042329618L, -27273042329603L,
					-27273042329649L, -27273042329644L,
					-27273042329628L, -27273042329609L,
					-27273042329618L, -27273042329603L,
					-27273042329654L, -27273042329643L,
					-27273042329639L, -27273042329642L
				}, 0L, 0L, (byte)1, false, false),
				new PathData(new byte[]{1, 3, 2, 3, 0}, new long[]
				{
					-27273042329646L, -27273042329645L,
					-27273042329618L, -27273042329603L,
					-27273042329650L, -27273042329651L,
					-27273042329608L, -27273042329611L,
					-27273042329618L, -27273042329603L,
					-27273042329656L, -27273042329652L
				}, 0L, 0L, (byte)5, false, false),
				new PathData(new byte[]{1, 3, 2, 3, 2, 3, 2, 2, 2, 2, 3}, new long[]
				{
					-27273042329646L, -27273042329645L,
					-27273042329618L, -27273042329603L,
					-27273042329650L, -27273042329651L,
					-27273042329608L, -27273042329611L,
					-27273042329618L, -27273042329603L,
					-27273042329656L, -27273042329655L,
					-27273042329628L, -27273042329609L,
					-27273042329618L, -27273042329603L,
					-27273042329654L, -27273042329643L,
					-27273042329639L, -27273042329642L,
					-27273042329641L, -27273042329611L,
					-27273042329638L, -27273042329642L,
					-27273042329634L, -27273042329642L,
					-27273042329618L, -27273042329603L,
					-27273042329649L, -27273042329644L
				}, 0L, 0L, (byte)0, true, false)
			},

			new ResultInfo(-27273042329608L, -27273042329609L),
			new ResultInfo(-27273042329610L, -27273042329611L)
		);
	}
}
