package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

/// <summary>
/// Specifies Bevel Types
/// </summary>
public final class BevelType extends EnumBase {
    /// <summary>
    /// Angle bevel
    /// </summary>
    public static final int angle = 0;

    /// <summary>
    /// ArtDeco bevel
    /// </summary>
    public static final int artDeco = 1;

    /// <summary>
    /// Circle bevel
    /// </summary>
    public static final int circle = 2;

    /// <summary>
    /// Convex bevel
    /// </summary>
    public static final int convex = 3;

    /// <summary>
    /// CoolSlant bevel
    /// </summary>
    public static final int coolSlant = 4;

    /// <summary>
    /// Cross bevel
    /// </summary>
    public static final int cross = 5;

    /// <summary>
    /// Divot bevel
    /// </summary>
    public static final int divot = 6;

    /// <summary>
    /// HardEdge bevel
    /// </summary>
    public static final int hardEdge = 7;

    /// <summary>
    /// RelaxedInset bevel
    /// </summary>
    public static final int relaxedInset = 8;

    /// <summary>
    /// Riblet bevel
    /// </summary>
    public static final int riblet = 9;

    /// <summary>
    /// Slope bevel
    /// </summary>
    public static final int slope = 10;

    /// <summary>
    /// SoftRound bevel
    /// </summary>
    public static final int softRound = 11;

    /**
     * Private constructor to prevent creation of class instances.
     */
    private BevelType() {
    }

    static {
        // Registers each name with the same value as the matching int constant above. The two must
        // stay in step, or name lookups will map to the wrong bevel.
        EnumBase.register(new EnumBase.PlainEnumInfo(BevelType.class, Integer.class) {{
            addConstant("Angle", 0L);
            addConstant("ArtDeco", 1L);
            addConstant("Circle", 2L);
            addConstant("Convex", 3L);
            addConstant("CoolSlant", 4L);
            addConstant("Cross", 5L);
            addConstant("Divot", 6L);
            addConstant("HardEdge", 7L);
            addConstant("RelaxedInset", 8L);
            addConstant("Riblet", 9L);
            addConstant("Slope", 10L);
            addConstant("SoftRound", 11L);

        }});
    }
};
