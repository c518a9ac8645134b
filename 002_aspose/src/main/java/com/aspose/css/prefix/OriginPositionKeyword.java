package com.aspose.css.prefix;

/**
 * The origin position keywords, numbered as OriginPositionConverter writes them: left, right, top,
 * bottom, center.
 */
public final class OriginPositionKeyword extends KeywordEnum<OriginPositionKeyword>
{
    /** left */
    public static final OriginPositionKeyword Left = new OriginPositionKeyword(0);
    /** right */
    public static final OriginPositionKeyword Right = new OriginPositionKeyword(1);
    /** top */
    public static final OriginPositionKeyword Top = new OriginPositionKeyword(2);
    /** bottom */
    public static final OriginPositionKeyword Bottom = new OriginPositionKeyword(3);
    /** center */
    public static final OriginPositionKeyword Center = new OriginPositionKeyword(4);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(OriginPositionKeyword.class);
    }

    public OriginPositionKeyword()
    {
    }

    private OriginPositionKeyword(int value)
    {
        super(value);
    }
}
