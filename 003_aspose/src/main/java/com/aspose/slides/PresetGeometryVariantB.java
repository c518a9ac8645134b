/*
 * Supplies one fixed FunctionTable description made of literal values. It has two named adjustment
 * arguments, fourteen named function entries, four operator entries, two EncryptionRecord entries,
 * one path and two ResultInfo points.
 */
package com.aspose.slides;

/**
 * Has no fields or instance members, and create is its only entry point.
 */
class PresetGeometryVariantB
{
    /**
     * Each call allocates a new FunctionTable and new arrays, and no result is cached between
     * calls.
     */
    public static FunctionTable create()
    {
        // Both adj1 and adj2 default to 50000. Function entries use byte codes 0, 1 and 11, and
        // only the last four, wd2, 3cd4, cd2 and cd4, set the final flag to true. The first
        // EncryptionRecord fills its first three-value group and the second fills its second, with
        // Long.MAX_VALUE in the other group. The path's command bytes are 1, then six 2s, then 0,
        // and its array holds 14 values, two for each of the 7 non-zero bytes.
        return new FunctionTable(
			        new ArgumentInfo[] {
				        new ArgumentInfo("adj1",50000L),
    			        new ArgumentInfo("adj2",50000L)  },
			        new FunctionEntry[] {
    			        new FunctionEntry("maxAdj2",(byte)0,100000L,-27273042329603L,-27273042329604L,false),
    			        new FunctionEntry("a1",(byte)11,0L,27273042316901L,100000L,false),
    			        new FunctionEntry("a2",(byte)11,0L,27273042316902L,-27273042329612L,false),
    			        new FunctionEntry("dy2",(byte)0,-27273042329604L,-27273042329614L,100000L,false),
    			        new FunctionEntry("y2",(byte)1,-27273042329609L,-27273042329615L,0L,false),
    			        new FunctionEntry("dx1",(byte)0,-27273042329602L,-27273042329613L,200000L,false),
    			        new FunctionEntry("x1",(byte)1,-27273042329606L,0L,-27273042329617L,false),
				        new FunctionEntry("x2",(byte)1,-27273042329606L,-27273042329617L,0L,false),
    			        new FunctionEntry("dy1",(byte)0,-27273042329618L,-27273042329615L,-27273042329622L,false),
    			        new FunctionEntry("y1",(byte)1,-27273042329616L,0L,-27273042329620L,false),
    			        new FunctionEntry("wd2",(byte)0,-27273042329602L,1L,2L,true),
    			        new FunctionEntry("3cd4",(byte)0,-27273042329601L,3L,4L,true),
    			        new FunctionEntry("cd2",(byte)0,-27273042329601L,1L,2L,true),
    			        new FunctionEntry("cd4",(byte)0,-27273042329601L,1L,4L,true) },
			        new OperatorEntry[] {
				        new OperatorEntry(-27273042329606L,-27273042329609L,-27273042329623L),
    			        new OperatorEntry(-27273042329608L,-27273042329616L,-27273042329624L),
    			        new OperatorEntry(-27273042329606L,-27273042329611L,-27273042329625L),
				        new OperatorEntry(-27273042329610L,-27273042329616L,0L)   },
			        new EncryptionRecord[] {
    			        new EncryptionRecord(false,27273042316901L,0L,100000L,Long.MAX_VALUE,Long.MAX_VALUE,Long.MAX_VALUE,-27273042329618L,-27273042329611L),
				        new EncryptionRecord(false,Long.MAX_VALUE,Long.MAX_VALUE,Long.MAX_VALUE,27273042316902L,0L,-27273042329612L,-27273042329608L,-27273042329616L) },
			        new PathData[] {
				        new PathData(
                                        new byte[] { 1, 2, 2, 2, 2, 2, 2, 0 },
					        new long[] {
						        -27273042329608L,
						        -27273042329616L,
						        -27273042329606L,
						        -27273042329609L,
						        -27273042329610L,
						        -27273042329616L,
						        -27273042329619L,
						        -27273042329616L,
						        -27273042329619L,
						        -27273042329611L,
						        -27273042329618L,
						        -27273042329611L,
						        -27273042329618L,
						        -27273042329616L },
			        0L,
			        0L,
			        (byte)1,
				        true,
				        true) },
			        new ResultInfo(
				        -27273042329618L,
				        -27273042329621L),
			        new ResultInfo(
				        -27273042329619L,
				        -27273042329611L));
    }

}
