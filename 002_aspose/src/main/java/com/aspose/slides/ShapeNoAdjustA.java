/*
 * Builds a ShapeDefinition with no adjust values, two guides named wd2 and hd2, no connection
 * sites or path stops, and one path. Every call creates a new instance.
 */
package com.aspose.slides;

class ShapeNoAdjustA
{
	public static ShapeDefinition createDefinition()
	{
		// The two CoefficientBlocks repeat the first and last value pairs of the path.
		return new ShapeDefinition(new ShapeAdjustValue[0], new ShapeGuide[]
		        {
		            new ShapeGuide("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
		            new ShapeGuide("hd2", (byte)0, -27273042329603L, 1L, 2L, true)
		        }, null, null, new ShapePath[]
        {
            new ShapePath(new byte[]
            {
                1, 5
            }, new long[]
            {
                -27273042329608L, -27273042329609L, 
                -27273042329612L, -27273042329609L, -27273042329610L, -27273042329613L, 
                -27273042329610L, -27273042329611L
            }, 0, 0, (byte)0, 
						true, true)
        }, new CoefficientBlock(-27273042329608L, -27273042329609L), new CoefficientBlock(-27273042329610L, -27273042329611L));
	}
}
