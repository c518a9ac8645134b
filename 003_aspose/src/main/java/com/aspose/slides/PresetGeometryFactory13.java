/*
 * Builds the data table for one preset shape, with its one adjustment argument "adj" defaulting to
 * 25000. The table holds twelve named function entries, four operator entries, one record, one
 * path and two result entries. Negative long values reference other entries by code rather than
 * holding literal numbers. The caller gets the assembled table back, and nothing is cached or
 * shared between calls.
 */
package com.aspose.slides;

class PresetGeometryFactory13 {
	public static FunctionTable createPresetGeometry() {
		ArgumentInfo[] arguments = new ArgumentInfo[] { new ArgumentInfo("adj", 25000L) };
		// The last three entries are the only ones whose final flag is true.
		FunctionEntry[] functions = new FunctionEntry[] {
				new FunctionEntry("a", (byte) 11, 0L, 27273042316901L, 50000L, false),
				new FunctionEntry("x1", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false),
				new FunctionEntry("x2", (byte) 1, -27273042329610L, 0L, -27273042329613L, false),
				new FunctionEntry("y2", (byte) 1, -27273042329611L, 0L, -27273042329613L, false),
				new FunctionEntry("d", (byte) 1, -27273042329602L, 0L, -27273042329603L, false),
				new FunctionEntry("il", (byte) 3, -27273042329616L, -27273042329608L, -27273042329613L, false),
				new FunctionEntry("ir", (byte) 3, -27273042329616L, -27273042329610L, -27273042329614L, false),
				new FunctionEntry("it", (byte) 3, -27273042329616L, -27273042329613L, -27273042329609L, false),
				new FunctionEntry("ib", (byte) 3, -27273042329616L, -27273042329615L, -27273042329611L, false),
				new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
				new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
				new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1L, 4L, true) };
		OperatorEntry[] operators = new OperatorEntry[] {
				new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329621L),
				new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329622L),
				new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329623L),
				new OperatorEntry(-27273042329610L, -27273042329607L, 0L) };
		EncryptionRecord[] records = new EncryptionRecord[] {
				new EncryptionRecord(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
						-27273042329613L, -27273042329609L) };
		// The path holds 13 command bytes and 24 long operands, and both trailing flags are true.
		PathData path = new PathData(
				new byte[] { (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2,
						(byte) 2, (byte) 2, (byte) 2, (byte) 0 },
				new long[] { -27273042329608L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329613L,
						-27273042329609L, -27273042329614L, -27273042329609L, -27273042329614L, -27273042329613L,
						-27273042329610L, -27273042329613L, -27273042329610L, -27273042329615L, -27273042329614L,
						-27273042329615L, -27273042329614L, -27273042329611L, -27273042329613L, -27273042329611L,
						-27273042329613L, -27273042329615L, -27273042329608L, -27273042329615L },
				0L, 0L, (byte) 1, true, true);

		// The single path is wrapped in an array, and the two result entries follow it in the
		// given order.
		return new FunctionTable(
				arguments, functions, operators, records, new PathData[] { path },
				new ResultInfo(-27273042329617L, -27273042329619L),
				new ResultInfo(-27273042329618L, -27273042329620L));
	}
}
