package com.aspose.css.prefix;

/**
 * The target name keywords, numbered as ShowTargetConverter writes them: current, root, parent,
 * new, modal. BY_NAME marks a target given as a string name; it has no keyword of its own.
 */
public final class TargetName extends KeywordEnum<TargetName>
{
    /** current */
    public static final TargetName CURRENT = new TargetName(0);
    /** root */
    public static final TargetName ROOT = new TargetName(1);
    /** parent */
    public static final TargetName PARENT = new TargetName(2);
    /** new */
    public static final TargetName NEW = new TargetName(3);
    /** modal */
    public static final TargetName MODAL = new TargetName(4);
    /** a target given by its string name */
    public static final TargetName BY_NAME = new TargetName(5);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TargetName.class);
    }

    public TargetName()
    {
    }

    private TargetName(int value)
    {
        super(value);
    }
}
