package com.aspose.css.prefix;

/**
 * The auto fit keywords, numbered as AutoFitConverter writes them: none, manual, auto.
 */
public final class AutoFitValue extends KeywordEnum<AutoFitValue>
{
    /** none */
    public static final AutoFitValue NONE = new AutoFitValue(0);
    /** manual */
    public static final AutoFitValue MANUAL = new AutoFitValue(1);
    /** auto */
    public static final AutoFitValue AUTO = new AutoFitValue(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(AutoFitValue.class);
    }

    public AutoFitValue()
    {
    }

    private AutoFitValue(int value)
    {
        super(value);
    }
}
