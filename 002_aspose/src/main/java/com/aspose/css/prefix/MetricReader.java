/*
 * Each getter fetches its raw token with readString and wraps it in a new BinaryOperands. Nothing
 * is cached, so repeated calls read the registry again and return new objects.
 */
package com.aspose.css.prefix;

/**
 * Border radius corners. Each corner is wrapped as BinaryOperands (horizontal and vertical
 * radius), each from its own property id.
 */
public class MetricReader extends BaseReader
{
    public MetricReader(StyleRegistry reader)
    {
        super(reader);
    }
    
    /**
     * The getters run clockwise from the top left corner: top left, top right, bottom right,
     * bottom left.
     */
    public com.aspose.css.prefix.values.css.BinaryOperands getTopLeft()
    {
        return new com.aspose.css.prefix.values.css.BinaryOperands(readString(PropertyId.BORDER_TOP_LEFT_RADIUS));
    }
    
    public com.aspose.css.prefix.values.css.BinaryOperands getTopRight()
    {
        return new com.aspose.css.prefix.values.css.BinaryOperands(readString(PropertyId.BORDER_TOP_RIGHT_RADIUS));
    }
    
    public com.aspose.css.prefix.values.css.BinaryOperands getBottomRight()
    {
        return new com.aspose.css.prefix.values.css.BinaryOperands(readString(PropertyId.BORDER_BOTTOM_RIGHT_RADIUS));
    }
    
    public com.aspose.css.prefix.values.css.BinaryOperands getBottomLeft()
    {
        return new com.aspose.css.prefix.values.css.BinaryOperands(readString(PropertyId.BORDER_BOTTOM_LEFT_RADIUS));
    }
}
