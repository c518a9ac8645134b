/*
 * Builds one fixed custom shape geometry with two adjust values, ten guide formulas, four
 * connection sites, two adjust handles, one path and a text rectangle given by two points.
 * createGeometryDefinition assembles these parts into a ShapeGeometry2. Each helper creates a new
 * array on every call, so each definition gets arrays of its own. The large long operands are
 * passed to the constructors as they stand.
 */
package com.aspose.slides;

class PresetGeometryDefinitions
{
	public static ShapeGeometry2 createGeometryDefinition()
	{
		// The arguments follow the constructor's parameter order: adjust values, guides,
		// connection sites, handles, paths, and then the two text-rectangle points.
		return new ShapeGeometry2(createAvLst(), createGdLst(), createCxnLst(), createAhLst(), createPathLst(), createTextRect(), createTextRectLl());
	}

	private static AdjustValue[] createAvLst()
	{
		// Both defaults are 16667, which lies inside the 0 to 50000 pair that each handle in
		// createAhLst carries.
		return new AdjustValue[]{
			new AdjustValue("adj1", 16667L),
			new AdjustValue("adj2", 16667L)
		};
	}

	private static GeometryFormula[] createGdLst()
	{
		// The last three entries are the only ones whose final flag is true. They share their
		// first operand and pair it with 1 and 4, 1 and 2, and 3 and 4.
		return new GeometryFormula[]{
      new GeometryFormula("a1", (byte)11, 0L, 27273042316901L, 50000L, false),
      new GeometryFormula("a2", (byte)11, 0L, 27273042316902L, 50000L, false),
      new GeometryFormula("x1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
      new GeometryFormula("dx2", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
      new GeometryFormula("x2", (byte)1, -27273042329610L, 0L, -27273042329615L, false),
      new GeometryFormula("il", (byte)0, -27273042329614L, 29289L, 100000L, false),
      new GeometryFormula("ir", (byte)2, -27273042329616L, -27273042329610L, 2L, false),
      new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
      new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
      new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
		};
	}

	private static GeometryConnectionSite[] createCxnLst()
	{
		return new GeometryConnectionSite[]{
      new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0L),
      new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329619L),
      new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329620L),
      new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329621L)
    };
	}

	private static AdjustHandle[] createAhLst()
	{
		// Each handle's second argument is the same value as the second operand of guide a1 or a2,
		// so changing one of those constants means changing its match.
		return new AdjustHandle[]{
      new AdjustHandle(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329609L),
      new AdjustHandle(false, 27273042316902L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329609L)
    };
	}

	private static PathData[] createPathLst()
	{
		// The single sub-path takes eight command bytes ending in 0 and sixteen coordinate values.
		// The trailing 0L, 0L, 1 and the two true flags are passed as they stand.
		PathData subPath = new PathData(new byte[]{ (byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)3, (byte)0 }, 
			new long[] { 
        -27273042329614L, -27273042329609L, -27273042329616L, -27273042329609L, -27273042329610L, -27273042329615L, -27273042329610L,
        -27273042329611L, -27273042329608L, -27273042329611L, -27273042329608L, -27273042329614L, -27273042329614L, -27273042329614L,
        -27273042329620L, -27273042329619L 
			}, 0L, 0L, (byte)1, true, true);

		return new PathData[]{ subPath };
	}

	private static GeometryPoint createTextRect()
	{
		// Both coordinates of this text-rectangle point use the same value.
		return new GeometryPoint(-27273042329617L, -27273042329617L);
	}

	private static GeometryPoint createTextRectLl()
	{
		return new GeometryPoint(-27273042329618L, -27273042329611L);
	}
}
