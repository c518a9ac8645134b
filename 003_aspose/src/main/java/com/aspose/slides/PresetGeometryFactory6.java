/*
 * Builds one fixed preset shape description and returns it as a ShapeGeometry2 made of two adjust
 * values, eighteen named formulas, four connection sites, two arc path definitions, one path and
 * two points. The class only assembles constants. Any meaning of the large long values is applied
 * by the classes that receive them, not here. Nothing is cached, so each call constructs new
 * objects from the same literals.
 */
package com.aspose.slides;

/**
 * Holds no state, and its single static factory method is its only member.
 */
class PresetGeometryFactory6 {
    /**
     * Takes no input and has no branches, so the result depends only on the literals below.
     */
    public static ShapeGeometry2 createPresetGeometry() {
        // Arguments come in this order. First are the adjust values adj1 and adj2, both defaulting
        // to 50000. Next are the formulas: the first eleven (maxAdj2 through x6) pass false as
        // their final flag, and the last seven (hd2 through ssd8) pass true. Then come four
        // connection sites, the last with 0 as its third value. Then two arc definitions, each
        // with eight longs after the flag; Long.MAX_VALUE fills the first three in one and slots
        // four to six in the other. Then one path of 18 command bytes over 30 longs, which is 15
        // value pairs. Last are two points.
        return new ShapeGeometry2(
                new AdjustValue[] {
                        new AdjustValue("adj1", 50000L),
                        new AdjustValue("adj2", 50000L)
                },
                new GeometryFormula[] {
                        new GeometryFormula("maxAdj2",(byte)0, 84375L,(-27273042329602L),(-27273042329604L), false),
                        new GeometryFormula("a1",(byte)11, 0L, 27273042316901L, 100000L, false),
                        new GeometryFormula("a2",(byte)11, 0L, 27273042316902L,(-27273042329612L), false),
                        new GeometryFormula("x4",(byte)0,(-27273042329604L), 5L, 32L, false),
                        new GeometryFormula("dx5",(byte)0,(-27273042329604L),(-27273042329614L), 100000L, false),
                        new GeometryFormula("x5",(byte)1,(-27273042329610L), 0L,(-27273042329616L), false),
                        new GeometryFormula("dy1",(byte)0,(-27273042329603L),(-27273042329613L), 200000L, false),
                        new GeometryFormula("y1",(byte)1,(-27273042329607L), 0L,(-27273042329618L), false),
                        new GeometryFormula("y2",(byte)1,(-27273042329607L),(-27273042329618L), 0L, false),
                        new GeometryFormula("dx6",(byte)0,(-27273042329618L),(-27273042329616L),(-27273042329623L), false),
                        new GeometryFormula("x6",(byte)1,(-27273042329610L), 0L,(-27273042329621L), false),
                        new GeometryFormula("hd2",(byte)0,(-27273042329603L), 1L, 2L, true),
                        new GeometryFormula("3cd4",(byte)0,(-27273042329601L), 3L, 4L, true),
                        new GeometryFormula("cd2",(byte)0,(-27273042329601L), 1L, 2L, true),
                        new GeometryFormula("cd4",(byte)0,(-27273042329601L), 1L, 4L, true),
                        new GeometryFormula("ssd32",(byte)0,(-27273042329604L), 1L, 32L, true),
                        new GeometryFormula("ssd16",(byte)0,(-27273042329604L), 1L, 16L, true),
                        new GeometryFormula("ssd8",(byte)0,(-27273042329604L), 1L, 8L, true)
                },
                new GeometryConnectionSite[] {
                        new GeometryConnectionSite(
                                (-27273042329617L),
                                (-27273042329609L),
                                (-27273042329624L)
                        ),
                        new GeometryConnectionSite(
                                (-27273042329608L),
                                (-27273042329607L),
                                (-27273042329625L)
                        ),
                        new GeometryConnectionSite(
                                (-27273042329617L),
                                (-27273042329611L),
                                (-27273042329626L)
                        ),
                        new GeometryConnectionSite(
                                (-27273042329610L),
                                (-27273042329607L),
                                0L
                        )
                },
                new ArcPathDefinition[] {
                        new ArcPathDefinition(
                                false,
                                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L,
                                0L, 100000L, (-27273042329608L), (-27273042329619L)
                        ),
                        new ArcPathDefinition(
                                false,
                                27273042316902L, 0L, (-27273042329612L), Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                (-27273042329617L), (-27273042329609L)
                        )
                },
                new PathData[] {
                        new PathData(
                                new byte[] {
                                        (byte)1, (byte)2, (byte)2, (byte)2, (byte)0,
                                        (byte)1, (byte)2, (byte)2, (byte)2, (byte)0,
                                        (byte)1, (byte)2, (byte)2, (byte)2, (byte)2,
                                        (byte)2, (byte)2, (byte)0
                                },
                                new long[] {
                                        (-27273042329608L), (-27273042329619L),
                                        (-27273042329627L), (-27273042329619L),
                                        (-27273042329627L), (-27273042329620L),
                                        (-27273042329608L), (-27273042329620L),
                                        (-27273042329628L), (-27273042329619L),
                                        (-27273042329629L), (-27273042329619L),
                                        (-27273042329629L), (-27273042329620L),
                                        (-27273042329628L), (-27273042329620L),
                                        (-27273042329615L), (-27273042329619L),
                                        (-27273042329617L), (-27273042329619L),
                                        (-27273042329617L), (-27273042329609L),
                                        (-27273042329610L), (-27273042329607L),
                                        (-27273042329617L), (-27273042329611L),
                                        (-27273042329617L), (-27273042329620L),
                                        (-27273042329615L), (-27273042329620L)
                                },
                                0L, 0L, (byte)1, true, true
                        )
                },
                new GeometryPoint(
                        (-27273042329615L),
                        (-27273042329619L)
                ),
                new GeometryPoint(
                        (-27273042329622L),
                        (-27273042329620L)
                )
        );
    }
}
