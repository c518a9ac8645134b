/*
 * Builds a preset shape definition from literal tables and returns a new ShapeDefinition on each
 * call. It declares two adjust values, "adj" at 25000 and "vf" at 115470. It also has twenty-four
 * named guides, six connection sites, one stop coordinate entry, one path and two text rectangles.
 * The parts go to the constructor by position, in the order the section comments give, so an entry
 * moved between sections changes its meaning.
 */
package com.aspose.slides;

class PresetShapeTableThree
{
	public static ShapeDefinition create()
	{
		// The guide byte codes here are 0, 1, 2, 3, 11 and 13, a wider set than the 0 and 1 in
		// PresetShapeTableOne, and the last four guides set their flag to true. Unlike the other
		// two tables, this one passes a stop coordinate array instead of null. Its single
		// ShapePathStop puts Long.MAX_VALUE in three of its nine positions. The positive constant
		// 27273042316901 is both an operand of guide "a" and the second stop argument. The path
		// has seven command bytes and twelve long values. The first connection site passes a
		// literal 0 as its third argument.
		return new ShapeDefinition(
				// Adjust Values
				new ShapeAdjustValue[] {
						new ShapeAdjustValue( "adj" ,25000L ),
						new ShapeAdjustValue( "vf" ,115470L ),
				}
				,
				// Guide List
				new ShapeGuide[] {
						new ShapeGuide( "maxAdj" ,(byte) 0,50000L,-27273042329602L,-27273042329604L, false ),
						new ShapeGuide( "a" ,(byte) 11,0L,27273042316901L,-27273042329612L, false ),
						new ShapeGuide( "shd2" ,(byte) 0,-27273042329632L,27273042316902L,100000L, false ),
						new ShapeGuide( "x1" ,(byte) 0,-27273042329604L,-27273042329613L,100000L, false ),
						new ShapeGuide( "x2" ,(byte) 1,-27273042329610L,0L,-27273042329615L, false ),
						new ShapeGuide( "dy1" ,(byte) 13,-27273042329614L,3600000L,0L, false ),
						new ShapeGuide( "y1" ,(byte) 1,-27273042329607L,0L,-27273042329617L, false ),
						new ShapeGuide( "y2" ,(byte) 1,-27273042329607L,-27273042329617L,0L, false ),
						new ShapeGuide( "q1" ,(byte) 0,-27273042329612L,-1L,2L, false ),
						new ShapeGuide( "q2" ,(byte) 1,-27273042329613L,-27273042329620L,0L, false ),
						new ShapeGuide( "q3" ,(byte) 3,-27273042329621L,4L,2L, false ),
						new ShapeGuide( "q4" ,(byte) 3,-27273042329621L,3L,2L, false ),
						new ShapeGuide( "q5" ,(byte) 3,-27273042329621L,-27273042329620L,0L, false ),
						new ShapeGuide( "q6" ,(byte) 2,-27273042329613L,-27273042329624L,-27273042329620L, false ),
						new ShapeGuide( "q7" ,(byte) 0,-27273042329625L,-27273042329623L,-1L, false ),
						new ShapeGuide( "q8" ,(byte) 1,-27273042329622L,-27273042329626L,0L, false ),
						new ShapeGuide( "il" ,(byte) 0,-27273042329602L,-27273042329627L,24L, false ),
						new ShapeGuide( "it" ,(byte) 0,-27273042329603L,-27273042329627L,24L, false ),
						new ShapeGuide( "ir" ,(byte) 1,-27273042329610L,0L,-27273042329628L, false ),
						new ShapeGuide( "ib" ,(byte) 1,-27273042329611L,0L,-27273042329629L, false ),
						new ShapeGuide( "hd2" ,(byte) 0,-27273042329603L,1L,2L, true ),
						new ShapeGuide( "cd4" ,(byte) 0,-27273042329601L,1L,4L, true ),
						new ShapeGuide( "cd2" ,(byte) 0,-27273042329601L,1L,2L, true ),
						new ShapeGuide( "3cd4" ,(byte) 0,-27273042329601L,3L,4L, true ),
				}
				,
				// Connection Sites
				new ShapeConnectionSite[] {
					new ShapeConnectionSite(-27273042329610L,-27273042329607L,0) ,new ShapeConnectionSite(-27273042329616L,-27273042329619L,-27273042329633L) ,
					new ShapeConnectionSite(-27273042329615L,-27273042329619L,-27273042329633L) ,new ShapeConnectionSite(-27273042329608L,-27273042329607L,-27273042329634L) ,
					new ShapeConnectionSite(-27273042329615L,-27273042329618L,-27273042329635L) ,new ShapeConnectionSite(-27273042329616L,-27273042329618L,-27273042329635L)  
				}
				,
				// Stop Coordinates
				new ShapePathStop[] {
					new ShapePathStop(
						false,
						27273042316901L,
						0,
						-27273042329612L,
						Long.MAX_VALUE,
						Long.MAX_VALUE,
						Long.MAX_VALUE,
						-27273042329615L,
						-27273042329609L
					)
				}
				,
				// Path List
				new ShapePath[] {
					new ShapePath(
						new byte[] {1,2,2,2,2,2,0}, 
						new long[] { -27273042329608L,-27273042329607L,-27273042329615L,-27273042329618L,-27273042329616L,
							-27273042329618L,-27273042329610L,-27273042329607L,-27273042329616L,-27273042329619L,
							-27273042329615L,-27273042329619L 
					}, 
						0, 0, (byte) 1, true, true
					)
				}
				,
				// Text Rectangle
				new CoefficientBlock( -27273042329628L, -27273042329629L )
				,
				// Text Rectangle 2
				new CoefficientBlock(-27273042329630L, -27273042329631L)
		);
	}
}
