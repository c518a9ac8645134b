package com.aspose.css.prefix;

/**
 * The background attachment keywords, numbered as BackgroundAttachmentConverter writes them:
 * scroll, fixed.
 */
public final class BackgroundAttachmentKeyword extends KeywordEnum<BackgroundAttachmentKeyword>
{
    /** scroll */
    public static final BackgroundAttachmentKeyword Scroll = new BackgroundAttachmentKeyword(0);
    /** fixed */
    public static final BackgroundAttachmentKeyword Fixed = new BackgroundAttachmentKeyword(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(BackgroundAttachmentKeyword.class);
    }

    public BackgroundAttachmentKeyword()
    {
    }

    private BackgroundAttachmentKeyword(int value)
    {
        super(value);
    }
}
