/*
 * Builds a fixed table shape geometry from preset data: an empty adjust-value list, thirteen named
 * formulas, four connection sites and four paths, with two points giving the text rectangle.
 * Formulas, connection sites, paths and the rectangle all refer to each other through the same
 * shared long constants, so any constant changed in one place has to match every other place that
 * uses it.
 */
package com.aspose.slides;

class DefaultTableData
{
	public static ShapeGeometry2 createDefaultData()
	{
		// No adjust values are defined, so this geometry has no user-adjustable handles driving
		// its formulas.
		final AdjustValue[] avList =
		{

		};
		// Formulas are listed in order, and later ones name earlier results such as dx2 or g9.
		// Only the last three pass true as the final argument.
		final GeometryFormula[] formulas =
		{
			new GeometryFormula("dx2", (byte) 0, -27273042329604L, 3L, 8L, false),
			new GeometryFormula("g9", (byte) 1, -27273042329607L, 0L, -27273042329612L, false),
			new GeometryFormula("g10", (byte) 1, -27273042329607L, -27273042329612L, 0L, false),
			new GeometryFormula("g11", (byte) 1, -27273042329606L, 0L, -27273042329612L, false),
			new GeometryFormula("g12", (byte) 1, -27273042329606L, -27273042329612L, 0L, false),
			new GeometryFormula("g13", (byte) 0, -27273042329604L, 3L, 4L, false),
			new GeometryFormula("g14", (byte) 0, -27273042329617L, 3L, 4L, false),
			new GeometryFormula("g15", (byte) 0, -27273042329617L, 7L, 8L, false),
			new GeometryFormula("g16", (byte) 1, -27273042329615L, -27273042329618L, 0L, false),
			new GeometryFormula("g17", (byte) 1, -27273042329615L, -27273042329619L, 0L, false),
			new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
			new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
			new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
		};
		final GeometryConnectionSite[] connectionSites =
		{
			new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0L),
			new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329622L),
			new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329623L),
			new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329624L)
		};
		// In each path, every non-zero command byte consumes one pair from the long array and each
		// 0 consumes none. The first path has 11 non-zero commands and 22 values, and the second
		// and third each have 7 and 14.
		final PathData[] pathData =
		{
			new PathData(
				new byte[]
				{
					1, 2, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 2, 0
				},
				new long[]
				{
					-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L,
					-27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L,
					-27273042329620L, -27273042329607L, -27273042329615L, -27273042329613L,
					-27273042329615L, -27273042329614L, -27273042329621L, -27273042329613L,
					-27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L,
					-27273042329621L, -27273042329614L
				},
				0L,
				0L,
				(byte) 1,
				false,
				false),
			new PathData(
				new byte[]
				{
					1, 2, 2, 0, 1, 2, 2, 2, 0
				},
				new long[]
				{
					-27273042329620L, -27273042329607L, -27273042329615L, -27273042329613L,
					-27273042329615L, -27273042329614L, -27273042329621L, -27273042329613L,
					-27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L,
					-27273042329621L, -27273042329614L
				},
				0L,
				0L,
				(byte) 4,
				false,
				false),
			new PathData(
				new byte[]
				{
					1, 2, 2, 0, 1, 2, 2, 2, 0
				},
				new long[]
				{
					-27273042329620L, -27273042329607L, -27273042329615L, -27273042329614L,
					-27273042329615L, -27273042329613L, -27273042329621L, -27273042329613L,
					-27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L,
					-27273042329621L, -27273042329614L
				},
				0L,
				0L,
				(byte) 0,
				true,
				false),
			new PathData(
				new byte[]
				{
					1, 2, 2, 2, 0
				},
				new long[]
				{
					-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L,
					-27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L
				},
				0L,
				0L,
				(byte) 0,
				true,
				true)
		};

		// Connection-site handlers are passed as null. The two GeometryPoint arguments are built
		// from the same constants that the fourth path uses for its corners.
		return new ShapeGeometry2(avList, formulas, connectionSites, null, pathData, new GeometryPoint(-27273042329608L, -27273042329609L),
				new GeometryPoint(-27273042329610L, -27273042329611L));
	}
}
