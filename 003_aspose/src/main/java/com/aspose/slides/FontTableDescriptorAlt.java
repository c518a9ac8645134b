package com.aspose.slides;

/** Builds the fixed table with the cd4 and 3cd4 guides and a single path, with the operands swapped. */
class FontTableDescriptorAlt
{
    /**
     * Same as FontTableDescriptor except that the second operands of the two operator entries and
     * the path points are swapped.
     */
    public static FunctionTable create()
    {
        return new FunctionTable(new ArgumentInfo[0], new FunctionEntry[]{new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)}, new OperatorEntry[]{new OperatorEntry(-27273042329608L, -27273042329611L, -27273042329612L), new OperatorEntry(-27273042329610L, -27273042329609L, -27273042329613L)}, null, new PathData[]{new PathData(new byte[]{1, 2}, new long[]{-27273042329608L, -27273042329611L, -27273042329610L, -27273042329609L}, 0L, 0L, (byte) 1, true, true)}, null, (null));
    }
}
