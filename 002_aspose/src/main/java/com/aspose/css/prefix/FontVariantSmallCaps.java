package com.aspose.css.prefix;

/**
 * The font variant small caps keywords, numbered as FontVariantSmallCapsConverter writes them:
 * normal, small-caps.
 */
public final class FontVariantSmallCaps extends KeywordEnum<FontVariantSmallCaps>
{
    /** normal */
    public static final FontVariantSmallCaps NORMAL = new FontVariantSmallCaps(0);
    /** small-caps */
    public static final FontVariantSmallCaps SMALL_CAPS = new FontVariantSmallCaps(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(FontVariantSmallCaps.class);
    }

    public FontVariantSmallCaps()
    {
    }

    private FontVariantSmallCaps(int value)
    {
        super(value);
    }
}
