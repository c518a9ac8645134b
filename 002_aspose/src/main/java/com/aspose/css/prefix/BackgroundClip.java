package com.aspose.css.prefix;

/**
 * The background clip keywords, numbered as BackgroundClipConverter writes them: border-box,
 * padding-box, content-box.
 */
public final class BackgroundClip extends KeywordEnum<BackgroundClip>
{
    /** border-box */
    public static final BackgroundClip BORDER_BOX = new BackgroundClip(0);
    /** padding-box */
    public static final BackgroundClip PADDING_BOX = new BackgroundClip(1);
    /** content-box */
    public static final BackgroundClip CONTENT_BOX = new BackgroundClip(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(BackgroundClip.class);
    }

    public BackgroundClip()
    {
    }

    private BackgroundClip(int value)
    {
        super(value);
    }
}
