package com.aspose.css.prefix;

/**
 * The target new keywords, numbered as NewWindowConverter writes them: window, tab, none.
 */
public final class TargetNew extends KeywordEnum<TargetNew>
{
    /** window */
    public static final TargetNew WINDOW = new TargetNew(0);
    /** tab */
    public static final TargetNew TAB = new TargetNew(1);
    /** none */
    public static final TargetNew NONE = new TargetNew(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TargetNew.class);
    }

    public TargetNew()
    {
    }

    private TargetNew(int value)
    {
        super(value);
    }
}
