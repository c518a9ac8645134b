package com.aspose.css.prefix;

/**
 * The speak punctuation keywords, numbered as SpeakMathConverter writes them: code, none.
 */
public final class SpeakPunctuation extends KeywordEnum<SpeakPunctuation>
{
    /** code */
    public static final SpeakPunctuation CODE = new SpeakPunctuation(0);
    /** none */
    public static final SpeakPunctuation NONE = new SpeakPunctuation(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(SpeakPunctuation.class);
    }

    public SpeakPunctuation()
    {
    }

    private SpeakPunctuation(int value)
    {
        super(value);
    }
}
