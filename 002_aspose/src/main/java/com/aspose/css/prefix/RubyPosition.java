package com.aspose.css.prefix;

/**
 * The ruby position keywords, numbered as RubyPositionConverter3 writes them: auto, alphabetic,
 * below, left, right.
 */
public final class RubyPosition extends KeywordEnum<RubyPosition>
{
    /** auto */
    public static final RubyPosition AUTO = new RubyPosition(0);
    /** alphabetic */
    public static final RubyPosition ALPHABETIC = new RubyPosition(1);
    /** below */
    public static final RubyPosition BELOW = new RubyPosition(2);
    /** left */
    public static final RubyPosition LEFT = new RubyPosition(3);
    /** right */
    public static final RubyPosition RIGHT = new RubyPosition(4);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(RubyPosition.class);
    }

    public RubyPosition()
    {
    }

    private RubyPosition(int value)
    {
        super(value);
    }
}
