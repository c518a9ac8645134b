package com.aspose.css.prefix;

/**
 * The animation direction keywords, numbered as AnimationDirectionConverter writes them: normal,
 * reverse, alternate, alternate-reverse.
 */
public final class AnimationDirectionKeyword extends KeywordEnum<AnimationDirectionKeyword>
{
    /** normal */
    public static final AnimationDirectionKeyword Normal = new AnimationDirectionKeyword(0);
    /** reverse */
    public static final AnimationDirectionKeyword Reverse = new AnimationDirectionKeyword(1);
    /** alternate */
    public static final AnimationDirectionKeyword Alternate = new AnimationDirectionKeyword(2);
    /** alternate-reverse */
    public static final AnimationDirectionKeyword AlternateReverse = new AnimationDirectionKeyword(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(AnimationDirectionKeyword.class);
    }

    public AnimationDirectionKeyword()
    {
    }

    private AnimationDirectionKeyword(int value)
    {
        super(value);
    }
}
