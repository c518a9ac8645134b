/*
 * Builds the geometry of one preset shape and returns a new ShapeGeometry2 on each call, with
 * nothing cached between calls. The geometry has six paths, one adjust value named adj, seven
 * named formulas, eight connection sites and one arc definition. Each path pairs a list of segment
 * codes with a flat array of x, y values. The same large negative codes recur in the paths, the
 * formulas, the connection sites and the two closing points, so changing one of them affects every
 * place that uses it.
 */
package com.aspose.slides;

class PresetGeometryFactory17
{
	public static ShapeGeometry2 createPresetGeometry()
	{
		// The array holds six paths. Paths 0 to 4 use the same five segment codes and four points
		// each, and path 5 combines more segments.
		PathData[] pathDataList = new PathData[6];
		{
			byte[] segmentTypes = new byte[]{
					1,
					2,
					2,
					2,
					0
			};

			// The values are x, y pairs, so eight longs give four points. That matches the four
			// non-zero codes in segmentTypes, since the trailing 0 takes no point.
			long[] points = new long[]{
					-27273042329613L, -27273042329613L,
					-27273042329614L, -27273042329613L,
					-27273042329614L, -27273042329615L,
					-27273042329613L, -27273042329615L
			};

			// Each of paths 0 to 4 gets its own byte value (1, 3, 5, 2, 4), and all of them pass
			// false for both flags.
			pathDataList[0] = new PathData(segmentTypes, points, 0L, 0L, (byte)1, false, false);
		}

		{
			byte[] segmentTypes = new byte[]{
					1,
					2,
					2,
					2,
					0
			};

			long[] points = new long[]{
					-27273042329608L, -27273042329609L,
					-27273042329610L, -27273042329609L,
					-27273042329614L, -27273042329613L,
					-27273042329613L, -27273042329613L
			};

			pathDataList[1] = new PathData(segmentTypes, points, 0L, 0L, (byte)3, false, false);
		}

		{
			byte[] segmentTypes = new byte[]{
					1,
					2,
					2,
					2,
					0
			};

			long[] points = new long[]{
					-27273042329608L, -27273042329611L,
					-27273042329613L, -27273042329615L,
					-27273042329614L, -27273042329615L,
					-27273042329610L, -27273042329611L
			};

			pathDataList[2] = new PathData(segmentTypes, points, 0L, 0L, (byte)5, false, false);
		}

		{
			byte[] segmentTypes = new byte[]{
					1,
					2,
					2,
					2,
					0
			};

			long[] points = new long[]{
					-27273042329608L, -27273042329609L,
					-27273042329613L, -27273042329613L,
					-27273042329613L, -27273042329615L,
					-27273042329608L, -27273042329611L
			};

			pathDataList[3] = new PathData(segmentTypes, points, 0L, 0L, (byte)2, false, false);
		}

		{
			byte[] segmentTypes = new byte[]{
					1,
					2,
					2,
					2,
					0
			};

			long[] points = new long[]{
					-27273042329610L, -27273042329609L,
					-27273042329610L, -27273042329611L,
					-27273042329614L, -27273042329615L,
					-27273042329614L, -27273042329613L
			};

			pathDataList[4] = new PathData(segmentTypes, points, 0L, 0L, (byte)4, false, false);
		}

		{
			// This list has eighteen codes, two of them 0. The other sixteen match the sixteen
			// points below.
			byte[] segmentTypes = new byte[]{
					1,
					2,
					2,
					2,
					0,
					1,
					2,
					2,
					2,
					0,
					1,
					2,
					1,
					2,
					1,
					2,
					1,
					2
			};

			// The first eight points repeat the points of paths 1 and 0. The rest pair those same
			// values differently for the later segments.
			long[] points = new long[]{
					-27273042329608L, -27273042329609L,
					-27273042329610L, -27273042329609L,
					-27273042329610L, -27273042329611L,
					-27273042329608L, -27273042329611L,
					-27273042329613L, -27273042329613L,
					-27273042329614L, -27273042329613L,
					-27273042329614L, -27273042329615L,
					-27273042329613L, -27273042329615L,
					-27273042329608L, -27273042329609L,
					-27273042329613L, -27273042329613L,
					-27273042329608L, -27273042329611L,
					-27273042329613L, -27273042329615L,
					-27273042329610L, -27273042329609L,
					-27273042329614L, -27273042329613L,
					-27273042329610L, -27273042329611L,
					-27273042329614L, -27273042329615L
			};

			// This is the only path with byte 0 and the first flag set to true.
			pathDataList[5] = new PathData(segmentTypes, points, 0L, 0L, (byte)0, true, false);
		}

		// There is exactly one arc definition. Its three Long.MAX_VALUE fields sit between the
		// 50000 operand and the two point codes.
		ArcPathDefinition[] arcPaths = new ArcPathDefinition[1];
		arcPaths[0] = new ArcPathDefinition(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329609L);
		// The cd4, cd2 and 3cd4 formulas share their first operand and scale it by 1/4, 1/2 and
		// 3/4, with the last flag true. The connection sites come in pairs that share their third
		// value. The first closing point equals the first point of path 0.
		return new ShapeGeometry2(
				new AdjustValue[]{new AdjustValue("adj", 12500L)},
				new GeometryFormula[]{
						new GeometryFormula("a", (byte) 11, 0L, 27273042316901L, 50000L, false),
						new GeometryFormula("x1", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false),
						new GeometryFormula("x2", (byte) 1, -27273042329610L, 0L, -27273042329613L, false),
						new GeometryFormula("y2", (byte) 1, -27273042329611L, 0L, -27273042329613L, false),
						new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
						new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
						new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
				},
				new GeometryConnectionSite[]{
						new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0L),
						new GeometryConnectionSite(-27273042329614L, -27273042329607L, 0L),
						new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329616L),
						new GeometryConnectionSite(-27273042329606L, -27273042329615L, -27273042329616L),
						new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329617L),
						new GeometryConnectionSite(-27273042329613L, -27273042329607L, -27273042329617L),
						new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329618L),
						new GeometryConnectionSite(-27273042329606L, -27273042329613L, -27273042329618L)
				},
				arcPaths,
				pathDataList,
				new GeometryPoint(-27273042329613L, -27273042329613L),
				new GeometryPoint(-27273042329614L, -27273042329615L)
		);
	}
}
