package com.aspose.css.prefix;

/**
 * The display type keywords, numbered as DisplayConverter writes them: inline, block, list-item,
 * inline-block, run-in, compact, table, inline-table, table-row-group, table-header-group,
 * table-footer-group, table-row, table-column-group, table-column, table-cell, table-caption, ruby,
 * ruby-base, ruby-text, ruby-base-group, ruby-text-group, none, grid, inline-grid.
 */
public final class DisplayType extends KeywordEnum<DisplayType>
{
    /** inline */
    public static final DisplayType INLINE = new DisplayType(0);
    /** block */
    public static final DisplayType BLOCK = new DisplayType(1);
    /** list-item */
    public static final DisplayType LIST_ITEM = new DisplayType(2);
    /** inline-block */
    public static final DisplayType INLINE_BLOCK = new DisplayType(3);
    /** run-in */
    public static final DisplayType RUN_IN = new DisplayType(4);
    /** compact */
    public static final DisplayType COMPACT = new DisplayType(5);
    /** table */
    public static final DisplayType TABLE = new DisplayType(6);
    /** inline-table */
    public static final DisplayType INLINE_TABLE = new DisplayType(7);
    /** table-row-group */
    public static final DisplayType TABLE_ROW_GROUP = new DisplayType(8);
    /** table-header-group */
    public static final DisplayType TABLE_HEADER_GROUP = new DisplayType(9);
    /** table-footer-group */
    public static final DisplayType TABLE_FOOTER_GROUP = new DisplayType(10);
    /** table-row */
    public static final DisplayType TABLE_ROW = new DisplayType(11);
    /** table-column-group */
    public static final DisplayType TABLE_COLUMN_GROUP = new DisplayType(12);
    /** table-column */
    public static final DisplayType TABLE_COLUMN = new DisplayType(13);
    /** table-cell */
    public static final DisplayType TABLE_CELL = new DisplayType(14);
    /** table-caption */
    public static final DisplayType TABLE_CAPTION = new DisplayType(15);
    /** ruby */
    public static final DisplayType RUBY = new DisplayType(16);
    /** ruby-base */
    public static final DisplayType RUBY_BASE = new DisplayType(17);
    /** ruby-text */
    public static final DisplayType RUBY_TEXT = new DisplayType(18);
    /** ruby-base-group */
    public static final DisplayType RUBY_BASE_GROUP = new DisplayType(19);
    /** ruby-text-group */
    public static final DisplayType RUBY_TEXT_GROUP = new DisplayType(20);
    /** none */
    public static final DisplayType NONE = new DisplayType(21);
    /** grid */
    public static final DisplayType GRID = new DisplayType(22);
    /** inline-grid */
    public static final DisplayType INLINE_GRID = new DisplayType(23);
    /** A value with no keyword of its own; the converter does not write it. */
    public static final DisplayType FLEX = new DisplayType(24);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(DisplayType.class);
    }

    public DisplayType()
    {
    }

    private DisplayType(int value)
    {
        super(value);
    }
}
