package com.aspose.css.prefix;

/**
 * The variant position keywords, numbered as VariantPositionConverter writes them: normal, sub,
 * super.
 */
public final class VariantPositionValue extends KeywordEnum<VariantPositionValue>
{
    /** normal */
    public static final VariantPositionValue NORMAL = new VariantPositionValue(0);
    /** sub */
    public static final VariantPositionValue SUB = new VariantPositionValue(1);
    /** super */
    public static final VariantPositionValue SUPER = new VariantPositionValue(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(VariantPositionValue.class);
    }

    public VariantPositionValue()
    {
    }

    private VariantPositionValue(int value)
    {
        super(value);
    }
}
