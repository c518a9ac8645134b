package com.aspose.css.prefix;

/**
 * The user select keywords, numbered as UserSelectConverter writes them: none, all.
 */
public final class UserSelect extends KeywordEnum<UserSelect>
{
    /** none */
    public static final UserSelect NONE = new UserSelect(0);
    /** all */
    public static final UserSelect ALL = new UserSelect(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(UserSelect.class);
    }

    public UserSelect()
    {
    }

    private UserSelect(int value)
    {
        super(value);
    }
}
