package com.aspose.css.prefix;

/**
 * The side, head and hhea methods build new readers over the same registry. Nothing is read until
 * a method is called on the returned reader.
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
    public SideReader readLeft()
    {
        return new SideReader(this.getReader(), SideReader.Side.LEFT);
    }
    
    public SideReader readRight()
    {
        return new SideReader(this.getReader(), SideReader.Side.RIGHT);
    }
    
    public SideReader readTop()
    {
        return new SideReader(this.getReader(), SideReader.Side.TOP);
    }
    
    public SideReader readBottom()
    {
        return new SideReader(this.getReader(), SideReader.Side.BOTTOM);
    }
    
    public TokenKindK readSubtable()
    {
        return readObject(PropertyId.CMAP_SUBTABLE, TokenKindK.class);
    }
    
    public com.aspose.css.prefix.values.css.BinaryOperandsAlt readFormat()
    {
        return new com.aspose.css.prefix.values.css.BinaryOperandsAlt(readString(PropertyId.CMAP_FORMAT));
    }
    
    public MetricReader readHead()
    {
        return new MetricReader(this.getReader());
    }
    
    public NameReader readHhea()
    {
        return new NameReader(this.getReader());
    }
}
