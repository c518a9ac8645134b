/*
 * Builds one preset shape geometry from fixed data each time it is called, returning a new
 * GeometryDefinition. It passes one adjustment named "adj" with value 100000, then an ordered
 * array of 23 named formulas, eight arc points, one path definition, one drawing path and two
 * connection sites. Each formula takes a byte code and three long arguments, and only the last
 * five (wd2, hd2, cd4, cd2, 3cd4) set the final flag to true. The drawing path pairs a seven-entry
 * command byte array ending in 0 with a 22-entry array of long operands. These numbers are
 * reproduced exactly as written. The long arguments must stay exactly as they are, since the
 * formulas, points, path and sites share the same values. Reordering formulas or changing a single
 * operand changes the shape that is produced.
 */
package com.aspose.slides;

class PresetGeometryData {
	public static GeometryDefinition create() {
		return new GeometryDefinition(new com.aspose.slides.Adjustment[] { new Adjustment("adj", 100000L) },
				new com.aspose.slides.GeometryFormula[] {
						new GeometryFormula("a", (byte) 11, 0L, 27273042316901L, 200000L, false),
						new GeometryFormula("r2", (byte) 14, 2L, 0L, 0L, false),
						new GeometryFormula("tw", (byte) 0, -27273042329630L, -27273042329613L, 1L, false),
						new GeometryFormula("th", (byte) 0, -27273042329631L, -27273042329613L, 1L, false),
						new GeometryFormula("sw", (byte) 0, -27273042329614L, -27273042329612L, 100000L,
								false),
						new GeometryFormula("sh", (byte) 0, -27273042329615L, -27273042329612L, 100000L,
								false),
						new GeometryFormula("dx1", (byte) 7, -27273042329616L, 2700000L, 0L, false),
						new GeometryFormula("dy1", (byte) 13, -27273042329617L, 2700000L, 0L, false),
						new GeometryFormula("x1", (byte) 1, -27273042329606L, -27273042329618L, 0L, false),
						new GeometryFormula("y1", (byte) 1, -27273042329607L, 0L, -27273042329619L, false),
						new GeometryFormula("x2", (byte) 2, -27273042329606L, -27273042329620L, 2L, false),
						new GeometryFormula("y2", (byte) 2, -27273042329607L, -27273042329621L, 2L, false),
						new GeometryFormula("idx", (byte) 7, -27273042329630L, 2700000L, 0L, false),
						new GeometryFormula("idy", (byte) 13, -27273042329631L, 2700000L, 0L, false),
						new GeometryFormula("il", (byte) 1, -27273042329606L, 0L, -27273042329624L, false),
						new GeometryFormula("ir", (byte) 1, -27273042329606L, -27273042329624L, 0L, false),
						new GeometryFormula("it", (byte) 1, -27273042329607L, 0L, -27273042329625L, false),
						new GeometryFormula("ib", (byte) 1, -27273042329607L, -27273042329625L, 0L, false),
						new GeometryFormula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
						new GeometryFormula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
						new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
						new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
						new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true) },
				new ArcPoint[] { new ArcPoint(-27273042329610L, -27273042329607L, 0L),
						new ArcPoint(-27273042329627L, -27273042329629L, -27273042329632L),
						new ArcPoint(-27273042329606L, -27273042329611L, -27273042329632L),
						new ArcPoint(-27273042329626L, -27273042329629L, -27273042329632L),
						new ArcPoint(-27273042329608L, -27273042329607L, -27273042329633L),
						new ArcPoint(-27273042329626L, -27273042329628L, -27273042329634L),
						new ArcPoint(-27273042329606L, -27273042329609L, -27273042329634L),
						new ArcPoint(-27273042329620L, -27273042329621L, -27273042329634L) },
				new com.aspose.slides.GeometryPathDef[] { new GeometryPathDef(false, 27273042316901L, 0L, 200000L,
						Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329620L, -27273042329609L) },
				new com.aspose.slides.GeometryPath[] { new GeometryPath(
						new byte[] { 1, 3, 4, 4, 3, 3, 0 },
						new long[] { -27273042329608L, -27273042329607L, -27273042329630L, -27273042329631L,
								-27273042329633L, (long) -27273042329632L, (long) -27273042329622L,
								(long) -27273042329609L, (long) -27273042329620L, (long) -27273042329621L,
								(long) -27273042329610L, (long) -27273042329623L, (long) -27273042329610L,
								(long) -27273042329607L, (long) -27273042329630L, (long) -27273042329631L, 0L,
								(long) -27273042329632L, (long) -27273042329630L, (long) -27273042329631L,
								(long) -27273042329632L, (long) -27273042329632L },
						0L, 0L, (byte) 1, true, true) },
				new ConnectionSite(-27273042329626L, -27273042329628L),
				new ConnectionSite(-27273042329627L, -27273042329629L));
	}
}
