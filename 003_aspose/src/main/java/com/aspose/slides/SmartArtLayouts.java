/*
 * Builds a new FunctionTable on every call from constant data: 23 named formula entries, four
 * operator entries, four drawing paths, an empty argument list and two result points. Nothing is
 * cached, so each caller gets fresh arrays, and changes to one returned table do not reach later
 * calls. The paths reuse one another's data: firstPath holds lastPath's commands and operands
 * followed by secondPath's. The two result points use the same long pairs that open lastPath.
 */
package com.aspose.slides;

class SmartArtLayouts {
	public static FunctionTable buildLayoutDefinition() {
		// Entries whose second argument is 0 end in a small integer pair, such as 3 and 8. Entries
		// whose second argument is 1 instead carry two long references and a 0. Only the last
		// three entries pass true as the final flag.
		FunctionEntry[] entries = new FunctionEntry[] {
				new FunctionEntry("dx2", (byte) 0, -27273042329604l, 3, 8, false),
				new FunctionEntry("g9", (byte) 1, -27273042329607l, 0, -27273042329612l, false),
				new FunctionEntry("g10", (byte) 1, -27273042329607l, -27273042329612l, 0, false),
				new FunctionEntry("g11", (byte) 1, -27273042329606l, 0, -27273042329612l, false),
				new FunctionEntry("g12", (byte) 1, -27273042329606l, -27273042329612l, 0, false),
				new FunctionEntry("g13", (byte) 0, -27273042329604l, 3, 4, false),
				new FunctionEntry("g14", (byte) 0, -27273042329617l, 7, 8, false),
				new FunctionEntry("g15", (byte) 0, -27273042329617l, 3, 4, false),
				new FunctionEntry("g16", (byte) 0, -27273042329617l, 5, 8, false),
				new FunctionEntry("g17", (byte) 0, -27273042329617l, 3, 8, false),
				new FunctionEntry("g18", (byte) 0, -27273042329617l, 1, 4, false),
				new FunctionEntry("g19", (byte) 1, -27273042329613l, -27273042329619l, 0, false),
				new FunctionEntry("g20", (byte) 1, -27273042329613l, -27273042329620l, 0, false),
				new FunctionEntry("g21", (byte) 1, -27273042329613l, -27273042329622l, 0, false),
				new FunctionEntry("g22", (byte) 1, -27273042329615l, -27273042329618l, 0, false),
				new FunctionEntry("g23", (byte) 1, -27273042329615l, -27273042329619l, 0, false),
				new FunctionEntry("g24", (byte) 1, -27273042329615l, -27273042329620l, 0, false),
				new FunctionEntry("g25", (byte) 1, -27273042329615l, -27273042329621l, 0, false),
				new FunctionEntry("g26", (byte) 1, -27273042329615l, -27273042329622l, 0, false),
				new FunctionEntry("g27", (byte) 0, -27273042329617l, 1, 8, false),
				new FunctionEntry("cd4", (byte) 0, -27273042329601l, 1, 4, true),
				new FunctionEntry("cd2", (byte) 0, -27273042329601l, 1, 2, true),
				new FunctionEntry("3cd4", (byte) 0, -27273042329601l, 3, 4, true) };

		// Each operator takes three long operands. The first operator's third operand is 0, while
		// the other three use values that also appear in the path operand arrays.
		OperatorEntry[] operators = new OperatorEntry[] { new OperatorEntry(-27273042329610l, -27273042329607l, 0),
				new OperatorEntry(-27273042329606l, -27273042329611l, -27273042329632l),
				new OperatorEntry(-27273042329608l, -27273042329607l, -27273042329633l),
				new OperatorEntry(-27273042329606l, -27273042329609l, -27273042329634l) };
		// Both arrays are lastPath's arrays followed by secondPath's arrays: the first five
		// commands and eight operands match lastPath, and the remaining 16 commands and 38
		// operands match secondPath entry for entry.
		PathData firstPath = new PathData(
				new byte[] {
						(byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0, (byte) 1, (byte) 2, (byte) 2, (byte) 2,
						(byte) 2, (byte) 3, (byte) 2, (byte) 3, (byte) 2, (byte) 2, (byte) 2, (byte) 3, (byte) 2,
						(byte) 3, (byte) 2, (byte) 0, },
				new long[] { -27273042329608l, -27273042329609l, -27273042329610l, -27273042329609l, -27273042329610l,
						-27273042329611l, -27273042329608l, -27273042329611l, -27273042329616l, -27273042329625l,
						-27273042329627l, -27273042329613l, -27273042329606l, -27273042329625l, -27273042329628l,
						-27273042329625l, -27273042329628l, -27273042329624l, -27273042329631l, -27273042329631l, 0l,
						-27273042329632l, -27273042329629l, -27273042329623l, -27273042329631l, -27273042329631l,
						-27273042329632l, -27273042329632l, -27273042329630l, -27273042329625l, -27273042329615l,
						-27273042329625l, -27273042329615l, -27273042329624l, -27273042329621l, -27273042329621l,
						-27273042329633l, -5400000l, -27273042329606l, -27273042329614l, -27273042329621l,
						-27273042329621l, -27273042329632l, -5400000l, -27273042329626l, -27273042329625l, },
				0l, 0l, (byte) 1, false, false);

		// Has the same 16 commands and 38 operands as the tail of firstPath, but with 4 as the
		// byte argument instead of 1.
		PathData secondPath = new PathData(
				new byte[] { (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 3, (byte) 2, (byte) 3,
						(byte) 2, (byte) 2, (byte) 2, (byte) 3, (byte) 2, (byte) 3, (byte) 2, (byte) 0, },
				new long[] { -27273042329616l, -27273042329625l, -27273042329627l, -27273042329613l, -27273042329606l,
						-27273042329625l, -27273042329628l, -27273042329625l, -27273042329628l, -27273042329624l,
						-27273042329631l, -27273042329631l, 0l, -27273042329632l, -27273042329629l, -27273042329623l,
						-27273042329631l, -27273042329631l, -27273042329632l, -27273042329632l, -27273042329630l,
						-27273042329625l, -27273042329615l, -27273042329625l, -27273042329615l, -27273042329624l,
						-27273042329621l, -27273042329621l, -27273042329633l, -5400000l, -27273042329606l,
						-27273042329614l, -27273042329621l, -27273042329621l, -27273042329632l, -5400000l,
						-27273042329626l, -27273042329625l, },
				0l, 0l, (byte) 4, false, false);

		// Has 16 commands, like secondPath, in a different order, with byte argument 0 and the
		// first flag set to true.
		PathData thirdPath = new PathData(
				new byte[] { (byte) 1, (byte) 2, (byte) 2, (byte) 3, (byte) 2, (byte) 3, (byte) 2, (byte) 2,
						(byte) 2, (byte) 3, (byte) 2, (byte) 3, (byte) 2, (byte) 2, (byte) 2, (byte) 0, },
				new long[] { -27273042329616l, -27273042329625l, -27273042329626l, -27273042329625l, -27273042329626l,
						-27273042329624l, -27273042329621l, -27273042329621l, 0l, -27273042329632l,
						-27273042329629l, -27273042329614l, -27273042329621l, -27273042329621l, -27273042329632l,
						-27273042329632l, -27273042329615l, -27273042329625l, -27273042329630l, -27273042329625l,
						-27273042329630l, -27273042329624l, -27273042329631l, -27273042329631l, -27273042329633l,
						-5400000l, -27273042329606l, -27273042329623l, -27273042329631l, -27273042329631l,
						-27273042329632l, -5400000l, -27273042329628l, -27273042329625l, -27273042329606l,
						-27273042329625l, -27273042329627l, -27273042329613l, },
				0l, 0l, (byte) 0, true, false);

		// Of the four paths, only this one passes true for both trailing flags.
		PathData lastPath = new PathData(
				new byte[] { (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0, },
				new long[] { -27273042329608l, -27273042329609l, -27273042329610l, -27273042329609l, -27273042329610l,
						-27273042329611l, -27273042329608l, -27273042329611l, },
				0l, 0l, (byte) 0, true, true);

		// The array order is first, second, third, last, which differs from the order of the
		// shared data inside firstPath.
		PathData[] paths = new PathData[] { firstPath, secondPath, thirdPath, lastPath };
		// No arguments are declared and the fourth slot is null. The two ResultInfo pairs are the
		// first two operand pairs of lastPath.
		return new FunctionTable(new ArgumentInfo[0], entries, operators, null, paths,
				new ResultInfo(-27273042329608l, -27273042329609l), new ResultInfo(-27273042329610l, -27273042329611l));
	}
}
