package com.aspose.css.prefix;

/**
 * The text transform keywords, numbered as TextTransformConverter writes them: capitalize,
 * uppercase, lowercase, none, full-width.
 */
public final class TextTransform extends KeywordEnum<TextTransform>
{
    /** capitalize */
    public static final TextTransform CAPITALIZE = new TextTransform(0);
    /** uppercase */
    public static final TextTransform UPPERCASE = new TextTransform(1);
    /** lowercase */
    public static final TextTransform LOWERCASE = new TextTransform(2);
    /** none */
    public static final TextTransform NONE = new TextTransform(3);
    /** full-width */
    public static final TextTransform FULL_WIDTH = new TextTransform(4);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TextTransform.class);
    }

    public TextTransform()
    {
    }

    private TextTransform(int value)
    {
        super(value);
    }
}
