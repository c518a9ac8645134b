package com.aspose.css.prefix;

/**
 * The font variant numeric keywords, numbered as FontVariantNumericConverter writes them: normal,
 * lining-nums, oldstyle-nums, proportional-nums, tabular-nums, diagonal-fractions,
 * stacked-fractions, ordinal, slashed-zero.
 */
public final class FontVariantNumeric extends KeywordEnum<FontVariantNumeric>
{
    /** normal */
    public static final FontVariantNumeric NORMAL = new FontVariantNumeric(0);
    /** lining-nums */
    public static final FontVariantNumeric LINING_NUMS = new FontVariantNumeric(1);
    /** oldstyle-nums */
    public static final FontVariantNumeric OLDSTYLE_NUMS = new FontVariantNumeric(2);
    /** proportional-nums */
    public static final FontVariantNumeric PROPORTIONAL_NUMS = new FontVariantNumeric(3);
    /** tabular-nums */
    public static final FontVariantNumeric TABULAR_NUMS = new FontVariantNumeric(4);
    /** diagonal-fractions */
    public static final FontVariantNumeric DIAGONAL_FRACTIONS = new FontVariantNumeric(5);
    /** stacked-fractions */
    public static final FontVariantNumeric STACKED_FRACTIONS = new FontVariantNumeric(6);
    /** ordinal */
    public static final FontVariantNumeric ORDINAL = new FontVariantNumeric(7);
    /** slashed-zero */
    public static final FontVariantNumeric SLASHED_ZERO = new FontVariantNumeric(8);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(FontVariantNumeric.class);
    }

    public FontVariantNumeric()
    {
    }

    private FontVariantNumeric(int value)
    {
        super(value);
    }
}
