/*
 * Builds a fixed geometry function table for one shape preset. The table has one adjustable value
 * named adj (default 16667), ten formula entries (a, x1, x2, y2, il, ir, ib, 3cd4, cd2, cd4), four
 * operator entries, one record, one path and two result points. Each call constructs a new table,
 * and no state is kept between calls.
 */
package com.aspose.slides;

class PresetGeometryFactory12
{
    public static FunctionTable createPresetGeometry() {
        // The path pairs nine command bytes with 24 long values, laid out in four groups of six.
        // Each group ends in the same product: -2700000 * 2 = -1350000 * 4 = -900000 * 6 = -675000
        // * 8 = -5400000. Sums such as -27273042329610L + -3L are constant arithmetic, here
        // -27273042329613.
        return new FunctionTable(new ArgumentInfo[] { new ArgumentInfo("adj", 16667L) }, new FunctionEntry[] { new FunctionEntry("a", (byte)11, 0L, 27273042316901L, 50000L, false), new FunctionEntry("x1", (byte)0, -27273042329604L, -27273042329610L + -2L, 100000L, false), new FunctionEntry("x2", (byte)1, -27273042329610L, 0L, -27273042329610L + -3L, false), new FunctionEntry("y2", (byte)1, -27273042329611L, 0L, -27273042329610L + -3L, false), new FunctionEntry("il", (byte)0, -27273042329610L + -3L, 70711L, 100000L, false), new FunctionEntry("ir", (byte)1, -27273042329610L, 0L, -27273042329610L + -6L, false), new FunctionEntry("ib", (byte)1, -27273042329611L, 0L, -27273042329610L + -6L, false), new FunctionEntry("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), new FunctionEntry("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new FunctionEntry("cd4", (byte)0, -27273042329601L, 1L, 4L, true) }, new OperatorEntry[] { new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329610L + -9L), new OperatorEntry(-27273042329610L + 2L, -27273042329610L + 3L, -27273042329610L + -10L), new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329610L + -11L), new OperatorEntry(-27273042329610L, -27273042329610L + 3L, 0L) }, new EncryptionRecord[] { new EncryptionRecord(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329610L + -3L, -27273042329609L) }, new PathData[] { new PathData(new byte[] { 1, 3, 2, 3, 2, 3, 2, 3, 0 }, new long[] { -27273042329608L, -27273042329610L + -3L, -27273042329610L + -3L, -27273042329610L + -3L, -27273042329610L + -11L, -2700000L * 2L, -27273042329614L, -27273042329609L, -27273042329610L + -3L, -27273042329610L + -3L, -27273042329620L, -1350000L * 4L, -27273042329610L, -27273042329615L, -27273042329610L + -3L, -27273042329610L + -3L, -27273042329610L + -9L, -900000L * 6L, -27273042329610L + -3L, -27273042329611L, -27273042329610L + -3L, -27273042329610L + -3L, 0L, -675000L * 8L }, 0L, 0L, (byte)1, true, true) }, new ResultInfo(-27273042329616L, -27273042329616L), new ResultInfo(-27273042329617L, -27273042329618L));
    }
}
