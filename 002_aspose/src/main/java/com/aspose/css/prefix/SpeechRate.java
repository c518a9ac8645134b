package com.aspose.css.prefix;

/**
 * The speech rate keywords, numbered as SpeechRateConverter writes them: x-slow, slow, medium,
 * fast, x-fast, faster, slower.
 */
public final class SpeechRate extends KeywordEnum<SpeechRate>
{
    /** x-slow */
    public static final SpeechRate X_SLOW = new SpeechRate(0);
    /** slow */
    public static final SpeechRate SLOW = new SpeechRate(1);
    /** medium */
    public static final SpeechRate MEDIUM = new SpeechRate(2);
    /** fast */
    public static final SpeechRate FAST = new SpeechRate(3);
    /** x-fast */
    public static final SpeechRate X_FAST = new SpeechRate(4);
    /** faster */
    public static final SpeechRate FASTER = new SpeechRate(5);
    /** slower */
    public static final SpeechRate SLOWER = new SpeechRate(6);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(SpeechRate.class);
    }

    public SpeechRate()
    {
    }

    private SpeechRate(int value)
    {
        super(value);
    }
}
