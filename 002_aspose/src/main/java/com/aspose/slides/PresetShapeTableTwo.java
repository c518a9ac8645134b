/*
 * Builds another preset shape definition from literal tables and returns a new ShapeDefinition on
 * each call. It holds two adjust values, "hf" at 102572 and "vf" at 105210. It also has
 * twenty-four named guides, seven connection sites, no stop coordinates, one path and two text
 * rectangles. These go to the constructor by position, in the order the section comments show, so
 * the sections must keep their place.
 */
package com.aspose.slides;

class PresetShapeTableTwo
{
	public static ShapeDefinition create()
	{
		// Every guide here uses byte code 0 or 1. Guides dx1 through dy3 pass fixed second
		// operands of 97493, 78183, 43388, 62349, 22252 and 90097, each with 100000 as the third
		// operand. The last five guides set their flag to true. The path has eight command bytes
		// (a 1, six 2s and a closing 0) and fourteen long values. The first two connection sites
		// pass a literal 0 as their third argument. The first text rectangle reuses the third and
		// fourth path values.
		return new ShapeDefinition(
				// Adjust Values
				new ShapeAdjustValue[] {
						new ShapeAdjustValue( "hf" ,102572L ),
						new ShapeAdjustValue( "vf" ,105210L ),
				}
				,
				// Guide List
				new ShapeGuide[] {
						new ShapeGuide( "swd2" ,(byte) 0,-27273042329631L,27273042316901L,100000L, false ),
						new ShapeGuide( "shd2" ,(byte) 0,-27273042329632L,27273042316902L,100000L, false ),
						new ShapeGuide( "svc" ,(byte) 0,-27273042329607L,27273042316902L,100000L, false ),
						new ShapeGuide( "dx1" ,(byte) 0,-27273042329612L,97493L,100000L, false ),
						new ShapeGuide( "dx2" ,(byte) 0,-27273042329612L,78183L,100000L, false ),
						new ShapeGuide( "dx3" ,(byte) 0,-27273042329612L,43388L,100000L, false ),
						new ShapeGuide( "dy1" ,(byte) 0,-27273042329613L,62349L,100000L, false ),
						new ShapeGuide( "dy2" ,(byte) 0,-27273042329613L,22252L,100000L, false ),
						new ShapeGuide( "dy3" ,(byte) 0,-27273042329613L,90097L,100000L, false ),
						new ShapeGuide( "x1" ,(byte) 1,-27273042329606L,0L,-27273042329615L, false ),
						new ShapeGuide( "x2" ,(byte) 1,-27273042329606L,0L,-27273042329616L, false ),
						new ShapeGuide( "x3" ,(byte) 1,-27273042329606L,0L,-27273042329617L, false ),
						new ShapeGuide( "x4" ,(byte) 1,-27273042329606L,-27273042329617L,0L, false ),
						new ShapeGuide( "x5" ,(byte) 1,-27273042329606L,-27273042329616L,0L, false ),
						new ShapeGuide( "x6" ,(byte) 1,-27273042329606L,-27273042329615L,0L, false ),
						new ShapeGuide( "y1" ,(byte) 1,-27273042329614L,0L,-27273042329618L, false ),
						new ShapeGuide( "y2" ,(byte) 1,-27273042329614L,-27273042329619L,0L, false ),
						new ShapeGuide( "y3" ,(byte) 1,-27273042329614L,-27273042329620L,0L, false ),
						new ShapeGuide( "ib" ,(byte) 1,-27273042329611L,0L,-27273042329627L, false ),
						new ShapeGuide( "wd2" ,(byte) 0,-27273042329602L,1L,2L, true ),
						new ShapeGuide( "hd2" ,(byte) 0,-27273042329603L,1L,2L, true ),
						new ShapeGuide( "cd4" ,(byte) 0,-27273042329601L,1L,4L, true ),
						new ShapeGuide( "cd2" ,(byte) 0,-27273042329601L,1L,2L, true ),
						new ShapeGuide( "3cd4" ,(byte) 0,-27273042329601L,3L,4L, true ),
				}
				,
				// Connection Sites
				new ShapeConnectionSite[] {
					new ShapeConnectionSite(-27273042329625L,-27273042329627L,0) ,new ShapeConnectionSite(-27273042329626L,-27273042329628L,0) ,
					new ShapeConnectionSite(-27273042329624L,-27273042329629L,-27273042329633L) ,new ShapeConnectionSite(-27273042329623L,-27273042329629L,-27273042329633L) ,
					new ShapeConnectionSite(-27273042329621L,-27273042329628L,-27273042329634L) ,new ShapeConnectionSite(-27273042329622L,-27273042329627L,-27273042329634L) ,
					new ShapeConnectionSite(-27273042329606L,-27273042329609L,-27273042329635L)  
				}
				,
				// Stop Coordinates
				null
				,
				// Path List
				new ShapePath[] {
					new ShapePath(
						new byte[] {1,2,2,2,2,2,2,0}, 
						new long[] { -27273042329621L,-27273042329628L,-27273042329622L,-27273042329627L,-27273042329606L,
							-27273042329609L,-27273042329625L,-27273042329627L,-27273042329626L,-27273042329628L,
							-27273042329624L,-27273042329629L,-27273042329623L,-27273042329629L 
					}, 
						0, 0, (byte) 1, true, true
					)
				}
				,
				// Text Rectangle
				new CoefficientBlock( -27273042329622L, -27273042329627L )
				,
				// Text Rectangle 2
				new CoefficientBlock(-27273042329625L, -27273042329630L)
		);
	}
}
