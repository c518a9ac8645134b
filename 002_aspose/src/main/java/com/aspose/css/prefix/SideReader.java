/*
 * Reads the color, width and style of one border side from the shared registry, choosing the
 * PropertyId by the side code fixed at construction. Each getter switches on that code, Side
 * defines the four codes 0 to 3, and CmapReader creates one reader per side. A code outside 0 to 3
 * never reads the registry and falls through to a default that differs per getter.
 */
package com.aspose.css.prefix;

public class SideReader extends BaseReader
{
    /**
     * Holds a Side constant as a plain int, so any value is accepted and only the switch defaults
     * handle a code outside the range.
     */
    private int side;
    
    public SideReader(StyleRegistry reader, int side)
    {
        super(reader);
        this.side = side;
    }
    
    /**
     * For side 2 (TOP) the switch reads BORDER_TOP_COLOR, while an unknown side gives
     * ColorValue.EMPTY without reading the registry.
     */
    public com.aspose.slides.ms.convert.drawing.ColorValue getColor()
    {
        switch (this.side)
        {
            case Side.LEFT:
            {
                return readBytes(PropertyId.BORDER_LEFT_COLOR);
            }
            case Side.RIGHT:
            {
                return readBytes(PropertyId.BORDER_RIGHT_COLOR);
            }
            case Side.TOP:
            {
                return readBytes(PropertyId.BORDER_TOP_COLOR);
            }
            case Side.BOTTOM:
            {
                return readBytes(PropertyId.BORDER_BOTTOM_COLOR);
            }
            default:
            {
                return com.aspose.slides.ms.convert.drawing.ColorValue.EMPTY;
            }
        }
    }
    
    /**
     * Unlike the other getters, this one returns null for an unknown side, so a caller has to
     * check the result before using the Operand.
     */
    public com.aspose.css.prefix.values.css.Operand getWidth()
    {
        switch (this.side)
        {
            case Side.LEFT:
            {
                return new com.aspose.css.prefix.values.css.Operand(readString(PropertyId.BORDER_LEFT_WIDTH));
            }
            case Side.RIGHT:
            {
                return new com.aspose.css.prefix.values.css.Operand(readString(PropertyId.BORDER_RIGHT_WIDTH));
            }
            case Side.TOP:
            {
                return new com.aspose.css.prefix.values.css.Operand(readString(PropertyId.BORDER_TOP_WIDTH));
            }
            case Side.BOTTOM:
            {
                return new com.aspose.css.prefix.values.css.Operand(readString(PropertyId.BORDER_BOTTOM_WIDTH));
            }
        default:
            
                return null;
        }
    }
    
    /**
     * An unknown side gives BorderStyle.NONE.
     */
    public BorderStyle getStyle()
    {
        switch (this.side)
        {
            case Side.LEFT:
            {
                return readObject(PropertyId.BORDER_LEFT_STYLE, BorderStyle.class);
            }
            case Side.RIGHT:
            {
                return readObject(PropertyId.BORDER_RIGHT_STYLE, BorderStyle.class);
            }
            case Side.TOP:
            {
                return readObject(PropertyId.BORDER_TOP_STYLE, BorderStyle.class);
            }
            case Side.BOTTOM:
            {
                return readObject(PropertyId.BORDER_BOTTOM_STYLE, BorderStyle.class);
            }
            default:
            {
                return BorderStyle.NONE;
            }
        }
    }
    /**
     * Codes 0 to 3 are registered under the names Left, Right, Top and Bottom, and these are the
     * values the switches above match.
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
