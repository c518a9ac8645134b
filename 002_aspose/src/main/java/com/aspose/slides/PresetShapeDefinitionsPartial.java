/*
 * Builds a fresh PresetGeometry on every call from literal tables: no adjust values, eleven guide
 * formulas, four guides, no handle list, two path command sets and two points. Its two path sets
 * and its il to g30 formulas match entries in PresetShapeDefinitions2, but here cd4 is listed
 * before cd2.
 */
package com.aspose.slides;

class PresetShapeDefinitionsPartial {
	public static PresetGeometry getDefinition(){
		// Adjust values are passed as an empty array while the handle list is null, so code
		// reading this geometry meets both an empty list and a missing one. The two path sets keep
		// 43200 as both size arguments and the same flags as their counterparts in
		// PresetShapeDefinitions2. The two closing points take different values from the ones used
		// there.
		return new PresetGeometry(
			new AdjustValue[]{},
			new GuideFormula[]{
				new GuideFormula("il", (byte)0, -27273042329602L, 2977L, 21600L, false),
				new GuideFormula("it", (byte)0, -27273042329603L, 3262L, 21600L, false),
				new GuideFormula("ir", (byte)0, -27273042329602L, 17087L, 21600L, false),
				new GuideFormula("ib", (byte)0, -27273042329603L, 17337L, 21600L, false),
				new GuideFormula("g27", (byte)0, -27273042329602L, 67L, 21600L, false),
				new GuideFormula("g28", (byte)0, -27273042329603L, 21577L, 21600L, false),
				new GuideFormula("g29", (byte)0, -27273042329602L, 21582L, 21600L, false),
				new GuideFormula("g30", (byte)0, -27273042329603L, 1235L, 21600L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)},
			new Guide[]{
				new Guide(-27273042329618L, -27273042329607L, 0L),
				new Guide(-27273042329606L, -27273042329617L, -27273042329620L),
				new Guide(-27273042329616L, -27273042329607L, -27273042329621L),
				new Guide(-27273042329606L, -27273042329619L, -27273042329622L)},
			null,
			new GeometryPathCommands[]{
				new GeometryPathCommands(
					new byte[]{1, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 0},
					new long[]{3900L, 14370L, 6753L, 9190L, -11429249L, 7426832L, 5333L, 7267L, -8646143L, 5396714L, 4365L, 5945L, -8748475L, 5983381L, 4857L, 6595L, -7859164L, 7034504L, 5333L, 7273L, -4722533L, 6541615L, 6775L, 9220L, -2776035L, 7816140L, 5785L, 7867L, 37501L, 6842000L, 6752L, 9215L, 1347096L, 6910353L, 7720L, 10543L, 3974558L, 4542661L, 4360L, 5918L, -16496525L, 8804134L, 4345L, 5945L, -14809710L, 9151131L},
					43200L, 43200L, (byte)1, true, true),
				new GeometryPathCommands(
					new byte[]{1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3},
					new long[]{4693L, 26177L, 4345L, 5945L, 5204520L, 1585770L, 6928L, 34899L, 4360L, 5918L, 4416628L, 686848L, 16478L, 39090L, 6752L, 9215L, 8257449L, 844866L, 28827L, 34751L, 6752L, 9215L, 387196L, 959901L, 34129L, 22954L, 5785L, 7867L, -4217541L, 4255042L, 41798L, 15354L, 5333L, 7273L, 1819082L, 1665090L, 38324L, 5426L, 4857L, 6595L, -824660L, 891534L, 29078L, 3952L, 4857L, 6595L, -8950887L, 1091722L, 22141L, 4720L, 4365L, 5945L, -9809656L, 1061181L, 14000L, 5192L, 6753L, 9190L, -4002417L, 739161L, 4127L, 15789L, 6753L, 9190L, 9459261L, 711490L},
					43200L, 43200L, (byte)0, true, false)},
			new GeometryPoint(-27273042329612L, -27273042329613L),
			new GeometryPoint(-27273042329614L, -27273042329615L));
	}

}
