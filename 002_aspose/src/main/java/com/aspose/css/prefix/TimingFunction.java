package com.aspose.css.prefix;

/**
 * The timing function keywords, numbered as TimingFunctionConverter writes them: linear, ease,
 * ease-in, ease-out, ease-in-out, cubic-bezier.
 */
public final class TimingFunction extends KeywordEnum<TimingFunction>
{
    /** linear */
    public static final TimingFunction LINEAR = new TimingFunction(0);
    /** ease */
    public static final TimingFunction EASE = new TimingFunction(1);
    /** ease-in */
    public static final TimingFunction EASE_IN = new TimingFunction(2);
    /** ease-out */
    public static final TimingFunction EASE_OUT = new TimingFunction(3);
    /** ease-in-out */
    public static final TimingFunction EASE_IN_OUT = new TimingFunction(4);
    /** cubic-bezier */
    public static final TimingFunction CUBIC_BEZIER = new TimingFunction(5);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TimingFunction.class);
    }

    public TimingFunction()
    {
    }

    private TimingFunction(int value)
    {
        super(value);
    }
}
