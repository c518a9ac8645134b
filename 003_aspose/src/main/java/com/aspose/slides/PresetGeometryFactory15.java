/*
 * Builds a new FunctionTable from literal data on each call: one argument named adj with default
 * 50000, eight named FunctionEntry rows, six OperatorEntry rows, one EncryptionRecord, one
 * PathData and two ResultInfo values. The large negative long values are passed to the
 * constructors as they stand, and no computation takes place here. The argument list gives the
 * table's parts in a fixed order, so the count and position of each array must match what
 * FunctionTable expects.
 */
package com.aspose.slides;

class PresetGeometryFactory15 {

    /**
     * The entries wd2, 3cd4, cd2 and cd4 hold small ratios in their last two numbers (1/2, 3/4,
     * 1/2, 1/4) and set the final flag to true, while the first four entries set it to false.
     */
    public static com.aspose.slides.FunctionTable createDefinition() {
        return new com.aspose.slides.FunctionTable(new com.aspose.slides.ArgumentInfo[]{
            new com.aspose.slides.ArgumentInfo("adj", 50000L)},
                                                   new com.aspose.slides.FunctionEntry[]{
            new com.aspose.slides.FunctionEntry("a", (byte) 11, 0L, 27273042316901L, 100000L, false),
            new com.aspose.slides.FunctionEntry("x1", (byte) 0, -27273042329602L, -27273042329612L, 200000L, false),
            new com.aspose.slides.FunctionEntry("x2", (byte) 0, -27273042329602L, -27273042329612L, 100000L, false),
            new com.aspose.slides.FunctionEntry("x3", (byte) 1, -27273042329613L, -27273042329616L, 0L, false),
            new com.aspose.slides.FunctionEntry("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
            new com.aspose.slides.FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
            new com.aspose.slides.FunctionEntry("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
            new com.aspose.slides.FunctionEntry("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)},
                                                   new com.aspose.slides.OperatorEntry[]{
            new com.aspose.slides.OperatorEntry(-27273042329614L, -27273042329609L, -27273042329617L),
            new com.aspose.slides.OperatorEntry(-27273042329613L, -27273042329607L, -27273042329618L),
            new com.aspose.slides.OperatorEntry(-27273042329608L, -27273042329611L, -27273042329619L),
            new com.aspose.slides.OperatorEntry(-27273042329614L, -27273042329611L, -27273042329619L),
            new com.aspose.slides.OperatorEntry(-27273042329610L, -27273042329611L, -27273042329619L),
            new com.aspose.slides.OperatorEntry(-27273042329615L, -27273042329607L, 0L)},
                                                   new com.aspose.slides.EncryptionRecord[]{
            new com.aspose.slides.EncryptionRecord(false, 27273042316901L, 0L, 100000L, Long.MAX_VALUE,
                                                   Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329609L)},
                                                   new com.aspose.slides.PathData[]{
            new com.aspose.slides.PathData(new byte[]{1, 2, 2, 0},
                                           new long[]{-27273042329608L, -27273042329611L, -27273042329614L,
                                                      -27273042329609L, -27273042329610L, -27273042329611L}, 0L, 0L, (byte) 1, true, true)},
                                                   new com.aspose.slides.ResultInfo(-27273042329613L, -27273042329607L),
                                                   new com.aspose.slides.ResultInfo(-27273042329615L, -27273042329611L));
    }
}
