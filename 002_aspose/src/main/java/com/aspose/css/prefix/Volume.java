package com.aspose.css.prefix;

/**
 * The volume keywords, numbered as VolumeConverter writes them: silent, x-soft, soft, medium, loud,
 * x-loud.
 */
public final class Volume extends KeywordEnum<Volume>
{
    /** silent */
    public static final Volume SILENT = new Volume(0);
    /** x-soft */
    public static final Volume X_SOFT = new Volume(1);
    /** soft */
    public static final Volume SOFT = new Volume(2);
    /** medium */
    public static final Volume MEDIUM = new Volume(3);
    /** loud */
    public static final Volume LOUD = new Volume(4);
    /** x-loud */
    public static final Volume X_LOUD = new Volume(5);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(Volume.class);
    }

    public Volume()
    {
    }

    private Volume(int value)
    {
        super(value);
    }
}
