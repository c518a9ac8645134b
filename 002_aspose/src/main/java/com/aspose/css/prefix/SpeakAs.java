package com.aspose.css.prefix;

/**
 * The speak as keywords, numbered as SpeakPunctuationConverter writes them: normal, spell-out,
 * digits, literal-punctuation, no-punctuation.
 */
public final class SpeakAs extends KeywordEnum<SpeakAs>
{
    /** normal */
    public static final SpeakAs NORMAL = new SpeakAs(0);
    /** spell-out */
    public static final SpeakAs SPELL_OUT = new SpeakAs(1);
    /** digits */
    public static final SpeakAs DIGITS = new SpeakAs(2);
    /** literal-punctuation */
    public static final SpeakAs LITERAL_PUNCTUATION = new SpeakAs(3);
    /** no-punctuation */
    public static final SpeakAs NO_PUNCTUATION = new SpeakAs(4);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(SpeakAs.class);
    }

    public SpeakAs()
    {
    }

    private SpeakAs(int value)
    {
        super(value);
    }
}
