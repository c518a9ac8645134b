/*
 * Builds a preset shape definition as a single ShapeDefinition from literal tables: no adjust
 * values, fourteen named guides, two connection sites, no stop coordinates, one path and two text
 * rectangles. Each call to create() builds a new object and new arrays. The constructor takes
 * these parts by position, in the order the section comments mark, so entries cannot move between
 * sections.
 */
package com.aspose.slides;

class PresetShapeTableOne
{
	/**
	 * A static factory with no parameters; every value comes from the literals below.
	 */
	public static ShapeDefinition create()
	{
		// Each guide takes a name, a byte code, three long operands and a boolean flag, and the
		// last four set that flag to true. The adjust list is passed as an empty array, but the
		// stop list is null. The path pairs a four-entry command byte array with fourteen long
		// values, then two zeros, a byte 1 and two true flags.
		return new ShapeDefinition( 
		        // Adjust Values
				new ShapeAdjustValue[] {
				}
				,
				// Guide List
				new ShapeGuide[] {
						new ShapeGuide( "dx1" ,(byte) 0,-27273042329602L,49L,48L, false ),
						new ShapeGuide( "dx2" ,(byte) 0,-27273042329602L,10L,48L, false ),
						new ShapeGuide( "x1" ,(byte) 1,-27273042329606L,0L,-27273042329612L, false ),
						new ShapeGuide( "x2" ,(byte) 1,-27273042329606L,0L,-27273042329613L, false ),
						new ShapeGuide( "x3" ,(byte) 1,-27273042329606L,-27273042329613L,0L, false ),
						new ShapeGuide( "x4" ,(byte) 1,-27273042329606L,-27273042329612L,0L, false ),
						new ShapeGuide( "y1" ,(byte) 1,-27273042329609L,0L,-27273042329622L, false ),
						new ShapeGuide( "il" ,(byte) 0,-27273042329602L,1L,6L, false ),
						new ShapeGuide( "ir" ,(byte) 0,-27273042329602L,5L,6L, false ),
						new ShapeGuide( "ib" ,(byte) 0,-27273042329603L,2L,3L, false ),
						new ShapeGuide( "hd3" ,(byte) 0,-27273042329603L,1L,3L, true ),
						new ShapeGuide( "hd4" ,(byte) 0,-27273042329603L,1L,4L, true ),
						new ShapeGuide( "3cd4" ,(byte) 0,-27273042329601L,3L,4L, true ),
						new ShapeGuide( "cd4" ,(byte) 0,-27273042329601L,1L,4L, true ),
				}
				,
				// Connection Sites
				new ShapeConnectionSite[] {
					new ShapeConnectionSite(-27273042329606L,-27273042329623L,-27273042329624L) ,new ShapeConnectionSite(-27273042329606L,-27273042329611L,-27273042329625L) 
				}
				,
				// Stop Coordinates
				null
				,
				// Path List
				new ShapePath[] {
					new ShapePath(
						new byte[] {1,5,5,0}, 
						new long[] { -27273042329606L,-27273042329623L,-27273042329616L,-27273042329618L,-27273042329617L,
								-27273042329623L,-27273042329606L,-27273042329611L,-27273042329614L,-27273042329623L,
								-27273042329615L,-27273042329618L,-27273042329606L,-27273042329623L 
					   }, 
						0, 0, (byte) 1, true, true
					)
				}
				,
				// Text Rectangle
				new CoefficientBlock( -27273042329619L, -27273042329623L )
				,
				// Text Rectangle 2
				new CoefficientBlock(-27273042329620L, -27273042329621L)
		);
	}
}
