package com.aspose.css.prefix;

/**
 * The caption side keywords, numbered as CaptionSideConverter writes them: top, bottom.
 */
public final class CaptionSide extends KeywordEnum<CaptionSide>
{
    /** top */
    public static final CaptionSide TOP = new CaptionSide(0);
    /** bottom */
    public static final CaptionSide BOTTOM = new CaptionSide(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(CaptionSide.class);
    }

    public CaptionSide()
    {
    }

    private CaptionSide(int value)
    {
        super(value);
    }
}
