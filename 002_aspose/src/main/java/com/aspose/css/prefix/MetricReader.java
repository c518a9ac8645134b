package com.aspose.css.prefix;

/**
 * All four metrics are wrapped as BinaryOperands, each from its own property id.
 */
public class MetricReader extends BaseReader
{
    public MetricReader(StyleRegistry reader)
    {
        super(reader);
    }
    
    public com.aspose.css.prefix.values.css.BinaryOperands readAscent()
    {
        return new com.aspose.css.prefix.values.css.BinaryOperands(readString(PropertyId.METRIC_ASCENT));
    }
    
    public com.aspose.css.prefix.values.css.BinaryOperands readDescent()
    {
        return new com.aspose.css.prefix.values.css.BinaryOperands(readString(PropertyId.METRIC_DESCENT));
    }
    
    public com.aspose.css.prefix.values.css.BinaryOperands readWidth()
    {
        return new com.aspose.css.prefix.values.css.BinaryOperands(readString(PropertyId.METRIC_WIDTH));
    }
    
    public com.aspose.css.prefix.values.css.BinaryOperands readHeight()
    {
        return new com.aspose.css.prefix.values.css.BinaryOperands(readString(PropertyId.METRIC_HEIGHT));
    }
}
