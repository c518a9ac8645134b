package com.aspose.css.prefix;

/**
 * The unicode bidi keywords, numbered as UnicodeBidiConverter writes them: normal, embed,
 * bidi-override.
 */
public final class UnicodeBidi extends KeywordEnum<UnicodeBidi>
{
    /** normal */
    public static final UnicodeBidi NORMAL = new UnicodeBidi(0);
    /** embed */
    public static final UnicodeBidi EMBED = new UnicodeBidi(1);
    /** bidi-override */
    public static final UnicodeBidi BIDI_OVERRIDE = new UnicodeBidi(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(UnicodeBidi.class);
    }

    public UnicodeBidi()
    {
    }

    private UnicodeBidi(int value)
    {
        super(value);
    }
}
