package com.aspose.css.prefix;

/**
 * The ruby position keywords, numbered as RubyPositionConverter writes them: exclude-ruby,
 * include-ruby.
 */
public final class RubyPositionValue extends KeywordEnum<RubyPositionValue>
{
    /** exclude-ruby */
    public static final RubyPositionValue EXCLUDE_RUBY = new RubyPositionValue(0);
    /** include-ruby */
    public static final RubyPositionValue INCLUDE_RUBY = new RubyPositionValue(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(RubyPositionValue.class);
    }

    public RubyPositionValue()
    {
    }

    private RubyPositionValue(int value)
    {
        super(value);
    }
}
