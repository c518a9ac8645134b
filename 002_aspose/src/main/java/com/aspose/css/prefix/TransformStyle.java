package com.aspose.css.prefix;

/**
 * The transform style keywords, numbered as TransformStyleConverter writes them: flat, preserve-3d.
 */
public final class TransformStyle extends KeywordEnum<TransformStyle>
{
    /** flat */
    public static final TransformStyle FLAT = new TransformStyle(0);
    /** preserve-3d */
    public static final TransformStyle PRESERVE_3D = new TransformStyle(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TransformStyle.class);
    }

    public TransformStyle()
    {
    }

    private TransformStyle(int value)
    {
        super(value);
    }
}
