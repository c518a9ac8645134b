package com.aspose.css.prefix;

/**
 * The background origin keywords, numbered as BackgroundOriginConverter writes them: content-box,
 * padding-box, border-box.
 */
public final class BackgroundOrigin extends KeywordEnum<BackgroundOrigin>
{
    /** content-box */
    public static final BackgroundOrigin CONTENT_BOX = new BackgroundOrigin(0);
    /** padding-box */
    public static final BackgroundOrigin PADDING_BOX = new BackgroundOrigin(1);
    /** border-box */
    public static final BackgroundOrigin BORDER_BOX = new BackgroundOrigin(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(BackgroundOrigin.class);
    }

    public BackgroundOrigin()
    {
    }

    private BackgroundOrigin(int value)
    {
        super(value);
    }
}
