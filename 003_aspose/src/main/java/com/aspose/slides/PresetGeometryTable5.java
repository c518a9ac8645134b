/*
 * Builds one fixed preset shape geometry as a ShapeGeometry2 from literal tables: adjust values
 * with defaults, named formulas, connection sites, two arc path definitions, one drawing path and
 * two points. Nothing is cached or shared, so each call to createPresetDefinition returns a fresh
 * object that callers may change without affecting later calls. Changing the shape means editing
 * these literals in place, and the ShapeGeometry2 constructor takes its seven arguments by
 * position, so their order must stay as written.
 */
package com.aspose.slides;

/**
 * Provides a predefined preset shape geometry definition.
 */
class PresetGeometryTable5
{
    /**
     * Creates the {@link ShapeGeometry2} definition of the preset shape.
     */
    public static ShapeGeometry2 createPresetDefinition()
    {
        // The two adjust values come first, adj1 defaulting to 25000 and adj2 to 16667. The 31
        // formulas follow: the first 25 pass false as their last argument, and the final six, ssd8
        // through 3cd4, pass true. Each of the four connection sites takes three longs. After
        // their leading false, the first arc definition has Long.MAX_VALUE in slots one to three
        // and the second in slots four to six, while the other slots carry values. The single
        // PathData pairs an eight-entry command byte array with 18 longs whose first two and last
        // two values are the same, then passes 0, 0, byte 1 and two true flags. The two closing
        // GeometryPoint arguments take two longs each. The large negative literals must be copied
        // digit for digit when edited.
        return new ShapeGeometry2(
            new AdjustValue[]
            {
                new AdjustValue("adj1", 25000L),
                new AdjustValue("adj2", 16667L)
            },
            new GeometryFormula[]
            {
                new GeometryFormula("a1", (byte)11, 1L, 27273042316901L, 75000L, false),
                new GeometryFormula("maxAdj2", (byte)0, 70000L, -27273042329602L, -27273042329604L, false),
                new GeometryFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329613L, false),
                new GeometryFormula("ad1", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
                new GeometryFormula("ad2", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
                new GeometryFormula("xB", (byte)1, -27273042329610L, 0L, -27273042329616L, false),
                new GeometryFormula("yB", (byte)1, -27273042329609L, -27273042329637L, 0L, false),
                new GeometryFormula("alfa", (byte)0, -27273042329638L, 1L, 14L, false),
                new GeometryFormula("dx0", (byte)15, -27273042329637L, -27273042329619L, 0L, false),
                new GeometryFormula("xC", (byte)1, -27273042329617L, 0L, -27273042329620L, false),
                new GeometryFormula("dx1", (byte)15, -27273042329615L, -27273042329619L, 0L, false),
                new GeometryFormula("yF", (byte)1, -27273042329618L, -27273042329615L, 0L, false),
                new GeometryFormula("xF", (byte)1, -27273042329617L, -27273042329622L, 0L, false),
                new GeometryFormula("xE", (byte)1, -27273042329624L, -27273042329620L, 0L, false),
                new GeometryFormula("yE", (byte)1, -27273042329623L, -27273042329637L, 0L, false),
                new GeometryFormula("dy2", (byte)1, -27273042329626L, 0L, -27273042329609L, false),
                new GeometryFormula("dy22", (byte)0, -27273042329627L, 1L, 2L, false),
                new GeometryFormula("dy3", (byte)0, -27273042329603L, 1L, 20L, false),
                new GeometryFormula("yD", (byte)1, -27273042329609L, -27273042329628L, -27273042329629L, false),
                new GeometryFormula("dy4", (byte)0, -27273042329639L, 1L, 1L, false),
                new GeometryFormula("yP1", (byte)1, -27273042329639L, -27273042329631L, 0L, false),
                new GeometryFormula("xP1", (byte)16, -27273042329640L, 0L, 0L, false),
                new GeometryFormula("dy5", (byte)0, -27273042329639L, 1L, 2L, false),
                new GeometryFormula("yP2", (byte)1, -27273042329623L, -27273042329634L, 0L, false),
                new GeometryFormula("xP2", (byte)16, -27273042329641L, 0L, 0L, false),
                new GeometryFormula("ssd8", (byte)0, -27273042329604L, 1L, 8L, true),
                new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                new GeometryFormula("hd6", (byte)0, -27273042329603L, 1L, 6L, true),
                new GeometryFormula("wd6", (byte)0, -27273042329602L, 1L, 6L, true),
                new GeometryFormula("wd4", (byte)0, -27273042329602L, 1L, 4L, true),
                new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
            },
            new GeometryConnectionSite[]
            {
                new GeometryConnectionSite(-27273042329608L, -27273042329611L, -27273042329638L),
                new GeometryConnectionSite(-27273042329621L, -27273042329609L, -27273042329642L),
                new GeometryConnectionSite(-27273042329610L, -27273042329630L, 0L),
                new GeometryConnectionSite(-27273042329625L, -27273042329626L, -27273042329638L)
            },
            new ArcPathDefinition[]
            {
                new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 1L,
                        75000L, -27273042329624L, -27273042329623L),
                new ArcPathDefinition(false, 27273042316902L, 0L, -27273042329613L, Long.MAX_VALUE, Long.MAX_VALUE,
                        Long.MAX_VALUE, -27273042329617L, -27273042329618L)
            },
            new PathData[]
            {
                new PathData(
                    new byte[] { 1, 4, 2, 2, 2, 2, 4, 0 },
                    new long[]
                    {
                        -27273042329608L, -27273042329611L, -27273042329633L, -27273042329632L,
                        -27273042329617L, -27273042329618L, -27273042329621L, -27273042329609L,
                        -27273042329610L, -27273042329630L, -27273042329625L, -27273042329626L,
                        -27273042329624L, -27273042329623L, -27273042329636L, -27273042329635L,
                        -27273042329608L, -27273042329611L
                    },
                    0L,
                    0L,
                    (byte)1,
                    true,
                    true)
            },
            new GeometryPoint(-27273042329608L, -27273042329609L),
            new GeometryPoint(-27273042329610L, -27273042329611L));
    }
}
