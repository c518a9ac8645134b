package com.aspose.css.prefix;

/**
 * The font variant east asian keywords, numbered as FontVariantEastAsianConverter writes them:
 * normal, jis78, jis83, jis90, jis04, simplified, traditional, full-width, proportional-width,
 * ruby.
 */
public final class FontVariantEastAsian extends KeywordEnum<FontVariantEastAsian>
{
    /** normal */
    public static final FontVariantEastAsian NORMAL = new FontVariantEastAsian(0);
    /** jis78 */
    public static final FontVariantEastAsian JIS78 = new FontVariantEastAsian(1);
    /** jis83 */
    public static final FontVariantEastAsian JIS83 = new FontVariantEastAsian(2);
    /** jis90 */
    public static final FontVariantEastAsian JIS90 = new FontVariantEastAsian(3);
    /** jis04 */
    public static final FontVariantEastAsian JIS04 = new FontVariantEastAsian(4);
    /** simplified */
    public static final FontVariantEastAsian SIMPLIFIED = new FontVariantEastAsian(5);
    /** traditional */
    public static final FontVariantEastAsian TRADITIONAL = new FontVariantEastAsian(6);
    /** full-width */
    public static final FontVariantEastAsian FULL_WIDTH = new FontVariantEastAsian(7);
    /** proportional-width */
    public static final FontVariantEastAsian PROPORTIONAL_WIDTH = new FontVariantEastAsian(8);
    /** ruby */
    public static final FontVariantEastAsian RUBY = new FontVariantEastAsian(9);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(FontVariantEastAsian.class);
    }

    public FontVariantEastAsian()
    {
    }

    private FontVariantEastAsian(int value)
    {
        super(value);
    }
}
