/*
 * Builds one preset shape geometry entirely from literal tables and keeps no fields or shared
 * state. The constructor receives, in order, two named adjust values, a list of named guide
 * formulas, five guides, one adjust handle, five path command sets and two geometry points. The
 * first and last path command sets, the il, it, ir, ib and g27 to g30 formulas, and the cd2, cd4
 * and 3cd4 formulas repeat those in PresetShapeDefinitionsPartial. PresetShapeDefinitionsPartial
 * has no adjust values, no handle and none of the three middle paths.
 */
package com.aspose.slides;

/**
 * Holds only a static factory, so it needs no instance and carries no state between calls.
 */
class PresetShapeDefinitions2 {
	/**
	 * Every expression below uses new or an array initializer, so each call returns a geometry
	 * built from new objects, and changing one result cannot reach a later call. The string names
	 * are shared literals, but strings are immutable.
	 */
	public static PresetGeometry getDefinition(){
		// Adj1 starts at -20833 and adj2 at 62500. Only the last five guide formulas (hd2, wd2,
		// cd2, cd4 and 3cd4) pass true as their final flag; every other formula passes false. The
		// single handle passes -2147483647 and 2147483647 for each axis. In every path set the
		// long array holds two values for each command byte 1 and four for each byte 3, and byte 0
		// takes none. For example, the first set has one 1, eleven 3s and a 0, giving 2 + 44 = 46
		// longs. The first and last sets use 43200 for both size arguments, while the three middle
		// sets pass 0 and end with 0 and 21600000.
		return new PresetGeometry(
			new AdjustValue[]{
				new AdjustValue("adj1", -20833L),
				new AdjustValue("adj2", 62500L)},
			new GuideFormula[]{
				new GuideFormula("dxPos", (byte)0, -27273042329602L, 27273042316901L, 100000L, false),
				new GuideFormula("dyPos", (byte)0, -27273042329603L, 27273042316902L, 100000L, false),
				new GuideFormula("xPos", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
				new GuideFormula("yPos", (byte)1, -27273042329607L, -27273042329613L, 0L, false),
				new GuideFormula("ht", (byte)6, -27273042329655L, -27273042329612L, -27273042329613L, false),
				new GuideFormula("wt", (byte)12, -27273042329656L, -27273042329612L, -27273042329613L, false),
				new GuideFormula("g2", (byte)6, -27273042329656L, -27273042329616L, -27273042329617L, false),
				new GuideFormula("g3", (byte)12, -27273042329655L, -27273042329616L, -27273042329617L, false),
				new GuideFormula("g4", (byte)1, -27273042329606L, -27273042329618L, 0L, false),
				new GuideFormula("g5", (byte)1, -27273042329607L, -27273042329619L, 0L, false),
				new GuideFormula("g6", (byte)1, -27273042329620L, 0L, -27273042329614L, false),
				new GuideFormula("g7", (byte)1, -27273042329621L, 0L, -27273042329615L, false),
				new GuideFormula("g8", (byte)10, -27273042329622L, -27273042329623L, 0L, false),
				new GuideFormula("g9", (byte)0, -27273042329604L, 6600L, 21600L, false),
				new GuideFormula("g10", (byte)1, -27273042329624L, 0L, -27273042329625L, false),
				new GuideFormula("g11", (byte)0, -27273042329626L, 1L, 3L, false),
				new GuideFormula("g12", (byte)0, -27273042329604L, 1800L, 21600L, false),
				new GuideFormula("g13", (byte)1, -27273042329627L, -27273042329628L, 0L, false),
				new GuideFormula("g14", (byte)0, -27273042329629L, -27273042329622L, -27273042329624L, false),
				new GuideFormula("g15", (byte)0, -27273042329629L, -27273042329623L, -27273042329624L, false),
				new GuideFormula("g16", (byte)1, -27273042329630L, -27273042329614L, 0L, false),
				new GuideFormula("g17", (byte)1, -27273042329631L, -27273042329615L, 0L, false),
				new GuideFormula("g18", (byte)0, -27273042329604L, 4800L, 21600L, false),
				new GuideFormula("g19", (byte)0, -27273042329627L, 2L, 1L, false),
				new GuideFormula("g20", (byte)1, -27273042329634L, -27273042329635L, 0L, false),
				new GuideFormula("g21", (byte)0, -27273042329636L, -27273042329622L, -27273042329624L, false),
				new GuideFormula("g22", (byte)0, -27273042329636L, -27273042329623L, -27273042329624L, false),
				new GuideFormula("g23", (byte)1, -27273042329637L, -27273042329614L, 0L, false),
				new GuideFormula("g24", (byte)1, -27273042329638L, -27273042329615L, 0L, false),
				new GuideFormula("g25", (byte)0, -27273042329604L, 1200L, 21600L, false),
				new GuideFormula("g26", (byte)0, -27273042329604L, 600L, 21600L, false),
				new GuideFormula("x23", (byte)1, -27273042329614L, -27273042329642L, 0L, false),
				new GuideFormula("x24", (byte)1, -27273042329632L, -27273042329641L, 0L, false),
				new GuideFormula("x25", (byte)1, -27273042329639L, -27273042329628L, 0L, false),
				new GuideFormula("il", (byte)0, -27273042329602L, 2977L, 21600L, false),
				new GuideFormula("it", (byte)0, -27273042329603L, 3262L, 21600L, false),
				new GuideFormula("ir", (byte)0, -27273042329602L, 17087L, 21600L, false),
				new GuideFormula("ib", (byte)0, -27273042329603L, 17337L, 21600L, false),
				new GuideFormula("g27", (byte)0, -27273042329602L, 67L, 21600L, false),
				new GuideFormula("g28", (byte)0, -27273042329603L, 21577L, 21600L, false),
				new GuideFormula("g29", (byte)0, -27273042329602L, 21582L, 21600L, false),
				new GuideFormula("g30", (byte)0, -27273042329603L, 1235L, 21600L, false),
				new GuideFormula("pang", (byte)5, -27273042329612L, -27273042329613L, 0L, false),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)},
			new Guide[]{
				new Guide(-27273042329650L, -27273042329607L, -27273042329657L),
				new Guide(-27273042329606L, -27273042329651L, -27273042329658L),
				new Guide(-27273042329652L, -27273042329607L, 0L),
				new Guide(-27273042329606L, -27273042329653L, -27273042329659L),
				new Guide(-27273042329614L, -27273042329615L, -27273042329654L)},
			new AdjustHandle[]{
				new AdjustHandle(
					false, 27273042316901L, -2147483647L, 2147483647L, 27273042316902L, -2147483647L, 2147483647L, -27273042329614L, -27273042329615L)},
			new GeometryPathCommands[]{
				new GeometryPathCommands(
					new byte[]{1, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 0},
					new long[]{3900L, 14370L, 6753L, 9190L, -11429249L, 7426832L, 5333L, 7267L, -8646143L, 5396714L, 4365L, 5945L, -8748475L, 5983381L, 4857L, 6595L, -7859164L, 7034504L, 5333L, 7273L, -4722533L, 6541615L, 6775L, 9220L, -2776035L, 7816140L, 5785L, 7867L, 37501L, 6842000L, 6752L, 9215L, 1347096L, 6910353L, 7720L, 10543L, 3974558L, 4542661L, 4360L, 5918L, -16496525L, 8804134L, 4345L, 5945L, -14809710L, 9151131L},
					43200L, 43200L, (byte)1, true, true),
				new GeometryPathCommands(
					new byte[]{1, 3, 0},
					new long[]{-27273042329643L, -27273042329615L, -27273042329642L, -27273042329642L, 0L, 21600000L},
					0L, 0L, (byte)1, true, true),
				new GeometryPathCommands(
					new byte[]{1, 3, 0},
					new long[]{-27273042329644L, -27273042329633L, -27273042329641L, -27273042329641L, 0L, 21600000L},
					0L, 0L, (byte)1, true, true),
				new GeometryPathCommands(
					new byte[]{1, 3, 0},
					new long[]{-27273042329645L, -27273042329640L, -27273042329628L, -27273042329628L, 0L, 21600000L},
					0L, 0L, (byte)1, true, true),
				new GeometryPathCommands(
					new byte[]{1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3},
					new long[]{4693L, 26177L, 4345L, 5945L, 5204520L, 1585770L, 6928L, 34899L, 4360L, 5918L, 4416628L, 686848L, 16478L, 39090L, 6752L, 9215L, 8257449L, 844866L, 28827L, 34751L, 6752L, 9215L, 387196L, 959901L, 34129L, 22954L, 5785L, 7867L, -4217541L, 4255042L, 41798L, 15354L, 5333L, 7273L, 1819082L, 1665090L, 38324L, 5426L, 4857L, 6595L, -824660L, 891534L, 29078L, 3952L, 4857L, 6595L, -8950887L, 1091722L, 22141L, 4720L, 4365L, 5945L, -9809656L, 1061181L, 14000L, 5192L, 6753L, 9190L, -4002417L, 739161L, 4127L, 15789L, 6753L, 9190L, 9459261L, 711490L},
					43200L, 43200L, (byte)0, true, false)},
			new GeometryPoint(-27273042329646L, -27273042329647L),
			new GeometryPoint(-27273042329648L, -27273042329649L));
	}

}
