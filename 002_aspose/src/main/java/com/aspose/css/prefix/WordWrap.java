package com.aspose.css.prefix;

/**
 * The word wrap keywords, numbered as WordWrapConverter writes them: normal, break-word.
 */
public final class WordWrap extends KeywordEnum<WordWrap>
{
    /** normal */
    public static final WordWrap NORMAL = new WordWrap(0);
    /** break-word */
    public static final WordWrap BREAK_WORD = new WordWrap(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(WordWrap.class);
    }

    public WordWrap()
    {
    }

    private WordWrap(int value)
    {
        super(value);
    }
}
