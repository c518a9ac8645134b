package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Specifies the PresetClass.
 */
public final class PresetClass extends EnumBase
{
    /**
     * Preset class is not defined
     */
    public static final int notDefined = 0;
    /**
     * Custom preset class
     */
    public static final int custom = 1;
    /**
     * Entrance preset class
     */
    public static final int entrance = 2;
    /**
     * Exit preset class
     */
    public static final int exit = 3;
    /**
     * Emphasis preset class
     */
    public static final int emphasis = 4;
    /**
     * Motion path preset class
     */
    public static final int motionPath = 5;
    /**
     * OLE action preset class
     */
    public static final int oleAction = 6;
    /**
     * Media call preset class
     */
    public static final int mediaCall = 7;

    /**
     * Holds only int constants and is never instantiated.
     */
    private PresetClass()
    {
    }

    static
    {
        // Registered values must match the int fields above; NotDefined (0) is the only name
        // without the pc prefix.
        EnumBase.register(new EnumBase.PlainEnumInfo(PresetClass.class, Integer.class)
        {
            {
                addConstant("NotDefined", 0L);
                addConstant("pcCustom", 1L);
                addConstant("pcEntrance", 2L);
                addConstant("pcExit", 3L);
                addConstant("pcEmphasis", 4L);
                addConstant("pcMotionPath", 5L);
                addConstant("pcOleAction", 6L);
                addConstant("pcMediaCall", 7L);

            }
        });
    }
}
