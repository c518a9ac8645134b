/*
 * Builds a fixed shape definition from constant tables: an empty adjust-value array, twenty-nine
 * named guides, four connection sites, a null argument, five path command sets and two coefficient
 * blocks. Each call constructs the arrays and objects anew. The same large negative constants
 * recur across the tables; for example the first one in the first coefficient block also opens the
 * first and fifth paths' operands and the third connection site. A value edited in one table
 * therefore has counterparts in the others.
 */
package com.aspose.slides;

/**
  Creates default layout definition
*/
class DefaultLayoutFactory
{
	/**
	 * In each of the five path command sets, the operand array holds exactly two values for each
	 * non-zero command code and none for code 0. For example, the first set has 17 codes, 15 of
	 * them non-zero, and 30 operands, and the fourth has 20 codes, 19 of them non-zero, and 38
	 * operands. Adding or removing a code without its matching pair of operands would leave the
	 * two arrays out of step.
	 */
	public static ShapeDefinition createDefaultLayout()
	{
		// Every guide takes a name, a byte, three long operands and a flag. Guides with byte 0
		// pair one large constant with two small literals, such as 3 and 8 for dx2. Guides with
		// byte 1 take two constants and a zero, which is placed third in all but g9 and g11, where
		// it is second. Only the last three guides, cd4, cd2 and 3cd4, set the flag to true; they
		// share one constant with the literal pairs 1 and 4, 1 and 2, and 3 and 4. The fifth path
		// repeats the first five codes and first eight operands of the first path, and it is the
		// only path whose two trailing booleans are both true.
		return new ShapeDefinition
			(
				new ShapeAdjustValue[]
				{
				},
				new ShapeGuide[]
				{
					new ShapeGuide("dx2", (byte)0x0, -27273042329604L, (long)0x3, (long)0x8, false),
					new ShapeGuide("g9", (byte)0x1, -27273042329607L, (long)0x0, -27273042329612L, false),
					new ShapeGuide("g10", (byte)0x1, -27273042329607L, -27273042329612L, (long)0x0, false),
					new ShapeGuide("g11", (byte)0x1, -27273042329606L, (long)0x0, -27273042329612L, false),
					new ShapeGuide("g12", (byte)0x1, -27273042329606L, -27273042329612L, (long)0x0, false),
					new ShapeGuide("g13", (byte)0x0, -27273042329604L, (long)0x3, (long)0x4, false),
					new ShapeGuide("g14", (byte)0x0, -27273042329617L, (long)0x1, (long)0x10, false),
					new ShapeGuide("g15", (byte)0x0, -27273042329617L, (long)0x1, (long)0x8, false),
					new ShapeGuide("g16", (byte)0x0, -27273042329617L, (long)0x3, (long)0x10, false),
					new ShapeGuide("g17", (byte)0x0, -27273042329617L, (long)0x5, (long)0x10, false),
					new ShapeGuide("g18", (byte)0x0, -27273042329617L, (long)0x7, (long)0x10, false),
					new ShapeGuide("g19", (byte)0x0, -27273042329617L, (long)0x9, (long)0x10, false),
					new ShapeGuide("g20", (byte)0x0, -27273042329617L, (long)0xB, (long)0x10, false),
					new ShapeGuide("g21", (byte)0x0, -27273042329617L, (long)0x3, (long)0x4, false),
					new ShapeGuide("g22", (byte)0x0, -27273042329617L, (long)0xD, (long)0x10, false),
					new ShapeGuide("g23", (byte)0x0, -27273042329617L, (long)0x7, (long)0x8, false),
					new ShapeGuide("g24", (byte)0x1, -27273042329613L, -27273042329618L, (long)0x0, false),
					new ShapeGuide("g25", (byte)0x1, -27273042329613L, -27273042329620L, (long)0x0, false),
					new ShapeGuide("g26", (byte)0x1, -27273042329613L, -27273042329621L, (long)0x0, false),
					new ShapeGuide("g27", (byte)0x1, -27273042329613L, -27273042329625L, (long)0x0, false),
					new ShapeGuide("g28", (byte)0x1, -27273042329615L, -27273042329619L, (long)0x0, false),
					new ShapeGuide("g29", (byte)0x1, -27273042329615L, -27273042329622L, (long)0x0, false),
					new ShapeGuide("g30", (byte)0x1, -27273042329615L, -27273042329623L, (long)0x0, false),
					new ShapeGuide("g31", (byte)0x1, -27273042329615L, -27273042329624L, (long)0x0, false),
					new ShapeGuide("g32", (byte)0x1, -27273042329615L, -27273042329626L, (long)0x0, false),
					new ShapeGuide("g33", (byte)0x1, -27273042329615L, -27273042329627L, (long)0x0, false),
					new ShapeGuide("cd4", (byte)0x0, -27273042329601L, (long)0x1, (long)0x4, true),
					new ShapeGuide("cd2", (byte)0x0, -27273042329601L, (long)0x1, (long)0x2, true),
					new ShapeGuide("3cd4", (byte)0x0, -27273042329601L, (long)0x3, (long)0x4, true),
				},
				new ShapeConnectionSite[]
				{
					new ShapeConnectionSite(-27273042329610L, -27273042329607L, (long)0x0),
					new ShapeConnectionSite(-27273042329606L, -27273042329611L, -27273042329638L),
					new ShapeConnectionSite(-27273042329608L, -27273042329607L, -27273042329639L),
					new ShapeConnectionSite(-27273042329606L, -27273042329609L, -27273042329640L),
				},
				null,
				new GeometryPathCommands[]
				{
					new GeometryPathCommands(
						new byte[]
						{
							(byte)0x1, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x0, (byte)0x1, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x0,
						},
						new long[]
						{
							-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329606L, -27273042329613L, -27273042329615L, -27273042329607L, -27273042329632L, -27273042329607L, -27273042329632L, -27273042329614L, -27273042329637L, -27273042329614L, -27273042329637L, -27273042329607L, -27273042329616L, -27273042329607L, -27273042329636L, -27273042329630L, -27273042329636L, -27273042329628L, -27273042329635L, -27273042329628L, -27273042329635L, -27273042329629L,
						},
						(long)0x0,
						(long)0x0,
						(byte)0x1,
						false,
						false
					),
					new GeometryPathCommands(
						new byte[]
						{
							(byte)0x1, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x0, (byte)0x1, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x0,
						},
						new long[]
						{
							-27273042329636L, -27273042329630L, -27273042329636L, -27273042329628L, -27273042329635L, -27273042329628L, -27273042329635L, -27273042329629L, -27273042329632L, -27273042329607L, -27273042329632L, -27273042329614L, -27273042329633L, -27273042329614L, -27273042329633L, -27273042329631L, -27273042329634L, -27273042329631L, -27273042329634L, -27273042329614L, -27273042329637L, -27273042329614L, -27273042329637L, -27273042329607L,
						},
						(long)0x0,
						(long)0x0,
						(byte)0x5,
						false,
						false
					),
					new GeometryPathCommands(
						new byte[]
						{
							(byte)0x1, (byte)0x2, (byte)0x2, (byte)0x0, (byte)0x1, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x0,
						},
						new long[]
						{
							-27273042329606L, -27273042329613L, -27273042329615L, -27273042329607L, -27273042329616L, -27273042329607L, -27273042329633L, -27273042329631L, -27273042329634L, -27273042329631L, -27273042329634L, -27273042329614L, -27273042329633L, -27273042329614L,
						},
						(long)0x0,
						(long)0x0,
						(byte)0x4,
						false,
						false
					),
					new GeometryPathCommands(
						new byte[]
						{
							(byte)0x1, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x0, (byte)0x1, (byte)0x2, (byte)0x1, (byte)0x2, (byte)0x1, (byte)0x2, (byte)0x2, (byte)0x2,
						},
						new long[]
						{
							-27273042329606L, -27273042329613L, -27273042329635L, -27273042329629L, -27273042329635L, -27273042329628L, -27273042329636L, -27273042329628L, -27273042329636L, -27273042329630L, -27273042329616L, -27273042329607L, -27273042329637L, -27273042329607L, -27273042329637L, -27273042329614L, -27273042329632L, -27273042329614L, -27273042329632L, -27273042329607L, -27273042329615L, -27273042329607L, -27273042329635L, -27273042329629L, -27273042329636L, -27273042329630L, -27273042329637L, -27273042329607L, -27273042329632L, -27273042329607L, -27273042329633L, -27273042329614L, -27273042329633L, -27273042329631L, -27273042329634L, -27273042329631L, -27273042329634L, -27273042329614L,
						},
						(long)0x0,
						(long)0x0,
						(byte)0x0,
						true,
						false
					),
					new GeometryPathCommands(
						new byte[]
						{
							(byte)0x1, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x0,
						},
						new long[]
						{
							-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L,
						},
						(long)0x0,
						(long)0x0,
						(byte)0x0,
						true,
						true
					),
				},
				new CoefficientBlock(-27273042329608L, -27273042329609L),
				new CoefficientBlock(-27273042329610L, -27273042329611L)
			);
	}
}
