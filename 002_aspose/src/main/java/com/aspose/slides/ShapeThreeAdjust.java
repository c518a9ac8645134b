/*
 * Builds a ShapeDefinition with three adjust values, adj1 to adj3 each defaulting to 50000, plus
 * fourteen guides, no connection sites, three path stops and one path. Every call builds new
 * arrays. Guides x3, y4 and x6 take the constants 27273042316901L, 27273042316902L and
 * 27273042316903L. The three path stops carry those same constants in that order.
 */
package com.aspose.slides;

class ShapeThreeAdjust
{
	/**
	 * No guide here carries the true flag.
	 */
	public static ShapeDefinition createDefinition()
	{
		// The first and third stops fill their first group of three values and leave the second
		// group at Long.MAX_VALUE, and the second stop does the reverse. The path's bytes
		// 1,5,5,5,5 match its 26 values as 2 + 4 × 6. The CoefficientBlocks repeat the path's
		// first and last pairs.
		return new ShapeDefinition(new ShapeAdjustValue[]
        {
            new ShapeAdjustValue("adj1", 50000L),
            new ShapeAdjustValue("adj2", 50000L),
            new ShapeAdjustValue("adj3", 50000L)
        }, new ShapeGuide[]
        {
            new ShapeGuide("x3", (byte)0, -27273042329602L, 27273042316901L, 100000L, false),
            new ShapeGuide("x6", (byte)0, -27273042329602L, 27273042316903L, 100000L, false),
            new ShapeGuide("x1", (byte)2, -27273042329612L, -27273042329613L, 2L, false),
            new ShapeGuide("x2", (byte)2, -27273042329608L, -27273042329612L, 2L, false),
            new ShapeGuide("x4", (byte)2, -27273042329612L, -27273042329614L, 2L, false),
            new ShapeGuide("x5", (byte)2, -27273042329613L, -27273042329614L, 2L, false),
            new ShapeGuide("x7", (byte)2, -27273042329613L, -27273042329610L, 2L, false),
            new ShapeGuide("y4", (byte)0, -27273042329603L, 27273042316902L, 100000L, false),
            new ShapeGuide("y1", (byte)2, -27273042329609L, -27273042329619L, 2L, false),
            new ShapeGuide("y2", (byte)2, -27273042329609L, -27273042329620L, 2L, false),
            new ShapeGuide("y3", (byte)2, -27273042329620L, -27273042329619L, 2L, false),
            new ShapeGuide("y5", (byte)2, -27273042329611L, -27273042329619L, 2L, false),
            new ShapeGuide("y6", (byte)2, -27273042329623L, -27273042329619L, 2L, false),
            new ShapeGuide("y7", (byte)2, -27273042329623L, -27273042329611L, 2L, false)
        }, null, new ShapePathStop[]
        {
            new ShapePathStop(false, 27273042316901L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329612L, -27273042329620L), 
            new ShapePathStop(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, -2147483647L, 2147483647L, -27273042329614L, -27273042329619L), 
            new ShapePathStop(false, 27273042316903L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329623L)
        }, new ShapePath[]
        {
            new ShapePath(new byte[]
            {
                1, 5, 5, 5, 5
            }, new long[]
            {
                -27273042329608L, -27273042329609L, -27273042329615L, -27273042329609L, -27273042329612L, -27273042329621L, 
                -27273042329612L, -27273042329620L, -27273042329612L, -27273042329622L, -27273042329616L, -27273042329619L, 
                -27273042329614L, -27273042329619L, -27273042329617L, -27273042329619L, -27273042329613L, -27273042329624L, 
                -27273042329613L, -27273042329623L, -27273042329613L, -27273042329625L, -27273042329618L, -27273042329611L, 
                -27273042329610L, -27273042329611L
            }, 0, 0, (byte)0,
						true, true)
        }
		, new CoefficientBlock(-27273042329608L, -27273042329609L), new CoefficientBlock(-27273042329610L, -27273042329611L));
	}
}
