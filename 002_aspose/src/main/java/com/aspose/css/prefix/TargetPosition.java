package com.aspose.css.prefix;

/**
 * The target position keywords, numbered as ZOrderConverter writes them: above, behind, front,
 * back.
 */
public final class TargetPosition extends KeywordEnum<TargetPosition>
{
    /** above */
    public static final TargetPosition ABOVE = new TargetPosition(0);
    /** behind */
    public static final TargetPosition BEHIND = new TargetPosition(1);
    /** front */
    public static final TargetPosition FRONT = new TargetPosition(2);
    /** back */
    public static final TargetPosition BACK = new TargetPosition(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TargetPosition.class);
    }

    public TargetPosition()
    {
    }

    private TargetPosition(int value)
    {
        super(value);
    }
}
