package com.aspose.css.prefix;

/**
 * The word break keywords, numbered as WordBreakConverter writes them: auto, loose, normal, strict.
 */
public final class WordBreakValue extends KeywordEnum<WordBreakValue>
{
    /** auto */
    public static final WordBreakValue AUTO = new WordBreakValue(0);
    /** loose */
    public static final WordBreakValue LOOSE = new WordBreakValue(1);
    /** normal */
    public static final WordBreakValue NORMAL = new WordBreakValue(2);
    /** strict */
    public static final WordBreakValue STRICT = new WordBreakValue(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(WordBreakValue.class);
    }

    public WordBreakValue()
    {
    }

    private WordBreakValue(int value)
    {
        super(value);
    }
}
