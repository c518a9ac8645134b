/*
 * Builds one fixed shape geometry definition as a FunctionTable from literal data: an adjust value
 * named adj with default 25000, a list of named function entries, six operator entries, one arc
 * path, one path, and two geometry points. Each call builds a fresh table and reads nothing from
 * outside.
 */
package com.aspose.slides;

class PresetGeometryFactory4 {
	/**
	 * No arguments and no shared state, so callers may call this as often as they need a table.
	 */
	public static FunctionTable createGeometryDefinition() {
		// The final boolean is true only for the last four function entries: wd2, 3cd4, cd4 and
		// cd2. The single path pairs five command bytes with eight long values and passes true for
		// both of its last flags.
		return new FunctionTable(new AdjustValue[] {new AdjustValue("adj", 25000)},
				new FunctionEntry[] {
			new FunctionEntry("maxAdj", (byte) 0, 100000, -27273042329602L, -27273042329604L, false),
				new FunctionEntry("a", (byte) 11, 0, 27273042316901L, -27273042329612L, false),
				new FunctionEntry("x1", (byte) 0, -27273042329604L, -27273042329613L, 200000, false),
				new FunctionEntry("x2", (byte) 0, -27273042329604L, -27273042329613L, 100000, false),
				new FunctionEntry("x6", (byte) 1, -27273042329610L, 0, -27273042329614L, false),
				new FunctionEntry("x5", (byte) 1, -27273042329610L, 0, -27273042329615L, false),
				new FunctionEntry("x3", (byte) 0, -27273042329617L, 1, 2, false),
				new FunctionEntry("x4", (byte) 1, -27273042329610L, 0, -27273042329618L, false),
				new FunctionEntry("il", (byte) 0, -27273042329630L, -27273042329613L, -27273042329612L, false),
				new FunctionEntry("q1", (byte) 0, 5, -27273042329613L, -27273042329612L, false),
				new FunctionEntry("q2", (byte) 2, 1, -27273042329621L, 12, false),
				new FunctionEntry("ildup0", (byte) 0, -27273042329622L, -27273042329602L, 1, false),
				new FunctionEntry("it", (byte) 0, -27273042329622L, -27273042329603L, 1, false),
				new FunctionEntry("ir", (byte) 1, -27273042329610L, 0, -27273042329623L, false),
				new FunctionEntry("ib", (byte) 1, -27273042329611L, 0, -27273042329624L, false),
				new FunctionEntry("q3", (byte) 0, -27273042329603L, -27273042329606L, -27273042329615L, false),
				new FunctionEntry("y1", (byte) 11, 0, -27273042329627L, -27273042329603L, false),
				new FunctionEntry("y2", (byte) 1, -27273042329611L, 0, -27273042329628L, false),
				new FunctionEntry("wd2", (byte) 0, -27273042329602L, 1, 2, true),
				new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
				new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1, 4, true),
				new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1, 2, true) },
				new OperatorEntry[] {
				new OperatorEntry(-27273042329606L, -27273042329629L, -27273042329631L),
				new OperatorEntry(-27273042329619L, -27273042329609L, -27273042329631L),
				new OperatorEntry(-27273042329616L, -27273042329607L, 0),
				new OperatorEntry(-27273042329618L, -27273042329611L, -27273042329632L),
				new OperatorEntry(-27273042329606L, -27273042329628L, -27273042329632L),
				new OperatorEntry(-27273042329614L, -27273042329607L, -27273042329633L) },
				new ArcPathDefinition[] { new ArcPathDefinition(false, 27273042316901L, 0, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L) },
				new PathData[] { new PathData(new byte[] { 1, 2, 2, 2, 0 }, new long[] {
			-27273042329608L, -27273042329611L, -27273042329615L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329617L,
			-27273042329611L }, 0, 0, (byte) 1, true, true) },
				new GeometryPoint(-27273042329623L, -27273042329624L), new GeometryPoint(-27273042329625L, -27273042329626L));
	}
}
