package com.aspose.css.prefix;

/**
 * The page marks keywords, numbered as PageMarksConverter writes them: crop, cross, none.
 */
public final class PageMarks extends KeywordEnum<PageMarks>
{
    /** crop */
    public static final PageMarks CROP = new PageMarks(0);
    /** cross */
    public static final PageMarks CROSS = new PageMarks(1);
    /** none */
    public static final PageMarks NONE = new PageMarks(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(PageMarks.class);
    }

    public PageMarks()
    {
    }

    private PageMarks(int value)
    {
        super(value);
    }
}
