/*
 * Describes one preset shape entirely as literal data and returns it as a single ShapeDefinition.
 * The one factory method takes no input and keeps no state, so every call allocates fresh arrays
 * and a fresh definition. It passes, in order, the adjust values, the guides, the connection
 * sites, the path stops, one path command list and two coefficient blocks. The path command list
 * pairs 11 byte codes with 20 long values, followed by two zero longs, a byte and two true flags.
 * No arithmetic is done on any of these values here; they are handed to the constructors exactly
 * as written.
 */
package com.aspose.slides;

/**
 * The class is package-private and has no fields, so only code in com.aspose.slides can call its
 * factory method. Nothing is cached between calls, and callers that change the returned definition
 * do not affect later calls.
 */
class PresetGeometryFactory
{

  // Builds the preset geometry from its adjust values, guides, connection sites and paths.
  public static ShapeDefinition buildPresetGeometry()
  {
    // The three adjust values are adj1 = 23520, adj2 = 5880 and adj3 = 11760, followed by
    // twenty-five guides. Each guide takes a name, a byte code, three long operands and a flag.
    // Only cd4, cd2 and 3cd4 set the flag; they share a first operand, and their other two
    // operands are 1 and 4, 1 and 2, and 3 and 4. Each path stop repeats the operands of guide a1,
    // a2 or a3, with the first two swapped, and fills its other triple with Long.MAX_VALUE.
    // Editing one of those guides therefore leaves its stop holding the old values.
    return new ShapeDefinition
    (
        new ShapeAdjustValue[]
            {
                new ShapeAdjustValue("adj1", 23520L),
                new ShapeAdjustValue("adj2", 5880L),
                new ShapeAdjustValue("adj3", 11760L)
            },
        new ShapeGuide[]
            {
                new ShapeGuide("a1", (byte) 11, 1000L, 27273042316901L, 36745L, false),
                new ShapeGuide("ma1", (byte) 1, 0L, 0L, -27273042329612L, false),
                new ShapeGuide("ma3h", (byte) 2, 73490L, -27273042329613L, 4L, false),
                new ShapeGuide("ma3w", (byte) 0, 36745L, -27273042329602L, -27273042329603L, false),
                new ShapeGuide("maxAdj3", (byte) 9, -27273042329614L, -27273042329615L, 0L, false),
                new ShapeGuide("a3", (byte) 11, 1000L, 27273042316903L, -27273042329616L, false),
                new ShapeGuide("m4a3", (byte) 0, -4L, -27273042329617L, 1L, false),
                new ShapeGuide("maxAdj2", (byte) 1, 73490L, -27273042329618L, -27273042329612L, false),
                new ShapeGuide("a2", (byte) 11, 0L, 27273042316902L, -27273042329619L, false),
                new ShapeGuide("dy1", (byte) 0, -27273042329603L, -27273042329612L, 200000L, false),
                new ShapeGuide("yg", (byte) 0, -27273042329603L, -27273042329620L, 100000L, false),
                new ShapeGuide("rad", (byte) 0, -27273042329603L, -27273042329617L, 100000L, false),
                new ShapeGuide("dx1", (byte) 0, -27273042329602L, 73490L, 200000L, false),
                new ShapeGuide("y3", (byte) 1, -27273042329607L, 0L, -27273042329621L, false),
                new ShapeGuide("y4", (byte) 1, -27273042329607L, -27273042329621L, 0L, false),
                new ShapeGuide("a", (byte) 1, -27273042329622L, -27273042329623L, 0L, false),
                new ShapeGuide("y2", (byte) 1, -27273042329625L, 0L, -27273042329627L, false),
                new ShapeGuide("y1", (byte) 1, -27273042329628L, 0L, -27273042329623L, false),
                new ShapeGuide("y5", (byte) 1, -27273042329611L, 0L, -27273042329629L, false),
                new ShapeGuide("x1", (byte) 1, -27273042329606L, 0L, -27273042329624L, false),
                new ShapeGuide("x3", (byte) 1, -27273042329606L, -27273042329624L, 0L, false),
                new ShapeGuide("x2", (byte) 1, -27273042329606L, 0L, -27273042329623L, false),
                new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
            },
            new ShapeConnectionSite[]
                {
                    new ShapeConnectionSite(-27273042329632L, -27273042329607L, 0L),
                    new ShapeConnectionSite(-27273042329606L, -27273042329630L, -27273042329634L),
                    new ShapeConnectionSite(-27273042329631L, -27273042329607L, -27273042329635L),
                    new ShapeConnectionSite(-27273042329606L, -27273042329629L, -27273042329636L)
                },
            new ShapePathStop[]
                {
                    new ShapePathStop
                        (
                            false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                            27273042316901L, 1000L, 36745L,
                            -27273042329608L, -27273042329625L
                        ),
                    new ShapePathStop
                        (
                            false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                            27273042316902L, 0L, -27273042329619L,
                            -27273042329610L, -27273042329628L
                        ),
                    new ShapePathStop
                        (
                            false, 27273042316903L, 1000L, -27273042329616L,
                            Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                            -27273042329633L, -27273042329609L
                        )
                },
            new GeometryPathCommands[]
                {
                    new GeometryPathCommands
                        (
                            new byte[]
                                {
                                    (byte) 1, (byte) 3, (byte) 0, (byte) 1, (byte) 3, (byte) 0,
                                    (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0
                                },
                            new long[]
                                {
                                    -27273042329606L, -27273042329629L, -27273042329623L, -27273042329623L,
                                    -27273042329636L, 21600000L, -27273042329606L, -27273042329630L,
                                    -27273042329623L, -27273042329623L, -27273042329634L, 21600000L,
                                    -27273042329631L, -27273042329625L, -27273042329632L, -27273042329625L,
                                    -27273042329632L, -27273042329626L, -27273042329631L, -27273042329626L
                                },
                            0L, 0L, (byte) 1, true, true
                        )
                },
            new CoefficientBlock(-27273042329631L, -27273042329625L),
            new CoefficientBlock(-27273042329632L, -27273042329626L)
    );
  }
}
