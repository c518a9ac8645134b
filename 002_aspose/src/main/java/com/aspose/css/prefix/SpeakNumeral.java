package com.aspose.css.prefix;

/**
 * The speak numeral keywords, numbered as SpeakNumeralConverter writes them: digits, continuous.
 */
public final class SpeakNumeral extends KeywordEnum<SpeakNumeral>
{
    /** digits */
    public static final SpeakNumeral DIGITS = new SpeakNumeral(0);
    /** continuous */
    public static final SpeakNumeral CONTINUOUS = new SpeakNumeral(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(SpeakNumeral.class);
    }

    public SpeakNumeral()
    {
    }

    private SpeakNumeral(int value)
    {
        super(value);
    }
}
