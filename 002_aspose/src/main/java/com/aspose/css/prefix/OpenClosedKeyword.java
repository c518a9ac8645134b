package com.aspose.css.prefix;

/**
 * The open closed keywords, numbered as OpenClosedConverter writes them: open, closed.
 */
public final class OpenClosedKeyword extends KeywordEnum<OpenClosedKeyword>
{
    /** open */
    public static final OpenClosedKeyword Open = new OpenClosedKeyword(0);
    /** closed */
    public static final OpenClosedKeyword Closed = new OpenClosedKeyword(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(OpenClosedKeyword.class);
    }

    public OpenClosedKeyword()
    {
    }

    private OpenClosedKeyword(int value)
    {
        super(value);
    }
}
