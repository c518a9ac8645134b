/*
 * Builds the same kind of shape definition as DefaultLineStyleSetOne, with the same guides, but
 * pairs the four coordinate values crosswise. The first site and the path's first pair take the
 * first and fourth value, and the second site and pair take the third and second.
 */
package com.aspose.slides;

class DefaultLineStyleSetTwo
{
	public static ShapeDefinition createDefaults()
	{
		return new ShapeDefinition(new ShapeAdjustValue[] { }, new ShapeGuide[] 
		{
			new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
			new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
		}, new ShapeConnectionSite[] 
									{
			new ShapeConnectionSite(-27273042329608L, -27273042329611L, -27273042329612L),
			new ShapeConnectionSite(-27273042329610L, -27273042329609L, -27273042329613L),
										}, null, new GeometryPathCommands[] 
												{
			new GeometryPathCommands(new byte[] 
			{ 
				(byte)1, (byte)2
			}, new long[] 
			{
				-27273042329608L, -27273042329611L, -27273042329610L, -27273042329609L
			}, 0L, 0L, (byte)1, true, true),
												}, null, null);
	}
}
