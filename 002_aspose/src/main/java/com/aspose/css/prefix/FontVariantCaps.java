package com.aspose.css.prefix;

/**
 * The font variant caps keywords, numbered as FontVariantCapsConverter writes them: normal,
 * small-caps, all-small-caps, petite-caps, all-petite-caps, titling-caps, unicase.
 */
public final class FontVariantCaps extends KeywordEnum<FontVariantCaps>
{
    /** normal */
    public static final FontVariantCaps NORMAL = new FontVariantCaps(0);
    /** small-caps */
    public static final FontVariantCaps SMALL_CAPS = new FontVariantCaps(1);
    /** all-small-caps */
    public static final FontVariantCaps ALL_SMALL_CAPS = new FontVariantCaps(2);
    /** petite-caps */
    public static final FontVariantCaps PETITE_CAPS = new FontVariantCaps(3);
    /** all-petite-caps */
    public static final FontVariantCaps ALL_PETITE_CAPS = new FontVariantCaps(4);
    /** titling-caps */
    public static final FontVariantCaps TITLING_CAPS = new FontVariantCaps(5);
    /** unicase */
    public static final FontVariantCaps UNICASE = new FontVariantCaps(6);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(FontVariantCaps.class);
    }

    public FontVariantCaps()
    {
    }

    private FontVariantCaps(int value)
    {
        super(value);
    }
}
