package com.aspose.css.prefix;

/**
 * The font stretch keywords, numbered as FontStretchConverter writes them: normal, ultra-condensed,
 * extra-condensed, condensed, semi-condensed, semi-expanded, expanded, extra-expanded,
 * ultra-expanded.
 */
public final class FontStretch extends KeywordEnum<FontStretch>
{
    /** normal */
    public static final FontStretch NORMAL = new FontStretch(0);
    /** ultra-condensed */
    public static final FontStretch ULTRA_CONDENSED = new FontStretch(1);
    /** extra-condensed */
    public static final FontStretch EXTRA_CONDENSED = new FontStretch(2);
    /** condensed */
    public static final FontStretch CONDENSED = new FontStretch(3);
    /** semi-condensed */
    public static final FontStretch SEMI_CONDENSED = new FontStretch(4);
    /** semi-expanded */
    public static final FontStretch SEMI_EXPANDED = new FontStretch(5);
    /** expanded */
    public static final FontStretch EXPANDED = new FontStretch(6);
    /** extra-expanded */
    public static final FontStretch EXTRA_EXPANDED = new FontStretch(7);
    /** ultra-expanded */
    public static final FontStretch ULTRA_EXPANDED = new FontStretch(8);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(FontStretch.class);
    }

    public FontStretch()
    {
    }

    private FontStretch(int value)
    {
        super(value);
    }
}
