package com.aspose.css.prefix;

/**
 * The speak header keywords, numbered as SpeakHeaderConverter writes them: once, always.
 */
public final class SpeakHeader extends KeywordEnum<SpeakHeader>
{
    /** once */
    public static final SpeakHeader ONCE = new SpeakHeader(0);
    /** always */
    public static final SpeakHeader ALWAYS = new SpeakHeader(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(SpeakHeader.class);
    }

    public SpeakHeader()
    {
    }

    private SpeakHeader(int value)
    {
        super(value);
    }
}
