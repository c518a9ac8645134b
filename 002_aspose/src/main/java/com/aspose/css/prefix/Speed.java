package com.aspose.css.prefix;

/**
 * The speed keywords, numbered as SpeedConverter writes them: slow, normal, fast.
 */
public final class Speed extends KeywordEnum<Speed>
{
    /** slow */
    public static final Speed SLOW = new Speed(0);
    /** normal */
    public static final Speed NORMAL = new Speed(1);
    /** fast */
    public static final Speed FAST = new Speed(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(Speed.class);
    }

    public Speed()
    {
    }

    private Speed(int value)
    {
        super(value);
    }
}
