package com.aspose.css.prefix;

/**
 * The font variant ligatures keywords, numbered as FontVariantLigaturesConverter writes them:
 * normal, none, common-ligatures, no-common-ligatures, discretionary-ligatures,
 * no-discretionary-ligatures, historical-ligatures, no-historical-ligatures, contextual,
 * no-contextual.
 */
public final class FontVariantLigatures extends KeywordEnum<FontVariantLigatures>
{
    /** normal */
    public static final FontVariantLigatures NORMAL = new FontVariantLigatures(0);
    /** none */
    public static final FontVariantLigatures NONE = new FontVariantLigatures(1);
    /** common-ligatures */
    public static final FontVariantLigatures COMMON_LIGATURES = new FontVariantLigatures(2);
    /** no-common-ligatures */
    public static final FontVariantLigatures NO_COMMON_LIGATURES = new FontVariantLigatures(3);
    /** discretionary-ligatures */
    public static final FontVariantLigatures DISCRETIONARY_LIGATURES = new FontVariantLigatures(4);
    /** no-discretionary-ligatures */
    public static final FontVariantLigatures NO_DISCRETIONARY_LIGATURES = new FontVariantLigatures(5);
    /** historical-ligatures */
    public static final FontVariantLigatures HISTORICAL_LIGATURES = new FontVariantLigatures(6);
    /** no-historical-ligatures */
    public static final FontVariantLigatures NO_HISTORICAL_LIGATURES = new FontVariantLigatures(7);
    /** contextual */
    public static final FontVariantLigatures CONTEXTUAL = new FontVariantLigatures(8);
    /** no-contextual */
    public static final FontVariantLigatures NO_CONTEXTUAL = new FontVariantLigatures(9);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(FontVariantLigatures.class);
    }

    public FontVariantLigatures()
    {
    }

    private FontVariantLigatures(int value)
    {
        super(value);
    }
}
