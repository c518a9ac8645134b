package com.aspose.css.prefix;

/**
 * The animation play state keywords, numbered as AnimationPlayStateConverter writes them: running,
 * paused.
 */
public final class AnimationPlayStateKeyword extends KeywordEnum<AnimationPlayStateKeyword>
{
    /** running */
    public static final AnimationPlayStateKeyword Running = new AnimationPlayStateKeyword(0);
    /** paused */
    public static final AnimationPlayStateKeyword Paused = new AnimationPlayStateKeyword(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(AnimationPlayStateKeyword.class);
    }

    public AnimationPlayStateKeyword()
    {
    }

    private AnimationPlayStateKeyword(int value)
    {
        super(value);
    }
}
