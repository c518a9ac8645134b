package com.aspose.css.prefix;

/**
 * The behavior keywords, numbered as BehaviorConverter writes them: scroll, slide, alternate.
 */
public final class Behavior extends KeywordEnum<Behavior>
{
    /** scroll */
    public static final Behavior SCROLL = new Behavior(0);
    /** slide */
    public static final Behavior SLIDE = new Behavior(1);
    /** alternate */
    public static final Behavior ALTERNATE = new Behavior(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(Behavior.class);
    }

    public Behavior()
    {
    }

    private Behavior(int value)
    {
        super(value);
    }
}
