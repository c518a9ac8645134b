package com.aspose.css.prefix;

/**
 * Reads the same three kinds of value for one side. The side is expected to be one of the Side
 * constants.
 */
public class SideReader extends BaseReader
{
    /**
     * Any value outside 0 to 3 makes every read return its default instead of reading the
     * registry.
     */
    private int side;
    
    public SideReader(StyleRegistry reader, int side)
    {
        super(reader);
        this.side = side;
    }
    
    /**
     * An unknown side gives ColorValue.getEmpty().
     */
    public com.aspose.slides.ms.convert.drawing.ColorValue readSideValue()
    {
        switch (this.side)
        {
            case Side.LEFT:
            {
                return readBytes(PropertyId.LEFT_VALUE);
            }
            case Side.RIGHT:
            {
                return readBytes(PropertyId.RIGHT_VALUE);
            }
            case Side.TOP:
            {
                return readBytes(PropertyId.TOP_VALUE);
            }
            case Side.BOTTOM:
            {
                return readBytes(PropertyId.BOTTOM_VALUE);
            }
            default:
            {
                return com.aspose.slides.ms.convert.drawing.ColorValue.EMPTY;
            }
        }
    }
    
    /**
     * An unknown side gives null, unlike the other two reads, so callers must check the result.
     */
    public com.aspose.css.prefix.values.css.Operand readSideMetric()
    {
        switch (this.side)
        {
            case Side.LEFT:
            {
                return new com.aspose.css.prefix.values.css.Operand(readString(PropertyId.LEFT_METRIC));
            }
            case Side.RIGHT:
            {
                return new com.aspose.css.prefix.values.css.Operand(readString(PropertyId.RIGHT_METRIC));
            }
            case Side.TOP:
            {
                return new com.aspose.css.prefix.values.css.Operand(readString(PropertyId.TOP_METRIC));
            }
            case Side.BOTTOM:
            {
                return new com.aspose.css.prefix.values.css.Operand(readString(PropertyId.BOTTOM_METRIC));
            }
        default:
            
                return null;
        }
    }
    
    /**
     * An unknown side gives TokenKindM.ZERO.
     */
    public TokenKindM readSideTable()
    {
        switch (this.side)
        {
            case Side.LEFT:
            {
                return readObject(PropertyId.LEFT_TABLE, TokenKindM.class);
            }
            case Side.RIGHT:
            {
                return readObject(PropertyId.RIGHT_TABLE, TokenKindM.class);
            }
            case Side.TOP:
            {
                return readObject(PropertyId.TOP_TABLE, TokenKindM.class);
            }
            case Side.BOTTOM:
            {
                return readObject(PropertyId.BOTTOM_TABLE, TokenKindM.class);
            }
            default:
            {
                return TokenKindM.IfValue;
            }
        }
    }
    /**
     * The codes 0 to 3 are the cases the switches above handle. A new side needs a case in all
     * three.
     */
    public static final class Side extends com.aspose.slides.ms.convert.EnumBase
    {
        private Side()
        {
            super();
        }
        public static final int LEFT = 0;
        
        public static final int RIGHT = 1;
        
        public static final int TOP = 2;
        
        public static final int BOTTOM = 3;
        
        static
        {
            register(new PlainEnumInfo(Side.class, Integer.class)
            {
                {
                    addConstant("Left", (long)LEFT);
                    addConstant("Right", (long)RIGHT);
                    addConstant("Top", (long)TOP);
                    addConstant("Bottom", (long)BOTTOM);
                }
            });
        }
    }
}
