/*
 * Builds a fixed table from literal constants: named formula entries, operator entries, four paths
 * and two result pairs. The same large negative values recur across the entries, the operators,
 * the paths and the results. Each call returns a newly built table.
 */
package com.aspose.slides;

/**
 * Holds no state, and its only member is the static factory method.
 */
class MathTableFactory
{
	/**
	 * Nothing is cached, so every call builds all 44 entries and 4 paths again.
	 */
	public static FunctionTable createTables()
	{
		// Each entry takes a name, a byte that is 0 or 1 in this table, one large negative value,
		// two operands and a flag. Entries with byte 0 use small positive constants as operands,
		// such as 3 and 8 here.
		FunctionEntry dx2 = new FunctionEntry("dx2", (byte)0, -27273042329604L, 3L, 8L, false);
		// Entries with byte 1, such as g9 to g12, take their operands from large negative values
		// or 0. g9 and g10 hold the same two operands in swapped order, and so do g11 and g12.
		FunctionEntry g9 = new FunctionEntry("g9", (byte)1, -27273042329607L, 0L, -27273042329612L, false);
		FunctionEntry g10 = new FunctionEntry("g10", (byte)1, -27273042329607L, -27273042329612L, 0L, false);
		FunctionEntry g11 = new FunctionEntry("g11", (byte)1, -27273042329606L, 0L, -27273042329612L, false);
		FunctionEntry g12 = new FunctionEntry("g12", (byte)1, -27273042329606L, -27273042329612L, 0L, false);
		FunctionEntry g13 = new FunctionEntry("g13", (byte)0, -27273042329604L, 3L, 4L, false);
		// g14 to g30 share one large negative value and the second operand 21600, and differ only
		// in the first operand. That operand rises from 1455 to 20595 at g21, then restarts at
		// 5280 and rises to 15592. Every first operand stays below 21600.
		FunctionEntry g14 = new FunctionEntry("g14", (byte)0, -27273042329617L, 1455L, 21600L, false);
		FunctionEntry g15 = new FunctionEntry("g15", (byte)0, -27273042329617L, 1905L, 21600L, false);
		FunctionEntry g16 = new FunctionEntry("g16", (byte)0, -27273042329617L, 2325L, 21600L, false);
		FunctionEntry g17 = new FunctionEntry("g17", (byte)0, -27273042329617L, 16155L, 21600L, false);
		FunctionEntry g18 = new FunctionEntry("g18", (byte)0, -27273042329617L, 17010L, 21600L, false);
		FunctionEntry g19 = new FunctionEntry("g19", (byte)0, -27273042329617L, 19335L, 21600L, false);
		FunctionEntry g20 = new FunctionEntry("g20", (byte)0, -27273042329617L, 19725L, 21600L, false);
		FunctionEntry g21 = new FunctionEntry("g21", (byte)0, -27273042329617L, 20595L, 21600L, false);
		FunctionEntry g22 = new FunctionEntry("g22", (byte)0, -27273042329617L, 5280L, 21600L, false);
		FunctionEntry g23 = new FunctionEntry("g23", (byte)0, -27273042329617L, 5730L, 21600L, false);
		FunctionEntry g24 = new FunctionEntry("g24", (byte)0, -27273042329617L, 6630L, 21600L, false);
		FunctionEntry g25 = new FunctionEntry("g25", (byte)0, -27273042329617L, 7492L, 21600L, false);
		FunctionEntry g26 = new FunctionEntry("g26", (byte)0, -27273042329617L, 9067L, 21600L, false);
		FunctionEntry g27 = new FunctionEntry("g27", (byte)0, -27273042329617L, 9555L, 21600L, false);
		FunctionEntry g28 = new FunctionEntry("g28", (byte)0, -27273042329617L, 13342L, 21600L, false);
		FunctionEntry g29 = new FunctionEntry("g29", (byte)0, -27273042329617L, 14580L, 21600L, false);
		FunctionEntry g30 = new FunctionEntry("g30", (byte)0, -27273042329617L, 15592L, 21600L, false);
		// g31 to g38 share one large negative value. Their first operands are successive values
		// from -27273042329618 to -27273042329625, and their second operand is 0.
		FunctionEntry g31 = new FunctionEntry("g31", (byte)1, -27273042329615L, -27273042329618L, 0L, false);
		FunctionEntry g32 = new FunctionEntry("g32", (byte)1, -27273042329615L, -27273042329619L, 0L, false);
		FunctionEntry g33 = new FunctionEntry("g33", (byte)1, -27273042329615L, -27273042329620L, 0L, false);
		FunctionEntry g34 = new FunctionEntry("g34", (byte)1, -27273042329615L, -27273042329621L, 0L, false);
		FunctionEntry g35 = new FunctionEntry("g35", (byte)1, -27273042329615L, -27273042329622L, 0L, false);
		FunctionEntry g36 = new FunctionEntry("g36", (byte)1, -27273042329615L, -27273042329623L, 0L, false);
		FunctionEntry g37 = new FunctionEntry("g37", (byte)1, -27273042329615L, -27273042329624L, 0L, false);
		FunctionEntry g38 = new FunctionEntry("g38", (byte)1, -27273042329615L, -27273042329625L, 0L, false);
		// g39 to g48 continue the same run, from -27273042329626 to -27273042329635, under a
		// different shared value.
		FunctionEntry g39 = new FunctionEntry("g39", (byte)1, -27273042329613L, -27273042329626L, 0L, false);
		FunctionEntry g40 = new FunctionEntry("g40", (byte)1, -27273042329613L, -27273042329627L, 0L, false);
		FunctionEntry g41 = new FunctionEntry("g41", (byte)1, -27273042329613L, -27273042329628L, 0L, false);
		FunctionEntry g42 = new FunctionEntry("g42", (byte)1, -27273042329613L, -27273042329629L, 0L, false);
		FunctionEntry g43 = new FunctionEntry("g43", (byte)1, -27273042329613L, -27273042329630L, 0L, false);
		FunctionEntry g44 = new FunctionEntry("g44", (byte)1, -27273042329613L, -27273042329631L, 0L, false);
		FunctionEntry g45 = new FunctionEntry("g45", (byte)1, -27273042329613L, -27273042329632L, 0L, false);
		FunctionEntry g46 = new FunctionEntry("g46", (byte)1, -27273042329613L, -27273042329633L, 0L, false);
		FunctionEntry g47 = new FunctionEntry("g47", (byte)1, -27273042329613L, -27273042329634L, 0L, false);
		FunctionEntry g48 = new FunctionEntry("g48", (byte)1, -27273042329613L, -27273042329635L, 0L, false);
		
		// Only these three entries set the final flag to true. They share one large negative value
		// and take the operand pairs (1, 4), (1, 2) and (3, 4).
		FunctionEntry cd4 = new FunctionEntry("cd4", (byte)0, -27273042329601L, 1L, 4L, true);
		FunctionEntry cd2 = new FunctionEntry("cd2", (byte)0, -27273042329601L, 1L, 2L, true);
		// The variable has a leading underscore because a Java identifier cannot start with a
		// digit, while the entry's name stays 3cd4.
		FunctionEntry _3cd4 = new FunctionEntry("3cd4", (byte)0, -27273042329601L, 3L, 4L, true);
		
		// The arguments are, in order: an empty argument array, the 44 entries in declaration
		// order, four operator entries, null, four paths and two result pairs. Each path's long
		// array holds two values per non-zero code in its byte array; for example, the first path
		// has 23 such codes and 46 values. The first path's two runs repeat the fourth path and
		// then the second path. The third path lists the second path's pairs from the same start
		// in reverse order. The two result pairs use exactly the four values that make up the
		// fourth path.
		return new FunctionTable(
			new ArgumentInfo[0],
			new FunctionEntry[] { dx2, g9, g10, g11, g12, g13, g14, g15, g16, g17, g18, g19, g20, g21, g22, g23, g24, g25, g26, g27, g28, g29, g30, g31,
				g32, g33, g34, g35, g36, g37, g38, g39, g40, g41, g42, g43, g44, g45, g46, g47, g48,
				cd4, cd2, _3cd4 },
			new OperatorEntry[] {
				new OperatorEntry(-27273042329610L, -27273042329607L, 0L),
				new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329653L),
				new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329654L),
				new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329655L) },
			null,
			new PathData[]  
			  {
				new PathData(
					new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new  long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L,
						-27273042329611L, -27273042329608L, -27273042329611L, -27273042329615L, -27273042329643L,
						-27273042329615L, -27273042329648L, -27273042329635L, -27273042329648L, -27273042329636L,
						-27273042329647L, -27273042329637L, -27273042329647L, -27273042329637L, -27273042329651L,
						-27273042329639L, -27273042329651L, -27273042329639L, -27273042329649L, -27273042329640L,
						-27273042329649L, -27273042329642L, -27273042329650L, -27273042329616L, -27273042329650L,
						-27273042329616L, -27273042329645L, -27273042329642L, -27273042329645L, -27273042329641L,
						-27273042329646L, -27273042329639L, -27273042329646L, -27273042329639L, -27273042329645L,
						-27273042329638L, -27273042329644L, -27273042329636L, -27273042329644L, -27273042329635L,
						-27273042329643L },
					0L, 0L, (byte)1, false, false						),
				new PathData(
					new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new  long[] { -27273042329615L, -27273042329643L, -27273042329615L, -27273042329648L, -27273042329635L,
						-27273042329648L, -27273042329636L, -27273042329647L, -27273042329637L, -27273042329647L,
						-27273042329637L, -27273042329651L, -27273042329639L, -27273042329651L, -27273042329639L,
						-27273042329649L, -27273042329640L, -27273042329649L, -27273042329642L, -27273042329650L,
						-27273042329616L, -27273042329650L, -27273042329616L, -27273042329645L, -27273042329642L,
						-27273042329645L, -27273042329641L, -27273042329646L, -27273042329639L, -27273042329646L,
						-27273042329639L, -27273042329645L, -27273042329638L, -27273042329644L, -27273042329636L,
						-27273042329644L, -27273042329635L, -27273042329643L },
					0L, 0L, (byte)4, false, false						),
				new PathData(
					new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new  long[] { -27273042329615L, -27273042329643L, -27273042329635L, -27273042329643L, -27273042329636L,
						-27273042329644L, -27273042329638L, -27273042329644L, -27273042329639L, -27273042329645L,
						-27273042329639L, -27273042329646L, -27273042329641L, -27273042329646L, -27273042329642L,
						-27273042329645L, -27273042329616L, -27273042329645L, -27273042329616L, -27273042329650L,
						-27273042329642L, -27273042329650L, -27273042329640L, -27273042329649L, -27273042329639L,
						-27273042329649L, -27273042329639L, -27273042329651L, -27273042329637L, -27273042329651L,
						-27273042329637L, -27273042329647L, -27273042329636L, -27273042329647L, -27273042329635L,
						-27273042329648L, -27273042329615L, -27273042329648L },
					0L, 0L, (byte)0, true, false						),
				new PathData(
					new byte[] { 1, 2, 2, 2, 0 },
					new  long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L,
						-27273042329611L, -27273042329608L, -27273042329611L },
					0L, 0L, (byte)0, true, true						)
			  },
		new ResultInfo(-27273042329608L, -27273042329609L),
		new ResultInfo(-27273042329610L, -27273042329611L));
	}
}
