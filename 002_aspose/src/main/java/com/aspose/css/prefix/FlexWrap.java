package com.aspose.css.prefix;

/**
 * The flex wrap keywords, numbered as FlexWrapConverter writes them: nowrap, wrap, wrap-reverse.
 */
public final class FlexWrap extends KeywordEnum<FlexWrap>
{
    /** nowrap */
    public static final FlexWrap NOWRAP = new FlexWrap(0);
    /** wrap */
    public static final FlexWrap WRAP = new FlexWrap(1);
    /** wrap-reverse */
    public static final FlexWrap WRAP_REVERSE = new FlexWrap(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(FlexWrap.class);
    }

    public FlexWrap()
    {
    }

    private FlexWrap(int value)
    {
        super(value);
    }
}
