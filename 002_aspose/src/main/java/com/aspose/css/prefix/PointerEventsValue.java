package com.aspose.css.prefix;

/**
 * The pointer events keywords, in the order the property lists them: auto, none, visiblePainted,
 * visibleFill, visibleStroke, visible, painted, fill, stroke, all.
 */
public final class PointerEventsValue extends KeywordEnum<PointerEventsValue>
{
    /** auto */
    public static final PointerEventsValue AUTO = new PointerEventsValue(0);
    /** none */
    public static final PointerEventsValue NONE = new PointerEventsValue(1);
    /** visiblePainted */
    public static final PointerEventsValue VISIBLE_PAINTED = new PointerEventsValue(2);
    /** visibleFill */
    public static final PointerEventsValue VISIBLE_FILL = new PointerEventsValue(3);
    /** visibleStroke */
    public static final PointerEventsValue VISIBLE_STROKE = new PointerEventsValue(4);
    /** visible */
    public static final PointerEventsValue VISIBLE = new PointerEventsValue(5);
    /** painted */
    public static final PointerEventsValue PAINTED = new PointerEventsValue(6);
    /** fill */
    public static final PointerEventsValue FILL = new PointerEventsValue(7);
    /** stroke */
    public static final PointerEventsValue STROKE = new PointerEventsValue(8);
    /** all */
    public static final PointerEventsValue ALL = new PointerEventsValue(9);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(PointerEventsValue.class);
    }

    public PointerEventsValue()
    {
    }

    private PointerEventsValue(int value)
    {
        super(value);
    }
}
