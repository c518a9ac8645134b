/*
 * Builds one fixed preset shape definition from literal tables and passes them, with two
 * coefficient blocks, to the ShapeDefinition constructor. The tables are eight default adjust
 * values, eleven guides, four connection sites, four path stops and three paths. Every call
 * allocates new arrays and a new definition.
 */
package com.aspose.slides;

class PresetGeometryDefinitionsA 
{
	public static ShapeDefinition createGeometry(){
		ShapeAdjustValue[] defaultAdjVal = new ShapeAdjustValue[]{
			new ShapeAdjustValue("adj1", 18750),
			new ShapeAdjustValue("adj2", -8333),
			new ShapeAdjustValue("adj3", 18750),
			new ShapeAdjustValue("adj4", -16667),
			new ShapeAdjustValue("adj5", 100000),
			new ShapeAdjustValue("adj6", -16667),
			new ShapeAdjustValue("adj7", 112963),
			new ShapeAdjustValue("adj8", -8333)
		};
		
		// The first eight guides alternate y and x for indices 1 to 4 and take large constants
		// with a false flag. The last three take small plain operands (1 and 4, 1 and 2, 3 and 4)
		// with a true flag.
		ShapeGuide[] guideLst = new ShapeGuide[]
		{
			new ShapeGuide("y1", (byte)0, -27273042329603L, 27273042316901L
				, 100000, false),
			new ShapeGuide("x1", (byte)0, -27273042329602L, 27273042316902L
				, 100000, false),

			new ShapeGuide("y2", (byte)0, -27273042329603L, 27273042316903L
				, 100000, false),
			new ShapeGuide("x2", (byte)0, -27273042329602L, 27273042316904L
				, 100000, false),

			new ShapeGuide("y3", (byte)0, -27273042329603L, 27273042316905L
				, 100000, false),
			new ShapeGuide("x3", (byte)0, -27273042329602L, 27273042316906L
				, 100000, false),

			new ShapeGuide("y4", (byte)0, -27273042329603L, 27273042316907L
				, 100000, false),
			new ShapeGuide("x4", (byte)0, -27273042329602L, 27273042316908L
				, 100000, false),

			new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L
				, 4L, true),
			new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L
				, 2L, true),
			new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L
				, 4L, true)

		};
		ShapeConnectionSite[] cxnlist = new ShapeConnectionSite[]{
			new ShapeConnectionSite(-27273042329610L, -27273042329607L, 0),
			new ShapeConnectionSite(-27273042329606L, -27273042329611L, -27273042329620L),
			new ShapeConnectionSite(-27273042329608L, -27273042329607L, -27273042329621L),
			new ShapeConnectionSite(-27273042329606L, -27273042329609L, -27273042329622L),
		};
		// Each stop gives -2147483647 and 2147483647 in its second and third and its fifth and
		// sixth values; the B definition uses Long.MAX_VALUE in three of these places.
		ShapePathStop[] pathStopLst = new ShapePathStop[]{
			new ShapePathStop(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
			new ShapePathStop(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L),
			new ShapePathStop(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L),
			new ShapePathStop(false, 27273042316908L, -2147483647L, 2147483647L, 27273042316907L, -2147483647L, 2147483647L, -27273042329619L, -27273042329618L),
		};
		// In each path here, the long array lists operands in command order: two for each command
		// 1 or 2, none for 0. So {1,2,2,2,0} takes 8 values and {1,2} takes 4.
		ShapePath[] pathLst = new ShapePath[]{
			new ShapePath(new byte[]{1,2,2,2,0}, new long[]{-27273042329608L, -27273042329609L,
				 -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
		 	-27273042329608L, -27273042329611L}, 0, 0, (byte)1, false, false),
				
			new ShapePath(new byte[]{1,2}, new long[]{-27273042329613L, -27273042329609L,
			 	-27273042329613L, -27273042329611L}, 0, 0, (byte)0, true, false),
				
			new ShapePath(new byte[]{1,2,2,2}, new long[]{-27273042329613L, -27273042329612L,
				-27273042329615L, -27273042329614L,
				-27273042329617L, -27273042329616L,
				-27273042329619L, -27273042329618L}, 0, 0, (byte)0, true, false)
		};

		// The two coefficient blocks reuse constants that also open the first path's operand list.
		return new ShapeDefinition(defaultAdjVal, guideLst, cxnlist,
			pathStopLst, pathLst, new CoefficientBlock(-27273042329608L, -27273042329609L),
			new CoefficientBlock(-27273042329610L, -27273042329611L));
	}
}
