package com.aspose.css.prefix;

/**
 * The direction keywords of a linear gradient ("to top", "to bottom left" ...): the side or
 * corner that the gradient runs towards.
 */
public final class GradientDirection extends KeywordEnum<GradientDirection>
{
    /** to top */
    public static final GradientDirection TO_TOP = new GradientDirection(0);
    /** to right */
    public static final GradientDirection TO_RIGHT = new GradientDirection(1);
    /** to bottom, the default */
    public static final GradientDirection TO_BOTTOM = new GradientDirection(2);
    /** to left */
    public static final GradientDirection TO_LEFT = new GradientDirection(3);
    /** to top right */
    public static final GradientDirection TO_TOP_RIGHT = new GradientDirection(4);
    /** to bottom right */
    public static final GradientDirection TO_BOTTOM_RIGHT = new GradientDirection(5);
    /** to bottom left */
    public static final GradientDirection TO_BOTTOM_LEFT = new GradientDirection(6);
    /** to top left */
    public static final GradientDirection TO_TOP_LEFT = new GradientDirection(7);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(GradientDirection.class);
    }

    public GradientDirection()
    {
    }

    private GradientDirection(int value)
    {
        super(value);
    }

    /**
     * Parses a direction such as "to right" or "to top left". The leading "to" may be left out,
     * case is ignored and a corner may name its sides in either order. An empty text gives the
     * default, TO_BOTTOM; any other text throws ArgumentException.
     */
    public static GradientDirection parse(String text)
    {
        String s = text == null ? "" : text.trim().toLowerCase(java.util.Locale.ROOT);
        if (s.startsWith("to ") || s.equals("to"))
        {
            s = s.substring(2).trim();
        }
        if (s.isEmpty())
        {
            return TO_BOTTOM;
        }
        String vertical = null;
        String horizontal = null;
        for (String word : s.split("\\s+"))
        {
            if ((word.equals("top") || word.equals("bottom")) && vertical == null)
            {
                vertical = word;
            }
            else if ((word.equals("left") || word.equals("right")) && horizontal == null)
            {
                horizontal = word;
            }
            else
            {
                throw new com.aspose.slides.runtime.system.ArgumentException("Invalid gradient direction: " + text);
            }
        }
        if (horizontal == null)
        {
            return vertical.equals("top") ? TO_TOP : TO_BOTTOM;
        }
        if (vertical == null)
        {
            return horizontal.equals("left") ? TO_LEFT : TO_RIGHT;
        }
        if (vertical.equals("top"))
        {
            return horizontal.equals("left") ? TO_TOP_LEFT : TO_TOP_RIGHT;
        }
        return horizontal.equals("left") ? TO_BOTTOM_LEFT : TO_BOTTOM_RIGHT;
    }
}
