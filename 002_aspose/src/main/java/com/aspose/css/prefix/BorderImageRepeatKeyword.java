package com.aspose.css.prefix;

/**
 * The border image repeat keywords, numbered as BorderImageRepeatConverter writes them: stretch,
 * repeat, round, space.
 */
public final class BorderImageRepeatKeyword extends KeywordEnum<BorderImageRepeatKeyword>
{
    /** stretch */
    public static final BorderImageRepeatKeyword Stretch = new BorderImageRepeatKeyword(0);
    /** repeat */
    public static final BorderImageRepeatKeyword Repeat = new BorderImageRepeatKeyword(1);
    /** round */
    public static final BorderImageRepeatKeyword Round = new BorderImageRepeatKeyword(2);
    /** space */
    public static final BorderImageRepeatKeyword Space = new BorderImageRepeatKeyword(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(BorderImageRepeatKeyword.class);
    }

    public BorderImageRepeatKeyword()
    {
    }

    private BorderImageRepeatKeyword(int value)
    {
        super(value);
    }
}
