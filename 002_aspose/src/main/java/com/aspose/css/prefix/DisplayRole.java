package com.aspose.css.prefix;

/**
 * The display role keywords, numbered as VisibilityConverter writes them: show, hide.
 */
public final class DisplayRole extends KeywordEnum<DisplayRole>
{
    /** show */
    public static final DisplayRole SHOW = new DisplayRole(0);
    /** hide */
    public static final DisplayRole HIDE = new DisplayRole(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(DisplayRole.class);
    }

    public DisplayRole()
    {
    }

    private DisplayRole(int value)
    {
        super(value);
    }
}
