/*
 * Builds a second fixed preset shape definition with one default adjust value named adj, nine
 * guides, five connection sites, one path stop and three paths, plus two coefficient blocks. As in
 * the A definition, every call allocates fresh arrays.
 */
package com.aspose.slides;

class PresetGeometryDefinitionsB 
{
	public static ShapeDefinition createGeometry(){
		ShapeAdjustValue[] defaultAdjVal = new ShapeAdjustValue[]{
			new ShapeAdjustValue("adj", 25000)
		};
		
		// The guides use second-argument bytes 0, 11 and 1. The last four take small plain
		// operands (3 and 4, 1 and 2, 1 and 4, 1 and 2) with a true flag.
		ShapeGuide[] guideLst = new ShapeGuide[]
		{
			new ShapeGuide("maxAdj", (byte)0, 50000, -27273042329603L
				, -27273042329604L, false),
			new ShapeGuide("a", (byte)11, 0, 27273042316901L
				, -27273042329612L, false),
			new ShapeGuide("y1", (byte)0, -27273042329604L, -27273042329613L
				, 200000, false),
			new ShapeGuide("y2", (byte)1, -27273042329614L, -27273042329614L
				, 0, false),
			new ShapeGuide("y3", (byte)1, -27273042329611L, 0, -27273042329614L, false),
			new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L
				, 4L, true),
			new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L
				, 2L, true),
			new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L
				, 4L, true),
			new ShapeGuide("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
		};
		ShapeConnectionSite[] cxnlist = new ShapeConnectionSite[]{
			new ShapeConnectionSite(-27273042329606L, -27273042329615L, -27273042329617L),
			new ShapeConnectionSite(-27273042329606L, -27273042329609L, -27273042329617L),
			new ShapeConnectionSite(-27273042329608L, -27273042329607L, -27273042329618L),
			new ShapeConnectionSite(-27273042329606L, -27273042329611L, -27273042329619L),
			new ShapeConnectionSite(-27273042329610L, -27273042329607L, 0),
		};
		// The single stop has Long.MAX_VALUE in the three values after the boolean, where each
		// stop in A has a constant and ±2147483647.
		ShapePathStop[] pathStopLst = new ShapePathStop[]{
			new ShapePathStop( false, Long.MAX_VALUE, Long.MAX_VALUE,Long.MAX_VALUE, 27273042316901L, 0, -27273042329612L,-27273042329606L,-27273042329615L),
		};
		// Operands follow the same per-command count as in A, plus four for each command 3:
		// {1,3,2,3,0} takes 2+4+2+4 = 12 values, {1,3,3,0} takes 10 and {1,3,3,2,3,2} takes 18.
		ShapePath[] pathLst = new ShapePath[]{
		new ShapePath(new byte[]{1,3,2,3,0}, new long[]{-27273042329608L, -27273042329614L,
			-27273042329620L, -27273042329614L, -27273042329618L, -10800000L,
			-27273042329610L, -27273042329616L, -27273042329620L, -27273042329614L,0,-27273042329618L}, 0, 0, (byte)1, false, false),
			
		new ShapePath(new byte[]{1,3,3,0}, new long[]{-27273042329608L, -27273042329614L,
		-27273042329620L, -27273042329614L, -27273042329618L, -27273042329618L,
		-27273042329620L, -27273042329614L, 0, -27273042329618L}, 0, 0, (byte)2, false, false),
			
		new ShapePath(new byte[]{1,3,3,2,3,2}, new long[]{-27273042329610L, -27273042329614L,
		-27273042329620L, -27273042329614L, 0, -27273042329618L,
		-27273042329620L, -27273042329614L, -27273042329618L, -27273042329618L, 
		-27273042329610L, -27273042329616L,-27273042329620L, -27273042329614L, 
		0, -27273042329618L, -27273042329608L, -27273042329614L}, 0, 0, (byte)0, true, false)
		};
	
		return new ShapeDefinition(defaultAdjVal, guideLst, cxnlist,
			pathStopLst, pathLst, new CoefficientBlock(-27273042329608L, -27273042329615L),
			new CoefficientBlock(-27273042329610L, -27273042329616L));
	}
}
