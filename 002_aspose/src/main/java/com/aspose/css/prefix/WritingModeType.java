package com.aspose.css.prefix;

/**
 * The writing mode type keywords, numbered as DirectionConverter writes them: ltr, rtl.
 */
public final class WritingModeType extends KeywordEnum<WritingModeType>
{
    /** ltr */
    public static final WritingModeType LTR = new WritingModeType(0);
    /** rtl */
    public static final WritingModeType RTL = new WritingModeType(1);
    /** Another name for LTR. */
    public static final WritingModeType LR_TB = LTR;

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(WritingModeType.class);
    }

    public WritingModeType()
    {
    }

    private WritingModeType(int value)
    {
        super(value);
    }
}
