/*
 * Supplies one fixed FunctionTable description made of literal values. It has four named
 * adjustment arguments with defaults, twenty-two named function entries, four operator entries,
 * four EncryptionRecord entries, one path and two ResultInfo points.
 */
package com.aspose.slides;

/**
 * Has no fields or instance members, and create is its only entry point.
 */
class PresetGeometryVariantA
{
    /**
     * Each call allocates a new FunctionTable and new arrays, and no result is cached between
     * calls.
     */
    public static FunctionTable create()
    {
        // Arguments adj1 to adj3 default to 25000 and adj4 defaults to 64977. The function entries
        // use byte codes 0, 1, 2 and 11, and only 3cd4, cd2 and cd4 set the final flag to true.
        // Each EncryptionRecord fills one of its two three-value groups and sets the other group
        // to Long.MAX_VALUE. The path's command bytes are 1, then ten 2s, then a closing 0. Its
        // array holds 22 values, which is two for each of the 11 non-zero bytes.
        return new FunctionTable(
		    new ArgumentInfo[] {
    			    new ArgumentInfo(
					    "adj1",
					    25000L),
			    new ArgumentInfo(
					    "adj2",
					    25000L),
			    new ArgumentInfo(
					    "adj3",
					    25000L),
			    new ArgumentInfo(
					    "adj4",
					    64977L) },
		new FunctionEntry[] {
			    new FunctionEntry("maxAdj2",(byte)0,50000L,-27273042329602L,-27273042329604L,false),
			    new FunctionEntry("a2",(byte)11,0L,27273042316902L,-27273042329612L,false),
			    new FunctionEntry("maxAdj1",(byte)0,-27273042329613L,2L,1L,false),
			    new FunctionEntry("a1",(byte)11,0L,27273042316901L,-27273042329614L,false),
			    new FunctionEntry("maxAdj3",(byte)0,100000L,-27273042329603L,-27273042329604L,false),
			    new FunctionEntry("a3",(byte)11,0L,27273042316903L,-27273042329616L,false),
			    new FunctionEntry("q2",(byte)0,-27273042329617L,-27273042329604L,-27273042329603L,false),
			    new FunctionEntry("maxAdj4",(byte)1,100000L,0L,-27273042329618L,false),
			    new FunctionEntry("a4",(byte)11,0L,27273042316904L,-27273042329619L,false),
			    new FunctionEntry("dx1",(byte)0,-27273042329604L,-27273042329613L,100000L,false),
			    new FunctionEntry("dx2",(byte)0,-27273042329604L,-27273042329615L,200000L,false),
			    new FunctionEntry("x1",(byte)1,-27273042329606L,0L,-27273042329621L,false),
			    new FunctionEntry("x2",(byte)1,-27273042329606L,0L,-27273042329622L,false),
			    new FunctionEntry("x3",(byte)1,-27273042329606L,-27273042329622L,0L,false),
			    new FunctionEntry("x4",(byte)1,-27273042329606L,-27273042329621L,0L,false),
			    new FunctionEntry("y1",(byte)0,-27273042329604L,-27273042329617L,100000L,false),
			    new FunctionEntry("dy2",(byte)0,-27273042329603L,-27273042329620L,100000L,false),
			    new FunctionEntry("y2",(byte)1,-27273042329611L,0L,-27273042329628L,false),
			    new FunctionEntry("y3",(byte)2,-27273042329629L,-27273042329611L,2L,false),
			    new FunctionEntry("3cd4",(byte)0,-27273042329601L,3L,4L,true),
			    new FunctionEntry("cd2",(byte)0,-27273042329601L,1L,2L,true),
			    new FunctionEntry("cd4",(byte)0,-27273042329601L,1L,4L,true) },
		new OperatorEntry[] {
			    new OperatorEntry(-27273042329606L,-27273042329609L,-27273042329631L),
			    new OperatorEntry(-27273042329608L,-27273042329630L,-27273042329632L),
			    new OperatorEntry(-27273042329606L,-27273042329611L,-27273042329633L),
			    new OperatorEntry(-27273042329610L,-27273042329630L,0L) },
		new EncryptionRecord[] {
			    new EncryptionRecord(false,27273042316901L,0L,-27273042329614L,Long.MAX_VALUE,Long.MAX_VALUE,Long.MAX_VALUE,-27273042329624L,-27273042329627L),
			    new EncryptionRecord(false,27273042316902L,0L,-27273042329612L,Long.MAX_VALUE,Long.MAX_VALUE,Long.MAX_VALUE,-27273042329623L,-27273042329609L),
			    new EncryptionRecord(false,Long.MAX_VALUE,Long.MAX_VALUE,Long.MAX_VALUE,27273042316903L,0L,-27273042329616L,-27273042329610L,-27273042329627L),
			    new EncryptionRecord(false,Long.MAX_VALUE,Long.MAX_VALUE,Long.MAX_VALUE,27273042316904L,0L,-27273042329619L,-27273042329608L,-27273042329629L) },
		new PathData[] {
			    new PathData(
						    new byte[] {
					    1,
						    2,
						    2,
						    2,
						    2,
						    2,
						    2,
						    2,
						    2,
						    2,
						    2,
						    0 },
			new long[] {
					    -27273042329608L,
					    -27273042329629L,
					    -27273042329624L,
					    -27273042329629L,
					    -27273042329624L,
					    -27273042329627L,
					    -27273042329623L,
					    -27273042329627L,
					    -27273042329606L,
					    -27273042329609L,
					    -27273042329626L,
					    -27273042329627L,
					    -27273042329625L,
					    -27273042329627L,
					    -27273042329625L,
					    -27273042329629L,
					    -27273042329610L,
					    -27273042329629L,
					    -27273042329610L,
					    -27273042329611L,
					    -27273042329608L,
					    -27273042329611L },
			    0L,
			    0L,
			    (byte)1,
			    true,
			    true) },
		new ResultInfo(
				    -27273042329608L,
				    -27273042329629L),
		new ResultInfo(
				    -27273042329610L,
				    -27273042329611L));
    }

}
