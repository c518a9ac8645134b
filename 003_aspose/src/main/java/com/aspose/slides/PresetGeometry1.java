/*
 * Builds a fixed FunctionTable from literal arrays, constructing new objects on each call, so
 * every caller gets its own table.
 */
package com.aspose.slides;

class PresetGeometry1
{
	public static FunctionTable create()
	{
		// The table holds one argument, "adj", paired with 16667, and eight named function
		// entries, each with a byte code, three long operands and a flag; the flag is true only
		// for "cd4", "cd2" and "3cd4". It also holds four operator entries, one EncryptionRecord
		// that shares the value 27273042316901 with entry "a", one PathData with six command bytes
		// and ten values, and two ResultInfo pairs.
		return new FunctionTable(new ArgumentInfo[]{new ArgumentInfo("adj", 16667L)}, new FunctionEntry[]{new FunctionEntry("a", (byte)11, 0L, 27273042316901L, 50000L, false), new FunctionEntry("dx1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false), new FunctionEntry("x1", (byte)1, -27273042329610L, 0L, -27273042329613L, false), new FunctionEntry("it", (byte)0, -27273042329613L, 1L, 2L, false), new FunctionEntry("ir", (byte)2, -27273042329614L, -27273042329610L, 2L, false), new FunctionEntry("cd4", (byte)0, -27273042329601L, 1L, 4L, true), new FunctionEntry("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new FunctionEntry("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)}, new OperatorEntry[]{new OperatorEntry(-27273042329610L, -27273042329607L, 0L), new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329617L), new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329618L), new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329619L)}, new EncryptionRecord[]{new EncryptionRecord(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329609L)}, new PathData[]{new PathData(new byte[]{1, 2, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329609L, -27273042329614L, -27273042329609L, -27273042329610L, -27273042329613L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte)1, true, true)}, new ResultInfo(-27273042329608L, -27273042329615L), new ResultInfo(-27273042329616L, -27273042329611L));
	}
}
