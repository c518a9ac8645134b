package com.aspose.css.prefix;

/**
 * The object fit keywords, numbered as ObjectFitConverter writes them: fill, contain, cover, none,
 * scale-down.
 */
public final class ObjectFit extends KeywordEnum<ObjectFit>
{
    /** fill */
    public static final ObjectFit FILL = new ObjectFit(0);
    /** contain */
    public static final ObjectFit CONTAIN = new ObjectFit(1);
    /** cover */
    public static final ObjectFit COVER = new ObjectFit(2);
    /** none */
    public static final ObjectFit NONE = new ObjectFit(3);
    /** scale-down */
    public static final ObjectFit SCALE_DOWN = new ObjectFit(4);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(ObjectFit.class);
    }

    public ObjectFit()
    {
    }

    private ObjectFit(int value)
    {
        super(value);
    }
}
