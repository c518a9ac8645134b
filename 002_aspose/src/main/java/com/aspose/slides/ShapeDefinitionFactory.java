/*
 * Builds a fixed shape geometry from constant tables: eight named adjust values, eleven guide
 * formulas, four guides, four adjust handles and three path command groups, plus a connection-site
 * point and a text-frame point. Each call creates fresh arrays and a new ShapeGeometry.
 */
package com.aspose.slides;

class ShapeDefinitionFactory
{
	public static ShapeGeometry createShapeDefinition()
	{
		GeometryAdjustValue[] adjustments = new GeometryAdjustValue[]
		{
		 new GeometryAdjustValue("adj1",18750L),
		 new GeometryAdjustValue("adj2", -8333L),
		 new GeometryAdjustValue("adj3", 18750L),
		 new GeometryAdjustValue("adj4", -16667L),
		 new GeometryAdjustValue("adj5", 100000L),
		 new GeometryAdjustValue("adj6", -16667L),
		 new GeometryAdjustValue("adj7", 112963L),
		 new GeometryAdjustValue("adj8", -8333L),
		};
		// The eight x and y formulas share one operation byte, a divisor of 100000 and a false
		// flag, differing only in their second and third operands. cd4, cd2 and 3cd4 instead use
		// operand pairs 1 and 4, 1 and 2, and 3 and 4, with the flag true.
		GeometryFormula[] guides = new GeometryFormula[]
		{
		 new GeometryFormula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false),
		 new GeometryFormula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false),
		 new GeometryFormula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false),
		 new GeometryFormula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false),
		 new GeometryFormula("y3", (byte)0, -27273042329603L, 27273042316905L, 100000L, false),
		 new GeometryFormula("x3", (byte)0, -27273042329602L, 27273042316906L, 100000L, false),
		 new GeometryFormula("y4", (byte)0, -27273042329603L, 27273042316907L, 100000L, false),
		 new GeometryFormula("x4", (byte)0, -27273042329602L, 27273042316908L, 100000L, false),
		 new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
		 new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
		 new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
		};
		Guide[] guideList = new Guide[]
		{
		 new Guide(-27273042329610L,  -27273042329607L, 0L),
		 new Guide(-27273042329606L, -27273042329611L, -27273042329620L),
		 new Guide(-27273042329608L, -27273042329607L, -27273042329621L),
		 new Guide(-27273042329606L, -27273042329609L, -27273042329622L),
		};
		GeometryPoint connectionSites = 
		 new GeometryPoint(-27273042329608L, -27273042329609L);
		GeometryPoint textFrames = 
		 new GeometryPoint(-27273042329610L, -27273042329611L);
		// The four handles reuse the third operands of the x and y formulas, x before y, and each
		// bound pair is ±2147483647, that is ±Integer.MAX_VALUE.
		AdjustHandle[] path = new AdjustHandle[] 
		 {
		 new AdjustHandle(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
		 new AdjustHandle(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L),
		 new AdjustHandle(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L),
		 new AdjustHandle(false, 27273042316908L, -2147483647L, 2147483647L, 27273042316907L, -2147483647L, 2147483647L, -27273042329619L, -27273042329618L),
		 };
		// Each group pairs a byte array of command codes with a flat long array of operands. The
		// groups differ in their byte flag, 1 for the first and 0 for the other two, while all
		// three pass true then false for the last two arguments.
		GeometryPathCommands[] pathSegmentMoveToPoints = new GeometryPathCommands[]
		 {
		 new GeometryPathCommands
		 (
		 new byte[] { 1, 2, 2, 2, 0 },
		 new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L },
		 0L, 
		 0L,
		 (byte)1,
		 true,
		 false
		 ),
		 new GeometryPathCommands
		 (
		 new byte[] { 1, 2 },
		 new long[] { -27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L },
		 0L, 
		 0L,
		 (byte)0,
		 true,
		 false
		 ),
		 new GeometryPathCommands
		 (
		 new byte[] { 1, 2, 2, 2 },
		 new long[] { -27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L, -27273042329619L, -27273042329618L },
		 0L, 
		 0L,
		 (byte)0,
		 true,
		 false
		 ),
		 };

		ShapeGeometry geom = new ShapeGeometry(adjustments,guides,guideList,path,pathSegmentMoveToPoints,
		 connectionSites, textFrames
		 );
		return geom;
	}
}
