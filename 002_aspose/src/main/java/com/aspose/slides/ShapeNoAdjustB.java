/*
 * Builds a ShapeDefinition with no adjust values, eight guides, four connection sites and four
 * paths, and creates new arrays on every call. Each guide is given as a name, a byte code, three
 * long operands and a flag. Only cd4, cd2 and 3cd4 carry true.
 */
package com.aspose.slides;

class ShapeNoAdjustB
{
	public static ShapeDefinition createDefinition()
	{
		// In each path, the value array holds two entries per command byte 1 or 2 and none per 0.
		// The first path's bytes 1,2,2,2,0,1,2,2,0 therefore take 2+6+0+2+4 = 14 values. The
		// second and third paths share their first pair and differ only in the order of their last
		// two pairs. The fourth path repeats the first path's opening eight values. The
		// CoefficientBlocks reuse the first and third pairs of that fourth path.
		return new ShapeDefinition(new ShapeAdjustValue[0], new ShapeGuide[]
        {
            new ShapeGuide("dx2", (byte)0, -27273042329604L, 3L, 8L, false),
            new ShapeGuide("g9", (byte)1, -27273042329607L, 0L, -27273042329612L, false),
            new ShapeGuide("g10", (byte)1, -27273042329607L, -27273042329612L, 0L, false),
            new ShapeGuide("g11", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
            new ShapeGuide("g12", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
            new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
            new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
        }, new ShapeConnectionSite[]
        {
            new ShapeConnectionSite(-27273042329610L, -27273042329607L, 0L), 
            new ShapeConnectionSite(-27273042329606L, -27273042329611L, -27273042329617L), 
            new ShapeConnectionSite(-27273042329608L, -27273042329607L, -27273042329618L), 
            new ShapeConnectionSite(-27273042329606L, -27273042329609L, -27273042329619L)
        }, null, new ShapePath[]
        {
            new ShapePath(new byte[]
            {
                1, 2, 2, 2, 0, 
                1, 2, 2, 0
            }, new long[]
            {
                -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, 
                -27273042329608L, -27273042329611L, -27273042329616L, -27273042329607L, -27273042329615L, -27273042329613L, 
                -27273042329615L, -27273042329614L
            }, 0, 0, (byte)1,
						false, false),
            new ShapePath(new byte[]
            {
                1, 2, 2, 0
            }, new long[]
            {
                -27273042329616L, -27273042329607L, -27273042329615L, -27273042329613L, -27273042329615L, -27273042329614L
            }, 0, 0, (byte)4,
						false, false),
            new ShapePath(new byte[]
            {
                1, 2, 2, 0
            }, new long[]
            {
                -27273042329616L, -27273042329607L, -27273042329615L, -27273042329614L, -27273042329615L, -27273042329613L
            }, 0, 0, (byte)0,
						true, false),
            new ShapePath(new byte[]
            {
                1, 2, 2, 2, 0
            }, new long[]
            {
                -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, 
                -27273042329608L, -27273042329611L
            }, 0, 0, (byte)0,
						true, true)
        }
		, new CoefficientBlock(-27273042329608L, -27273042329609L), new CoefficientBlock(-27273042329610L, -27273042329611L));
	}
}
