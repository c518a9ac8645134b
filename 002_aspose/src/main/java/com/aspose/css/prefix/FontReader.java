package com.aspose.css.prefix;

/**
 * Typed accessors for column properties. getRule returns a reader over the same registry.
 */
public class FontReader extends BaseReader
{
    public FontReader(NodeCursor reader)
    {
        super(reader);
    }
    
    public HeaderReader getRule()
    {
        return new HeaderReader(this.getReader());
    }
    
    public com.aspose.css.prefix.values.css.CssLength getCount()
    {
        return readValue(PropertyId.COLUMN_COUNT);
    }
    
    /**
     * Span and fill decode to different two-value enums, UserSelect (none, all) and ColumnFill.
     */
    public UserSelect getSpan()
    {
        return readObject(PropertyId.COLUMN_SPAN, UserSelect.class);
    }
    
    public com.aspose.css.prefix.values.css.CssLength getWidth()
    {
        return readValue(PropertyId.COLUMN_WIDTH);
    }
    
    public ColumnFill getFill()
    {
        return readObject(PropertyId.COLUMN_FILL, ColumnFill.class);
    }
    
    public com.aspose.css.prefix.values.css.SwitchOperand getGap()
    {
        return new com.aspose.css.prefix.values.css.SwitchOperand(readString(PropertyId.COLUMN_GAP));
    }
}
