package com.aspose.slides;

/**
 * Preset geometry with no adjusters, so every shape value comes from the formula list.
 */
class PresetGeometryTable
{
	/**
	 * Builds a new definition on each call, so callers never share an instance.
	 */
	public static ShapeGeometry2 createPresetDefinition()
	{
		// Arguments are positional: adjusters, formulas, connection sites, arc definitions (null
		// here), paths and two points. Only cd4, cd2 and 3cd4 set the final formula flag. The
		// first path's nine command bytes and fourteen operands go together. The first
		// GeometryPoint repeats that path's opening operands.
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
