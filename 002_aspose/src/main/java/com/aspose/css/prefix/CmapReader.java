package com.aspose.css.prefix;

/**
 * Border properties. The side, radius and image methods build new readers over the same registry.
 * Nothing is read until a method is called on the returned reader.
 */
public class CmapReader extends BaseReader
{
    public CmapReader(StyleRegistry reader)
    {
        super(reader);
    }
    
    /**
     * The side is fixed here. It decides which of the four property ids the SideReader uses.
     */
    public SideReader getLeft()
    {
        return new SideReader(this.getReader(), SideReader.Side.LEFT);
    }
    
    public SideReader getRight()
    {
        return new SideReader(this.getReader(), SideReader.Side.RIGHT);
    }
    
    public SideReader getTop()
    {
        return new SideReader(this.getReader(), SideReader.Side.TOP);
    }
    
    public SideReader getBottom()
    {
        return new SideReader(this.getReader(), SideReader.Side.BOTTOM);
    }
    
    public BorderCollapseKeyword getCollapse()
    {
        return readObject(PropertyId.BORDER_COLLAPSE, BorderCollapseKeyword.class);
    }
    
    public com.aspose.css.prefix.values.css.BinaryOperandsAlt getSpacing()
    {
        return new com.aspose.css.prefix.values.css.BinaryOperandsAlt(readString(PropertyId.BORDER_SPACING));
    }
    
    public MetricReader getRadius()
    {
        return new MetricReader(this.getReader());
    }
    
    public NameReader getImage()
    {
        return new NameReader(this.getReader());
    }
}
