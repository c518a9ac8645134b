/*
 * Builds a ShapeDefinition with one adjust value, "adj1" defaulting to 50000, plus five guides, no
 * connection sites, one path stop and one path, all in new arrays on each call. The path stop and
 * guide x2 both use the constant 27273042316901L. Only hd4 carries the true flag.
 */
package com.aspose.slides;

class ShapeOneAdjustB
{
	public static ShapeDefinition createDefinition()
	{
		// The path's bytes 1,5,5 match its 14 values as 2 + 6 + 6, and the CoefficientBlocks
		// repeat its first and last pairs.
		return new ShapeDefinition(new ShapeAdjustValue[]
        {
            new ShapeAdjustValue("adj1", 50000L)
        }, new ShapeGuide[]
        {
            new ShapeGuide("x2", (byte)0, -27273042329602L, 27273042316901L, 100000L, false),
            new ShapeGuide("x1", (byte)2, -27273042329608L, -27273042329612L, 2L, false),
            new ShapeGuide("x3", (byte)2, -27273042329610L, -27273042329612L, 2L, false),
            new ShapeGuide("y3", (byte)0, -27273042329603L, 3L, 4L, false),
            new ShapeGuide("hd4", (byte)0, -27273042329603L, 1L, 4L, true)
        }, null, new ShapePathStop[]
        {
            new ShapePathStop(false, 27273042316901L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329612L, -27273042329607L)
        }, new ShapePath[]
        {
            new ShapePath(new byte[]
            {
                1, 5, 5
            }, new long[]
            {
                -27273042329608L, -27273042329609L, -27273042329613L, -27273042329609L, -27273042329612L, -27273042329616L, 
                -27273042329612L, -27273042329607L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329611L, 
                -27273042329610L, -27273042329611L
            }, 0, 0, (byte)0,
						true, true)
        }
		, new CoefficientBlock(-27273042329608L, -27273042329609L), new CoefficientBlock(-27273042329610L, -27273042329611L));
	}
}
