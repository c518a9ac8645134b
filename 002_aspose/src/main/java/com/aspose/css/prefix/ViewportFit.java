package com.aspose.css.prefix;

/**
 * The viewport fit keywords, numbered as ViewportFitConverter writes them: fill, hidden, meet,
 * slice.
 */
public final class ViewportFit extends KeywordEnum<ViewportFit>
{
    /** fill */
    public static final ViewportFit FILL = new ViewportFit(0);
    /** hidden */
    public static final ViewportFit HIDDEN = new ViewportFit(1);
    /** meet */
    public static final ViewportFit MEET = new ViewportFit(2);
    /** slice */
    public static final ViewportFit SLICE = new ViewportFit(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(ViewportFit.class);
    }

    public ViewportFit()
    {
    }

    private ViewportFit(int value)
    {
        super(value);
    }
}
