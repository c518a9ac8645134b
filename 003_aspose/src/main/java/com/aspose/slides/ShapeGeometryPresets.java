/*
 * Builds a new ShapeGeometry2 on each call from fixed tables and passes them to its constructor in
 * one order: three adjust values, fifty-nine named formulas, six connection sites, three arc
 * definitions, a start point, an end point and one path. Nothing is cached or shared between
 * calls, so each caller gets fresh arrays. Many operands are large negative long values rather
 * than small literals, and ShapeGeometry2 receives them and the order of entries exactly as
 * written. A change to one table may therefore need matching changes in the others.
 */
package com.aspose.slides;

class ShapeGeometryPresets {
	public static ShapeGeometry2 getPresets() {
		// The adj2 default, 6600000, equals the last literal of crAng, whose other literal is
		// 4200000. The adj1 default, 23520, lies between a1's literals 0 and 50000.
		AdjustValue[] adjustValues = { new AdjustValue("adj1", 23520L), new AdjustValue("adj2", 6600000L), new AdjustValue("adj3", 11760L) };
		// Type code 11 appears only in a1, crAng and a3, each with a literal first operand. The
		// last four entries (cd4, hd2, cd2, 3cd4) pass true as their final flag, and every other
		// entry passes false.
		GeometryFormula[] formulas = {
			new GeometryFormula("a1", (byte)11, 0L, 27273042316901L, 50000L, false), 
			new GeometryFormula("crAng", (byte)11, 4200000L, 27273042316902L, 6600000L, false), 
			new GeometryFormula("2a1", (byte)0, -27273042329612L, 2L, 1L, false), 
			new GeometryFormula("maxAdj3", (byte)1, 100000L, 0L, -27273042329614L, false), 
			new GeometryFormula("a3", (byte)11, 0L, 27273042316903L, -27273042329615L, false), 
			new GeometryFormula("dy1", (byte)0, -27273042329603L, -27273042329612L, 100000L, false), 
			new GeometryFormula("dy2", (byte)0, -27273042329603L, -27273042329616L, 200000L, false), 
			new GeometryFormula("dx1", (byte)0, -27273042329602L, 73490L, 200000L, false), 
			new GeometryFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329619L, false), 
			new GeometryFormula("x8", (byte)1, -27273042329606L, -27273042329619L, 0L, false), 
			new GeometryFormula("y2", (byte)1, -27273042329607L, 0L, -27273042329618L, false), 
			new GeometryFormula("y3", (byte)1, -27273042329607L, -27273042329618L, 0L, false), 
			new GeometryFormula("y1", (byte)1, -27273042329622L, 0L, -27273042329617L, false), 
			new GeometryFormula("y4", (byte)1, -27273042329623L, -27273042329617L, 0L, false), 
			new GeometryFormula("cadj2", (byte)1, -27273042329613L, 0L, -27273042329667L, false), 
			new GeometryFormula("xadj2", (byte)15, -27273042329668L, -27273042329626L, 0L, false), 
			new GeometryFormula("len", (byte)10, -27273042329627L, -27273042329668L, 0L, false), 
			new GeometryFormula("bhw", (byte)0, -27273042329628L, -27273042329617L, -27273042329668L, false), 
			new GeometryFormula("bhw2", (byte)0, -27273042329629L, 1L, 2L, false), 
			new GeometryFormula("x7", (byte)1, -27273042329606L, -27273042329627L, -27273042329630L, false), 
			new GeometryFormula("dx67", (byte)0, -27273042329627L, -27273042329624L, -27273042329668L, false), 
			new GeometryFormula("x6", (byte)1, -27273042329631L, 0L, -27273042329632L, false), 
			new GeometryFormula("dx57", (byte)0, -27273042329627L, -27273042329622L, -27273042329668L, false), 
			new GeometryFormula("x5", (byte)1, -27273042329631L, 0L, -27273042329634L, false), 
			new GeometryFormula("dx47", (byte)0, -27273042329627L, -27273042329623L, -27273042329668L, false), 
			new GeometryFormula("x4", (byte)1, -27273042329631L, 0L, -27273042329636L, false), 
			new GeometryFormula("dx37", (byte)0, -27273042329627L, -27273042329625L, -27273042329668L, false), 
			new GeometryFormula("x3", (byte)1, -27273042329631L, 0L, -27273042329638L, false), 
			new GeometryFormula("dx27", (byte)0, -27273042329627L, 2L, 1L, false), 
			new GeometryFormula("x2", (byte)1, -27273042329631L, 0L, -27273042329640L, false), 
			new GeometryFormula("rx7", (byte)1, -27273042329631L, -27273042329629L, 0L, false), 
			new GeometryFormula("rx6", (byte)1, -27273042329633L, -27273042329629L, 0L, false), 
			new GeometryFormula("rx5", (byte)1, -27273042329635L, -27273042329629L, 0L, false), 
			new GeometryFormula("rx4", (byte)1, -27273042329637L, -27273042329629L, 0L, false), 
			new GeometryFormula("rx3", (byte)1, -27273042329639L, -27273042329629L, 0L, false), 
			new GeometryFormula("rx2", (byte)1, -27273042329641L, -27273042329629L, 0L, false), 
			new GeometryFormula("dx7", (byte)0, -27273042329617L, -27273042329668L, -27273042329628L, false), 
			new GeometryFormula("rxt", (byte)1, -27273042329631L, -27273042329648L, 0L, false), 
			new GeometryFormula("lxt", (byte)1, -27273042329642L, 0L, -27273042329648L, false), 
			new GeometryFormula("rx", (byte)3, -27273042329626L, -27273042329649L, -27273042329642L, false), 
			new GeometryFormula("lx", (byte)3, -27273042329626L, -27273042329631L, -27273042329650L, false), 
			new GeometryFormula("dy3", (byte)0, -27273042329617L, -27273042329627L, -27273042329628L, false), 
			new GeometryFormula("dy4", (byte)1, 0L, 0L, -27273042329653L, false), 
			new GeometryFormula("ry", (byte)3, -27273042329626L, -27273042329653L, -27273042329609L, false), 
			new GeometryFormula("ly", (byte)3, -27273042329626L, -27273042329609L, -27273042329654L, false), 
			new GeometryFormula("dlx", (byte)1, -27273042329602L, 0L, -27273042329651L, false), 
			new GeometryFormula("drx", (byte)1, -27273042329602L, 0L, -27273042329652L, false), 
			new GeometryFormula("dly", (byte)1, -27273042329603L, 0L, -27273042329655L, false), 
			new GeometryFormula("dry", (byte)1, -27273042329603L, 0L, -27273042329656L, false), 
			new GeometryFormula("xC1", (byte)2, -27273042329651L, -27273042329652L, 2L, false), 
			new GeometryFormula("xC2", (byte)2, -27273042329658L, -27273042329657L, 2L, false), 
			new GeometryFormula("yC1", (byte)2, -27273042329655L, -27273042329656L, 2L, false), 
			new GeometryFormula("yC2", (byte)2, -27273042329624L, -27273042329622L, 2L, false), 
			new GeometryFormula("yC3", (byte)2, -27273042329623L, -27273042329625L, 2L, false), 
			new GeometryFormula("yC4", (byte)2, -27273042329660L, -27273042329659L, 2L, false), 
			new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true), 
			new GeometryFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true), 
			new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), 
			new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) 
		};
		// Six connection sites of three values each. Only the first two pass 0 as their third
		// value.
		GeometryConnectionSite[] connectionSites = {
			new GeometryConnectionSite(-27273042329621L, -27273042329664L, 0L), 
			new GeometryConnectionSite(-27273042329621L, -27273042329665L, 0L), 
			new GeometryConnectionSite(-27273042329662L, -27273042329666L, -27273042329667L), 
			new GeometryConnectionSite(-27273042329620L, -27273042329664L, -27273042329669L), 
			new GeometryConnectionSite(-27273042329620L, -27273042329665L, -27273042329669L), 
			new GeometryConnectionSite(-27273042329661L, -27273042329663L, -27273042329670L) 
		};
		// Only the second arc passes true first. Each arc puts Long.MAX_VALUE in three slots. It
		// then carries the same three values as a1, crAng and a3 in turn, with the first two of
		// those values swapped.
		ArcPathDefinition[] arcs = {
			new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 50000L, -27273042329608L, -27273042329624L), 
			new ArcPathDefinition(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 4200000L, 6600000L, -27273042329652L, -27273042329609L), 
			new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L, -27273042329615L, -27273042329610L, -27273042329622L) 
		};
		// The start point has the same two values as the first pair in the path's coordinate
		// array.
		GeometryPoint startPoint = new GeometryPoint(-27273042329620L, -27273042329624L);
		// The end point matches the eleventh of the path's twenty coordinate pairs.
		GeometryPoint endPoint = new GeometryPoint(-27273042329621L, -27273042329625L);
		// The byte array has 21 entries ending in 0. The coordinate array holds 40 values, twice
		// the 20 entries that come before that final 0, so adding or removing an entry in one
		// array needs a matching change in the other.
		PathData[] paths = {
			new PathData( new byte[]{ 1,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				2,
				 0 }, 
				new long[]{ -27273042329620L,
				-27273042329624L,
				-27273042329633L,
				-27273042329624L,
				-27273042329652L,
				-27273042329656L,
				-27273042329651L,
				-27273042329655L,
				-27273042329643L,
				-27273042329624L,
				-27273042329621L,
				-27273042329624L,
				-27273042329621L,
				-27273042329622L,
				-27273042329644L,
				-27273042329622L,
				-27273042329645L,
				-27273042329623L,
				-27273042329621L,
				-27273042329623L,
				-27273042329621L,
				-27273042329625L,
				-27273042329646L,
				-27273042329625L,
				-27273042329658L,
				-27273042329660L,
				-27273042329657L,
				-27273042329659L,
				-27273042329639L,
				-27273042329625L,
				-27273042329620L,
				-27273042329625L,
				-27273042329620L,
				-27273042329623L,
				-27273042329637L,
				-27273042329623L,
				-27273042329635L,
				-27273042329622L,
				-27273042329620L,
				-27273042329622L }, 
				0L, 
				0L, 
				(byte)1, 
				true, 
				true)
		};

		// The tables go to the constructor in the same argument order as in the compact variant.
		return new ShapeGeometry2(adjustValues, formulas, connectionSites, arcs, paths, startPoint, endPoint);
	}
}
