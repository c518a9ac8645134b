/*
 * Static factories that assemble preset shape definitions as ShapeGeometry2 objects from adjust
 * values, named GeometryFormula entries, connection sites, arc definitions, path data and two
 * GeometryPoint arguments. Every call builds new arrays and objects, so no two returned
 * definitions share them. The long constants are passed as given, and the same values recur across
 * formula arguments, connection-site coordinates and path operands.
 */
package com.aspose.slides;

/**
 * Holds no state; both methods are static and independent of each other.
 */
class PresetGeometryTable
{
	/**
	 * Builds a definition with two adjust values, adj1 at 0 and adj2 at 16200000, and twenty-eight
	 * formulas. Five of these formulas (wd2, hd2, cd4, cd2, 3cd4) have the final flag set.
	 */
	public static ShapeGeometry2 createPieGeometry()
	{
		// Each of the two arc definitions starts with true and three Long.MAX_VALUE entries, then
		// reuses the third-argument constant of the stAng or enAng formula along with the 0 and
		// 21599999 pair those formulas also carry. The single path has command bytes 1, 3, 2, 0
		// and eight operands, and its first two operands repeat the last two arguments of the
		// first arc. The four connection sites have the same first two coordinates as those in
		// createPresetDefinition.
		return new ShapeGeometry2(
			new AdjustValue[]
			{
				new AdjustValue("adj1", 0L),
				new AdjustValue("adj2", 16200000L)
			},
			new GeometryFormula[]
			{
				new GeometryFormula("stAng", (byte)11, 0L, 27273042316901L, 21599999L, false),
				new GeometryFormula("enAng", (byte)11, 0L, 27273042316902L, 21599999L, false),
				new GeometryFormula("sw1", (byte)1, -27273042329613L, 0L, -27273042329612L, false),
				new GeometryFormula("sw2", (byte)1, -27273042329614L, 21600000L, 0L, false),
				new GeometryFormula("swAng", (byte)3, -27273042329614L, -27273042329614L, -27273042329615L, false),
				new GeometryFormula("wt1", (byte)13, -27273042329635L, -27273042329612L, 0L, false),
				new GeometryFormula("ht1", (byte)7, -27273042329636L, -27273042329612L, 0L, false),
				new GeometryFormula("dx1", (byte)6, -27273042329635L, -27273042329618L, -27273042329617L, false),
				new GeometryFormula("dy1", (byte)12, -27273042329636L, -27273042329618L, -27273042329617L, false),
				new GeometryFormula("x1", (byte)1, -27273042329606L, -27273042329619L, 0L, false),
				new GeometryFormula("y1", (byte)1, -27273042329607L, -27273042329620L, 0L, false),
				new GeometryFormula("wt2", (byte)13, -27273042329635L, -27273042329613L, 0L, false),
				new GeometryFormula("ht2", (byte)7, -27273042329636L, -27273042329613L, 0L, false),
				new GeometryFormula("dx2", (byte)6, -27273042329635L, -27273042329624L, -27273042329623L, false),
				new GeometryFormula("dy2", (byte)12, -27273042329636L, -27273042329624L, -27273042329623L, false),
				new GeometryFormula("x2", (byte)1, -27273042329606L, -27273042329625L, 0L, false),
				new GeometryFormula("y2", (byte)1, -27273042329607L, -27273042329626L, 0L, false),
				new GeometryFormula("idx", (byte)7, -27273042329635L, 2700000L, 0L, false),
				new GeometryFormula("idy", (byte)13, -27273042329636L, 2700000L, 0L, false),
				new GeometryFormula("il", (byte)1, -27273042329606L, 0L, -27273042329629L, false),
				new GeometryFormula("ir", (byte)1, -27273042329606L, -27273042329629L, 0L, false),
				new GeometryFormula("it", (byte)1, -27273042329607L, 0L, -27273042329630L, false),
				new GeometryFormula("ib", (byte)1, -27273042329607L, -27273042329630L, 0L, false),
				new GeometryFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GeometryFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryConnectionSite[]
			{
				new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0L),
				new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329637L),
				new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329638L),
				new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329639L)
			},
			new ArcPathDefinition[]
			{
				new ArcPathDefinition(
					true,
					Long.MAX_VALUE,
					Long.MAX_VALUE,
					Long.MAX_VALUE,
					27273042316901L,
					0L,
					21599999L,
					-27273042329621L,
					-27273042329622L
				),
				new ArcPathDefinition(
					true,
					Long.MAX_VALUE,
					Long.MAX_VALUE,
					Long.MAX_VALUE,
					27273042316902L,
					0L,
					21599999L,
					-27273042329627L,
					-27273042329628L
				)
			},
			new PathData[]
			{
				new PathData(
					new byte[] { 1, 3, 2, 0 },
					new long[]
					{
						-27273042329621L,
						-27273042329622L,
						-27273042329635L,
						-27273042329636L,
						-27273042329612L,
						-27273042329616L,
						-27273042329606L,
						-27273042329607L
					},
					0L,
					0L,
					(byte)1,
					true,
					true
				)
			},
			new GeometryPoint(-27273042329631L, -27273042329633L),
			new GeometryPoint(-27273042329632L, -27273042329634L)
		);
	}

	/**
	 * Preset geometry with no adjusters, so every shape value comes from the formula list.
	 *
	 * Builds a new definition on each call, so callers never share an instance.
	 */
	public static ShapeGeometry2 createPresetDefinition()
	{
		// The adjusters are an empty array, while the arc definitions are passed as null. Eight
		// formulas and four paths follow, and in each path the long array holds two values per
		// non-zero command byte; for example, nine commands with seven non-zero give fourteen
		// values. The second and third paths reuse the last three point pairs of the first path,
		// the third with its last two pairs swapped. The four paths differ in their trailing byte
		// (1, 4, 0, 0) and their two flags.
		return new ShapeGeometry2(
				// adjusters collection
			new AdjustValue[]{},
				new GeometryFormula[]{  // formulas collection
						new GeometryFormula("dx2", (byte)0, -27273042329604L,
								3, 8, false),
					new GeometryFormula("g9", (byte)1, -27273042329607L, 0,
							-27273042329612L, false),
						new GeometryFormula("g10", (byte)1, -27273042329607L,
								-27273042329612L, 0, false),
					new GeometryFormula("g11", (byte)1, -27273042329606L, 0,
							-27273042329612L, false),
					new GeometryFormula("g12", (byte)1, -27273042329606L,
							-27273042329612L, 0, false),
						new GeometryFormula("cd4", (byte)0, -27273042329601L,
								1, 4, true),
					new GeometryFormula("cd2", (byte)0, -27273042329601L, 1, 2,
							true),
					new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3,
							4, true)
				},
				new GeometryConnectionSite[]{  // connection sites collection
						new GeometryConnectionSite(-27273042329610L,
								-27273042329607L, 0),
					new GeometryConnectionSite(-27273042329606L,
							-27273042329611L, -27273042329617L),
					new GeometryConnectionSite(-27273042329608L,
							-27273042329607L, -27273042329618L),
					new GeometryConnectionSite(-27273042329606L,
							-27273042329609L, -27273042329619L)
				},
				null,  // no arc path definitions
				new PathData[]{  // path collection
						new PathData(new byte[]{1, 2, 2, 2, 0, 1, 2, 2, 0},
							new long[]{
								-27273042329608L, -27273042329609L,
								-27273042329610L, -27273042329609L,
								-27273042329610L, -27273042329611L,
								-27273042329608L, -27273042329611L,
								-27273042329616L, -27273042329607L,
								-27273042329615L, -27273042329613L,
								-27273042329615L, -27273042329614L
							}, 0L, 0L, (byte)1, false, false),
						new PathData(new byte[]{1, 2, 2, 0}, new long[]{
								-27273042329616L, -27273042329607L,
								-27273042329615L, -27273042329613L,
								-27273042329615L, -27273042329614L
							}, 0L, 0L, (byte)4, false, false),
						new PathData(new byte[]{1, 2, 2, 0}, new long[]{
								-27273042329616L, -27273042329607L,
								-27273042329615L, -27273042329614L,
								-27273042329615L, -27273042329613L
							}, 0L, 0L, (byte)0, true, false),
						new PathData(new byte[]{1, 2, 2, 2, 0}, new long[]{
								-27273042329608L, -27273042329609L,
								-27273042329610L, -27273042329609L,
								-27273042329610L, -27273042329611L,
								-27273042329608L, -27273042329611L
							}, 0L, 0L, (byte)0, true, true)
				},
				new GeometryPoint(-27273042329608L, -27273042329609L),
				new GeometryPoint(-27273042329610L, -27273042329611L)
		);
	}
}
