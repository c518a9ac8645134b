/*
 * Builds a fixed FunctionTable from literal arrays with new objects on each call, in the same
 * shape as PresetGeometry2.
 */
package com.aspose.slides;

class PresetGeometry3
{
	public static FunctionTable create()
	{
		// The argument values are swapped relative to PresetGeometry2: "adj1" is paired with 16667
		// and "adj2" with 0. The sixteen function entries include both "it" and "ib". As before,
		// "a1" and "a2" share their second operands with the two EncryptionRecords, whose last two
		// values differ from PresetGeometry2's. The operator entries match PresetGeometry2's
		// exactly, and the path again has nine command bytes and sixteen values.
		return new FunctionTable(new ArgumentInfo[]{new ArgumentInfo("adj1", 16667L), new ArgumentInfo("adj2", 0L)}, new FunctionEntry[]{new FunctionEntry("a1", (byte)11, 0L, 27273042316901L, 50000L, false), new FunctionEntry("a2", (byte)11, 0L, 27273042316902L, 50000L, false), new FunctionEntry("tx1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false), new FunctionEntry("tx2", (byte)1, -27273042329610L, 0L, -27273042329614L, false), new FunctionEntry("bx1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false), new FunctionEntry("bx2", (byte)1, -27273042329610L, 0L, -27273042329616L, false), new FunctionEntry("by1", (byte)1, -27273042329611L, 0L, -27273042329616L, false), new FunctionEntry("d", (byte)1, -27273042329614L, 0L, -27273042329616L, false), new FunctionEntry("dx", (byte)3, -27273042329619L, -27273042329614L, -27273042329616L, false), new FunctionEntry("il", (byte)0, -27273042329620L, 1L, 2L, false), new FunctionEntry("ir", (byte)1, -27273042329610L, 0L, -27273042329621L, false), new FunctionEntry("it", (byte)0, -27273042329614L, 1L, 2L, false), new FunctionEntry("ib", (byte)2, -27273042329618L, -27273042329611L, 2L, false), new FunctionEntry("cd4", (byte)0, -27273042329601L, 1L, 4L, true), new FunctionEntry("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new FunctionEntry("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)}, new OperatorEntry[]{new OperatorEntry(-27273042329610L, -27273042329607L, 0L), new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329625L), new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329626L), new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329627L)}, new EncryptionRecord[]{new EncryptionRecord(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L), new EncryptionRecord(false, 27273042316902L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329611L)}, new PathData[]{new PathData(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 0}, new long[]{-27273042329614L, -27273042329609L, -27273042329615L, -27273042329609L, -27273042329610L, -27273042329614L, -27273042329610L, -27273042329618L, -27273042329617L, -27273042329611L, -27273042329616L, -27273042329611L, -27273042329608L, -27273042329618L, -27273042329608L, -27273042329614L}, 0L, 0L, (byte)1, true, true)}, new ResultInfo(-27273042329621L, -27273042329623L), new ResultInfo(-27273042329622L, -27273042329624L));
	}
}
