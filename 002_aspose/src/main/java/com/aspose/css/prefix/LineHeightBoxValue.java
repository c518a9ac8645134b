package com.aspose.css.prefix;

/**
 * The line height box keywords, numbered as LineHeightBoxConverter writes them: inline-line-height,
 * block-line-height, max-height, grid-height.
 */
public final class LineHeightBoxValue extends KeywordEnum<LineHeightBoxValue>
{
    /** inline-line-height */
    public static final LineHeightBoxValue INLINE_LINE_HEIGHT = new LineHeightBoxValue(0);
    /** block-line-height */
    public static final LineHeightBoxValue BLOCK_LINE_HEIGHT = new LineHeightBoxValue(1);
    /** max-height */
    public static final LineHeightBoxValue MAX_HEIGHT = new LineHeightBoxValue(2);
    /** grid-height */
    public static final LineHeightBoxValue GRID_HEIGHT = new LineHeightBoxValue(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(LineHeightBoxValue.class);
    }

    public LineHeightBoxValue()
    {
    }

    private LineHeightBoxValue(int value)
    {
        super(value);
    }
}
