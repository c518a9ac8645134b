package com.aspose.css.prefix;

/**
 * The page margin box keywords, numbered as PageMarginBoxConverter writes them: @top-left-corner,
 * @top-left, @top-center, @top-right, @top-right-corner, @bottom-left-corner, @bottom-left,
 * @bottom-center, @bottom-right, @bottom-right-corner, @left-top, @left-middle, @left-bottom,
 * @right-top, @right-middle, @right-bottom.
 */
public final class PageMarginBox extends KeywordEnum<PageMarginBox>
{
    /** @top-left-corner */
    public static final PageMarginBox TOP_LEFT_CORNER = new PageMarginBox(0);
    /** @top-left */
    public static final PageMarginBox TOP_LEFT = new PageMarginBox(1);
    /** @top-center */
    public static final PageMarginBox TOP_CENTER = new PageMarginBox(2);
    /** @top-right */
    public static final PageMarginBox TOP_RIGHT = new PageMarginBox(3);
    /** @top-right-corner */
    public static final PageMarginBox TOP_RIGHT_CORNER = new PageMarginBox(4);
    /** @bottom-left-corner */
    public static final PageMarginBox BOTTOM_LEFT_CORNER = new PageMarginBox(5);
    /** @bottom-left */
    public static final PageMarginBox BOTTOM_LEFT = new PageMarginBox(6);
    /** @bottom-center */
    public static final PageMarginBox BOTTOM_CENTER = new PageMarginBox(7);
    /** @bottom-right */
    public static final PageMarginBox BOTTOM_RIGHT = new PageMarginBox(8);
    /** @bottom-right-corner */
    public static final PageMarginBox BOTTOM_RIGHT_CORNER = new PageMarginBox(9);
    /** @left-top */
    public static final PageMarginBox LEFT_TOP = new PageMarginBox(10);
    /** @left-middle */
    public static final PageMarginBox LEFT_MIDDLE = new PageMarginBox(11);
    /** @left-bottom */
    public static final PageMarginBox LEFT_BOTTOM = new PageMarginBox(12);
    /** @right-top */
    public static final PageMarginBox RIGHT_TOP = new PageMarginBox(13);
    /** @right-middle */
    public static final PageMarginBox RIGHT_MIDDLE = new PageMarginBox(14);
    /** @right-bottom */
    public static final PageMarginBox RIGHT_BOTTOM = new PageMarginBox(15);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(PageMarginBox.class);
    }

    public PageMarginBox()
    {
    }

    private PageMarginBox(int value)
    {
        super(value);
    }
}
