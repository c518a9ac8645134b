/*
 * Supplies one preset shape definition as a FunctionTable built entirely from constant data. The
 * table holds four named adjust arguments with defaults, seven function entries, four operator
 * entries, two EncryptionRecord entries, three PathData paths and two ResultInfo values. Each call
 * constructs a new table, and the values are passed exactly as written; the constructors of these
 * types give them their meaning.
 */
package com.aspose.slides;

class PresetShapeDefinitions4
{
    public static FunctionTable createPresetDefinition()
    {
        // Only the last three function entries, cd4, cd2 and 3cd4, carry a true final flag. When
        // FunctionEntry objects appear as a geometry's guides, populateGeometryGuides skips the
        // ones whose flag is set. The first path uses five command bytes, and the other two use
        // three and two.
        return new FunctionTable(
        new ArgumentInfo[]
        {
        new ArgumentInfo("adj1", 18750L),
        new ArgumentInfo("adj2", -8333L),
        new ArgumentInfo("adj3", 112500L),
        new ArgumentInfo("adj4", -38333L)
        },
        new FunctionEntry[]
        {
        new FunctionEntry("y1", (byte)0x00, -27273042329603L, 27273042316901L, 100000L, false),
        new FunctionEntry("x1", (byte)0x00, -27273042329602L, 27273042316902L, 100000L, false),
        new FunctionEntry("y2", (byte)0x00, -27273042329603L, 27273042316903L, 100000L, false),
        new FunctionEntry("x2", (byte)0x00, -27273042329602L, 27273042316904L, 100000L, false),
        new FunctionEntry("cd4", (byte)0x00, -27273042329601L, 1L, 4L, true),
        new FunctionEntry("cd2", (byte)0x00, -27273042329601L, 1L, 2L, true),
        new FunctionEntry("3cd4", (byte)0x00, -27273042329601L, 3L, 4L, true)
        },
        new OperatorEntry[]
        {
        new OperatorEntry(-27273042329610L, -27273042329607L, 0),
        new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329616L),
        new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329617L),
        new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329618L)
        },
        new EncryptionRecord[]
        {
        new EncryptionRecord(false, 27273042316902L, 0xFFFFFFFF80000001L, 0x000000007FFFFFFFL, 27273042316901L, 0xFFFFFFFF80000001L, 0x000000007FFFFFFFL, -27273042329613L, -27273042329612L),
        new EncryptionRecord(false, 27273042316904L, 0xFFFFFFFF80000001L, 0x000000007FFFFFFFL, 27273042316903L, 0xFFFFFFFF80000001L, 0x000000007FFFFFFFL, -27273042329615L, -27273042329614L)
        },
        new PathData[]
        {
        new PathData(
        new byte[] {0x01, 0x02, 0x02, 0x02, 0x00},
        new long[] {-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L},
        0,
        0,
        (byte)0x01,
        false,
        false),
        new PathData(
        new byte[] {0x01, 0x02, 0x00},
        new long[] {-27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L},
        0,
        0,
        (byte)0x00,
        true,
        false),
        new PathData(
        new byte[] {0x01, 0x02},
        new long[] {-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L},
        0,
        0,
        (byte)0x00,
        true,
        false)
        },
        new ResultInfo(-27273042329608L, -27273042329609L),
        new ResultInfo(-27273042329610L, -27273042329611L));

    }

}
