/*
 * Builds, on each call, a FunctionTable that describes one preset shape's geometry entirely from
 * constants. Nothing is read from input and nothing is cached.
 */
package com.aspose.slides;

/**
 * Has only a static factory and keeps no state, so it is never instantiated for its data.
 */
class PresetGeometryTable2
{
	// Adjust values, guide formulas, handles, connection sites, paths and text rectangle of the preset shape.
	public static FunctionTable createPresetGeometry()
	{
		// No table instance is shared between calls. The argument list holds a single entry, adj,
		// paired with 100000. The 23 function entries come in a fixed order. Each has a name, a
		// one-byte operation code, three operands and a flag, and the flag is true only for the
		// last five, wd2 through 3cd4. After them come eight OperatorEntry rows, one
		// EncryptionRecord, and one PathData whose seven command bytes go with 22 operand values.
		// Two ResultInfo values close the argument list.
		return new FunctionTable(
			new ArgumentInfo[] {
				new ArgumentInfo("adj", 100000L)
			},
			new FunctionEntry[] {
				new FunctionEntry("a", (byte)11, 0L, 27273042316901L, 200000L, false),
				new FunctionEntry("r2", (byte)14, 2L, 0L, 0L, false),
				new FunctionEntry("tw", (byte)0, -27273042329630L, -27273042329613L, 1L, false),
				new FunctionEntry("th", (byte)0, -27273042329631L, -27273042329613L, 1L, false),
				new FunctionEntry("sw", (byte)0, -27273042329614L, -27273042329612L, 100000L, false),
				new FunctionEntry("sh", (byte)0, -27273042329615L, -27273042329612L, 100000L, false),
				new FunctionEntry("dx1", (byte)7, -27273042329616L, 2700000L, 0L, false),
				new FunctionEntry("dy1", (byte)13, -27273042329617L, 2700000L, 0L, false),
				new FunctionEntry("x1", (byte)1, -27273042329606L, -27273042329618L, 0L, false),
				new FunctionEntry("y1", (byte)1, -27273042329607L, 0L, -27273042329619L, false),
				new FunctionEntry("x2", (byte)2, -27273042329606L, -27273042329620L, 2L, false),
				new FunctionEntry("y2", (byte)2, -27273042329607L, -27273042329621L, 2L, false),
				new FunctionEntry("idx", (byte)7, -27273042329630L, 2700000L, 0L, false),
				new FunctionEntry("idy", (byte)13, -27273042329631L, 2700000L, 0L, false),
				new FunctionEntry("il", (byte)1, -27273042329606L, 0L, -27273042329624L, false),
				new FunctionEntry("ir", (byte)1, -27273042329606L, -27273042329624L, 0L, false),
				new FunctionEntry("it", (byte)1, -27273042329607L, 0L, -27273042329625L, false),
				new FunctionEntry("ib", (byte)1, -27273042329607L, -27273042329625L, 0L, false),
				new FunctionEntry("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new FunctionEntry("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new FunctionEntry("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new FunctionEntry("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new FunctionEntry("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new OperatorEntry[] {
				new OperatorEntry(-27273042329610L, -27273042329607L, 0L),
				new OperatorEntry(-27273042329627L, -27273042329629L, -27273042329632L),
				new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329632L),
				new OperatorEntry(-27273042329626L, -27273042329629L, -27273042329632L),
				new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329633L),
				new OperatorEntry(-27273042329626L, -27273042329628L, -27273042329634L),
				new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329634L),
				new OperatorEntry(-27273042329620L, -27273042329621L, -27273042329634L)
			},
			new EncryptionRecord[] {
				new EncryptionRecord(false, 27273042316901L, 0L, 200000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329620L, -27273042329609L)
			},
			new PathData[] {
				new PathData(new byte[] {
					1, 3, 4, 4, 3, 3, 0
				}, new long[] {
					-27273042329608L, -27273042329607L, -27273042329630L, -27273042329631L, -27273042329633L, -27273042329632L, -27273042329622L, -27273042329609L, -27273042329620L, -27273042329621L, -27273042329610L, -27273042329623L, -27273042329610L, -27273042329607L, -27273042329630L, -27273042329631L, 
					0L, -27273042329632L, -27273042329630L, -27273042329631L, -27273042329632L, -27273042329632L
				}, 0L, 0L, (byte)1, true, true)
			},
			new ResultInfo(-27273042329626L, -27273042329628L),
			new ResultInfo(-27273042329627L, -27273042329629L));
	}
}
