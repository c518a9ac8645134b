package com.aspose.css.prefix;

/**
 * The font variant alternates keywords, numbered as FontVariantAlternatesConverter writes them:
 * normal, stylistic, historical-forms, styleset, character-variant, swash, ornaments, annotation.
 */
public final class FontVariantAlternates extends KeywordEnum<FontVariantAlternates>
{
    /** normal */
    public static final FontVariantAlternates NORMAL = new FontVariantAlternates(0);
    /** stylistic */
    public static final FontVariantAlternates STYLISTIC = new FontVariantAlternates(1);
    /** historical-forms */
    public static final FontVariantAlternates HISTORICAL_FORMS = new FontVariantAlternates(2);
    /** styleset */
    public static final FontVariantAlternates STYLESET = new FontVariantAlternates(3);
    /** character-variant */
    public static final FontVariantAlternates CHARACTER_VARIANT = new FontVariantAlternates(4);
    /** swash */
    public static final FontVariantAlternates SWASH = new FontVariantAlternates(5);
    /** ornaments */
    public static final FontVariantAlternates ORNAMENTS = new FontVariantAlternates(6);
    /** annotation */
    public static final FontVariantAlternates ANNOTATION = new FontVariantAlternates(7);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(FontVariantAlternates.class);
    }

    public FontVariantAlternates()
    {
    }

    private FontVariantAlternates(int value)
    {
        super(value);
    }
}
