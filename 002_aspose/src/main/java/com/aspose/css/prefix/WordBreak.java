package com.aspose.css.prefix;

/**
 * The word break keywords, numbered as WordBreakConverter3 writes them: normal, break-all,
 * keep-all.
 */
public final class WordBreak extends KeywordEnum<WordBreak>
{
    /** normal */
    public static final WordBreak NORMAL = new WordBreak(0);
    /** break-all */
    public static final WordBreak BREAK_ALL = new WordBreak(1);
    /** keep-all */
    public static final WordBreak KEEP_ALL = new WordBreak(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(WordBreak.class);
    }

    public WordBreak()
    {
    }

    private WordBreak(int value)
    {
        super(value);
    }
}
