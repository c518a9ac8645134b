/*
 * Builds a single preset shape definition from constant tables. The tables hold no adjust values,
 * eleven guides, four connection sites, a null entry, one path made of 25 command bytes and 48
 * coordinate values, and two coefficient blocks.
 */
package com.aspose.slides;

/**
 Preset Geometry container
*/
class PresetGeometryData
{
	/**
	 * Each call builds new arrays and a new ShapeDefinition, so separate calls never share these
	 * objects.
	 */
	public static ShapeDefinition createPresetGeometry()
	{
		// The four x guides share one constant and the four y guides share another, and each has
		// 21600 as its last number. Their other numbers run from 4627 to 16702, and each of them
		// also appears among the path coordinates. The three cd guides take the pairs 3 and 4, 1
		// and 2, and 1 and 4, and they are the only guides flagged true. All 48 path coordinates
		// lie between 0 and 21600.
		return new ShapeDefinition(
			new ShapeAdjustValue[] {
			},
			new ShapeGuide[] {
				new ShapeGuide("x5", (byte)0, -27273042329602L, 4627L, 21600L, false),
				new ShapeGuide("x12", (byte)0, -27273042329602L, 8485L, 21600L, false),
				new ShapeGuide("x21", (byte)0, -27273042329602L, 16702L, 21600L, false),
				new ShapeGuide("x24", (byte)0, -27273042329602L, 14522L, 21600L, false),
				new ShapeGuide("y3", (byte)0, -27273042329603L, 6320L, 21600L, false),
				new ShapeGuide("y6", (byte)0, -27273042329603L, 8615L, 21600L, false),
				new ShapeGuide("y9", (byte)0, -27273042329603L, 13937L, 21600L, false),
				new ShapeGuide("y18", (byte)0, -27273042329603L, 13290L, 21600L, false),
				new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
		},
			new ShapeConnectionSite[] {
				new ShapeConnectionSite(-27273042329615L, -27273042329609L, -27273042329620L),
				new ShapeConnectionSite(-27273042329608L, -27273042329617L, -27273042329621L),
				new ShapeConnectionSite(-27273042329613L, -27273042329611L, -27273042329622L),
				new ShapeConnectionSite(-27273042329610L, -27273042329619L, 0L)
		}, null,
			new GeometryPathCommands[] {
				new GeometryPathCommands(
					new byte[] { 0x01, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x02, 0x00 },
					new long[] { 10800L, 5800L, 14522L, 0L, 14155L, 5325L, 18380L, 4457L, 16702L, 7315L, 21097L, 8137L, 17607L, 10475L, 21600L, 13290L, 16837L, 12942L, 18145L, 18095L, 14020L, 14457L, 13247L, 19737L, 10532L, 14935L, 8485L, 21600L, 7715L, 15627L, 4762L, 17617L, 5667L, 13937L, 135L, 14587L, 3722L, 11775L, 0L, 8615L, 4627L, 7617L, 370L, 2295L, 7312L, 6320L, 8352L, 2295L },
					21600L,
					21600L,
					(byte)1,
					true,
					true
				)
		},
				new CoefficientBlock(-27273042329612L, -27273042329616L),
				new CoefficientBlock(-27273042329614L, -27273042329618L));
	}
}
