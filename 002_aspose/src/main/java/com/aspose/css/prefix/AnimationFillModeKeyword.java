package com.aspose.css.prefix;

/**
 * The animation fill mode keywords, numbered as AnimationFillModeConverter writes them: none,
 * forwards, backwards, both.
 */
public final class AnimationFillModeKeyword extends KeywordEnum<AnimationFillModeKeyword>
{
    /** none */
    public static final AnimationFillModeKeyword None = new AnimationFillModeKeyword(0);
    /** forwards */
    public static final AnimationFillModeKeyword Forwards = new AnimationFillModeKeyword(1);
    /** backwards */
    public static final AnimationFillModeKeyword Backwards = new AnimationFillModeKeyword(2);
    /** both */
    public static final AnimationFillModeKeyword Both = new AnimationFillModeKeyword(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(AnimationFillModeKeyword.class);
    }

    public AnimationFillModeKeyword()
    {
    }

    private AnimationFillModeKeyword(int value)
    {
        super(value);
    }
}
