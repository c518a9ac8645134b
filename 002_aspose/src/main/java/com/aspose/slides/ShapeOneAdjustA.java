/*
 * Builds a ShapeDefinition with one adjust value, "adj" defaulting to 25000, plus eleven guides,
 * six connection sites, one path stop and four paths, all in new arrays on each call. Guide "a" is
 * the only guide with byte code 11 and the only guide using the constant 27273042316901L. The path
 * stop carries that same constant, next to the same 0 and 100000 that guide "a" takes.
 */
package com.aspose.slides;

/**
 * Only guides 3cd4, cd2 and cd4 carry the true flag.
 */
class ShapeOneAdjustA
{
	public static ShapeDefinition createDefinition()
	{
		// Each path's value array holds two entries per command byte 1 or 2 and none per 0. The
		// last path, with bytes 1,2,2,2,2,2,0,1,2,2,1,2, has three 1s and eight 2s, so it takes 22
		// values. Each of the first three paths has five command bytes and eight values, and they
		// differ in the byte passed before the two flags: 1, 5 and 3. The last path passes 0 with
		// the flags true and false. The CoefficientBlocks use the pairs that open and close that
		// last path.
		return new ShapeDefinition(new ShapeAdjustValue[]
        {
            new ShapeAdjustValue("adj", 25000L)
        }, new ShapeGuide[]
        {
            new ShapeGuide("a", (byte)11, 0L, 27273042316901L, 100000L, false),
            new ShapeGuide("y1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
            new ShapeGuide("y4", (byte)1, -27273042329611L, 0L, -27273042329613L, false),
            new ShapeGuide("y2", (byte)0, -27273042329614L, 1L, 2L, false),
            new ShapeGuide("y3", (byte)2, -27273042329613L, -27273042329611L, 2L, false),
            new ShapeGuide("x4", (byte)1, -27273042329610L, 0L, -27273042329613L, false),
            new ShapeGuide("x2", (byte)0, -27273042329617L, 1L, 2L, false),
            new ShapeGuide("x3", (byte)2, -27273042329613L, -27273042329610L, 2L, false),
            new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
            new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
            new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
        }, new ShapeConnectionSite[]
        {
            new ShapeConnectionSite(-27273042329619L, -27273042329609L, -27273042329620L),
            new ShapeConnectionSite(-27273042329618L, -27273042329613L, -27273042329620L),
            new ShapeConnectionSite(-27273042329608L, -27273042329616L, -27273042329621L),
            new ShapeConnectionSite(-27273042329618L, -27273042329611L, -27273042329622L),
            new ShapeConnectionSite(-27273042329617L, -27273042329616L, 0L),
            new ShapeConnectionSite(-27273042329610L, -27273042329615L, 0L)
        }, new ShapePathStop[]
        {
            new ShapePathStop(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329608L, -27273042329613L)
        }, new ShapePath[]
        {
            new ShapePath(new byte[]
            {
                1, 2, 2, 2, 0
            }, new long[]
            {
                -27273042329608L, -27273042329613L, -27273042329617L, -27273042329613L, -27273042329617L, -27273042329611L, 
                -27273042329608L, -27273042329611L
            }, 0, 0, (byte)1,
						false, false),
            new ShapePath(new byte[]
            {
                1, 2, 2, 2, 0
            }, new long[]
            {
                -27273042329617L, -27273042329613L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329614L, 
                -27273042329617L, -27273042329611L
            }, 0, 0, (byte)5,
						false, false),
            new ShapePath(new byte[]
            {
                1, 2, 2, 2, 0
            }, new long[]
            {
                -27273042329608L, -27273042329613L, -27273042329613L, -27273042329609L, -27273042329610L, -27273042329609L, 
                -27273042329617L, -27273042329613L
            }, 0, 0, (byte)3,
						false, false),
            new ShapePath(new byte[]
            {
                1, 2, 2, 2, 2, 2, 0, 1, 2, 2, 
                1, 2
            }, new long[]
            {
                -27273042329608L, -27273042329613L, -27273042329613L, -27273042329609L, -27273042329610L, -27273042329609L, 
                -27273042329610L, -27273042329614L, -27273042329617L, -27273042329611L, -27273042329608L, -27273042329611L, 
                -27273042329608L, -27273042329613L, -27273042329617L, -27273042329613L, -27273042329610L, -27273042329609L, 
                -27273042329617L, -27273042329613L, -27273042329617L, -27273042329611L
            }, 0, 0, (byte)0,
						true, false)
        }
		, new CoefficientBlock(-27273042329608L, -27273042329613L), new CoefficientBlock(-27273042329617L, -27273042329611L));
	}
}
