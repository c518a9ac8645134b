package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Specifies the AnimationNodeType
 */
public final class AnimationNodeType extends EnumBase
{
    /**
     * The animation NodeType is NotDefined.
     */
    public static final int notDefined = 0;
    /**
     * The animation NodeType is Default.
     */
    public static final int defaultType = 1;
    /**
     * The animation NodeType is OnClick.
     */
    public static final int onClick = 2;
    /**
     * The animation NodeType is WithPrevious.
     */
    public static final int withPrevious = 3;
    /**
     * The animation NodeType is AfterPrevious.
     */
    public static final int afterPrevious = 4;
    /**
     * The animation NodeType is TimingRoot.
     */
    public static final int timingRoot = 5;
    /**
     * The animation NodeType is MainSequence.
     */
    public static final int mainSequence = 6;
    /**
     * The animation NodeType is InteractiveSequence.
     */
    public static final int interactiveSequence = 7;

    /**
     * Holds only int constants and is never instantiated.
     */
    private AnimationNodeType()
    {
    }

    static
    {
        // Registers each name with the same value as the int field above; a value changed in one
        // place must change in the other.
        EnumBase.register(new EnumBase.PlainEnumInfo(AnimationNodeType.class, Integer.class)
        {
            {
                // Zero is the only name without the nt prefix.
                addConstant("NotDefined", 0L);
                addConstant("ntDefault", 1L);
                addConstant("ntOnClick", 2L);
                addConstant("ntWithPrevious", 3L);
                addConstant("ntAfterPrevious", 4L);
                addConstant("ntTimingRoot", 5L);
                addConstant("ntMainSequence", 6L);
                addConstant("ntInteractiveSequence", 7L);
            }
        });
    }
}
