/*
 * Builds the geometry definition for an arc preset entirely from literal tables. These are two
 * adjust values, a chain of named guides, three connection sites, two path stops, two groups of
 * path commands and two coefficient blocks. The class keeps no state, so the result depends only
 * on these literals.
 */
package com.aspose.slides;

class ArcPresetGeometry
{

	/**
	 * Each call constructs every array and object afresh with new, so no two returned definitions
	 * share an instance and callers can hold results independently.
	 */
	public static ShapeDefinition createGeometry()
	{
		// adj1 defaults to 16200000 and adj2 to 0. The stAng and enAng guides take 0 and 21599999
		// around the values 27273042316901L and 27273042316902L. Both path stops repeat those same
		// values with the same 0 and 21599999 bounds. The guides sw0, sw2, sw5 and sw8 use
		// literals 21600000, 27000000, 32400000 and 37800000, which step by 5400000. Only the last
		// five guides pass true as their final argument, with number pairs 1/2, 1/2, 1/4, 1/2 and
		// 3/4.
		return new ShapeDefinition(new ShapeAdjustValue[]{new ShapeAdjustValue("adj1", (long)16200000),new ShapeAdjustValue("adj2", (long)0)},
				new ShapeGuide[]{new ShapeGuide("stAng", (byte)11, 0, 27273042316901L, (long)21599999, false),new ShapeGuide("enAng", (byte)11, 0, 27273042316902L, (long)21599999, false),new ShapeGuide("sw11", (byte)1, (-27273042329613L), (long)0, (-27273042329612L), false),new ShapeGuide("sw12", (byte)1, (-27273042329614L), (long)21600000, (long)0, false),new ShapeGuide("swAng", (byte)3, (-27273042329614L), (-27273042329614L), (-27273042329615L), false),new ShapeGuide("wt1", (byte)13, (-27273042329654L), (-27273042329612L), (long)0, false),new ShapeGuide("ht1", (byte)7, (-27273042329655L), (-27273042329612L), (long)0, false),new ShapeGuide("dx1", (byte)6, (-27273042329654L), (-27273042329618L), (-27273042329617L), false),new ShapeGuide("dy1", (byte)12, (-27273042329655L), (-27273042329618L), (-27273042329617L), false),new ShapeGuide("wt2", (byte)13, (-27273042329654L), (-27273042329613L), (long)0, false),new ShapeGuide("ht2", (byte)7, (-27273042329655L), (-27273042329613L), (long)0, false),new ShapeGuide("dx2", (byte)6, (-27273042329654L), (-27273042329622L), (-27273042329621L), false),new ShapeGuide("dy2", (byte)12, (-27273042329655L), (-27273042329622L), (-27273042329621L), false),new ShapeGuide("x1", (byte)1, (-27273042329606L), (-27273042329619L), (long)0, false),new ShapeGuide("y1", (byte)1, (-27273042329607L), (-27273042329620L), (long)0, false),new ShapeGuide("x2", (byte)1, (-27273042329606L), (-27273042329623L), (long)0, false),new ShapeGuide("y2", (byte)1, (-27273042329607L), (-27273042329624L), (long)0, false),new ShapeGuide("sw0", (byte)1, (long)21600000, (long)0, (-27273042329612L), false),new ShapeGuide("da1", (byte)1, (-27273042329616L), (long)0, (-27273042329629L), false),new ShapeGuide("g1", (byte)8, (-27273042329625L), (-27273042329627L), (long)0, false),new ShapeGuide("ir", (byte)3, (-27273042329630L), (-27273042329610L), (-27273042329631L), false),new ShapeGuide("sw1", (byte)1, (-27273042329656L), (long)0, (-27273042329612L), false),new ShapeGuide("sw2", (byte)1, (long)27000000, (long)0, (-27273042329612L), false),new ShapeGuide("sw3", (byte)3, (-27273042329633L), (-27273042329633L), (-27273042329634L), false),new ShapeGuide("da2", (byte)1, (-27273042329616L), (long)0, (-27273042329635L), false),new ShapeGuide("g5", (byte)8, (-27273042329626L), (-27273042329628L), (long)0, false),new ShapeGuide("ib", (byte)3, (-27273042329636L), (-27273042329611L), (-27273042329637L), false),new ShapeGuide("sw4", (byte)1, (-27273042329657L), (long)0, (-27273042329612L), false),new ShapeGuide("sw5", (byte)1, (long)32400000, (long)0, (-27273042329612L), false),new ShapeGuide("sw6", (byte)3, (-27273042329639L), (-27273042329639L), (-27273042329640L), false),new ShapeGuide("da3", (byte)1, (-27273042329616L), (long)0, (-27273042329641L), false),new ShapeGuide("g9", (byte)9, (-27273042329625L), (-27273042329627L), (long)0, false),new ShapeGuide("il", (byte)3, (-27273042329642L), (-27273042329608L), (-27273042329643L), false),new ShapeGuide("sw7", (byte)1, (-27273042329658L), (long)0, (-27273042329612L), false),new ShapeGuide("sw8", (byte)1, (long)37800000, (long)0, (-27273042329612L), false),new ShapeGuide("sw9", (byte)3, (-27273042329645L), (-27273042329645L), (-27273042329646L), false),new ShapeGuide("da4", (byte)1, (-27273042329616L), (long)0, (-27273042329647L), false),new ShapeGuide("g13", (byte)9, (-27273042329626L), (-27273042329628L), (long)0, false),new ShapeGuide("it", (byte)3, (-27273042329648L), (-27273042329609L), (-27273042329649L), false),new ShapeGuide("cang1", (byte)1, (-27273042329612L), (long)0, (-27273042329656L), false),new ShapeGuide("cang2", (byte)1, (-27273042329613L), (-27273042329656L), (long)0, false),new ShapeGuide("cang3", (byte)2, (-27273042329651L), (-27273042329652L), (long)2, false),new ShapeGuide("wd2", (byte)0, (-27273042329602L), (long)1, (long)2, true),new ShapeGuide("hd2", (byte)0, (-27273042329603L), (long)1, (long)2, true),new ShapeGuide("cd4", (byte)0, (-27273042329601L), (long)1, (long)4, true),new ShapeGuide("cd2", (byte)0, (-27273042329601L), (long)1, (long)2, true),new ShapeGuide("3cd4", (byte)0, (-27273042329601L), (long)3, (long)4, true)},
				new ShapeConnectionSite[]{new ShapeConnectionSite((-27273042329625L), (-27273042329626L), (-27273042329651L)),new ShapeConnectionSite((-27273042329606L), (-27273042329607L), (-27273042329653L)),new ShapeConnectionSite((-27273042329627L), (-27273042329628L), (-27273042329652L))},
				new ShapePathStop[]{new ShapePathStop(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0, (long)21599999, (-27273042329625L), (-27273042329626L)),new ShapePathStop(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0, (long)21599999, (-27273042329627L), (-27273042329628L))},
				new GeometryPathCommands[]{new GeometryPathCommands(new byte[]{(byte)1, (byte)3, (byte)2, (byte)0},
						new long[]{(-27273042329625L), (-27273042329626L), (-27273042329654L), (-27273042329655L), (-27273042329612L), (-27273042329616L), (-27273042329606L), (-27273042329607L)}
						, 0, 0, (byte)1, false, false),new GeometryPathCommands(new byte[]{(byte)1, (byte)3},
						new long[]{(-27273042329625L), (-27273042329626L), (-27273042329654L), (-27273042329655L), (-27273042329612L), (-27273042329616L)}
						, 0, 0, (byte)0, true, true)},
				new CoefficientBlock((-27273042329644L), (-27273042329650L)),
				new CoefficientBlock((-27273042329632L), (-27273042329638L)));
	}
}
