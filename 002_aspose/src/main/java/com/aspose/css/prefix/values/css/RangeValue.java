/*
 * Describes a range as start and end bounds, or as a reversed flag. A lone RETURN token sets
 * reversed, another lone token becomes the start, and a list takes its start from item 0 and its
 * end from item 1. parseBound builds each bound. RangeBound is a small tagged value holding a
 * number, a text, a start marker or an end marker, and toString prints whichever one is set.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.slides.ms.convert.text.TextBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

public class RangeValue extends CssValue
{
    /**
     * Each public constructor and each marker factory sets exactly one of the four flags.
     */
    public static class RangeBound 
    {
        private boolean endFlag;
        private boolean startFlag;
        private boolean textFlag;
        private boolean numberFlag;
        private int number;
        private String text;
        
        /**
         * Sets no flag. Only the marker factories use it, and they set their own flag afterwards.
         */
        private RangeBound() {
			super();
		}
        
        public RangeBound(String text) 
        {
            this.text = text;
            this.textFlag = true;
        }

        public RangeBound(int number) 
        {
            this.number = number;
            this.numberFlag = true;
        }

        public boolean isNumber() 
        {
            return numberFlag;
        }
        
        public boolean isText() 
        {
            return textFlag;
        }

        public boolean isStart() 
        {
            return startFlag;
        }
        
        public boolean isEnd() 
        {
            return endFlag;
        }
        
        public int getNumber() 
        {
            return number;
        }
        
        public String getText() 
        {
            return text;
        }

        /**
         * Checks the flags in the order number, text, start, and prints "end" for anything else.
         * For example, new RangeBound(5) prints "5" and startMarker() prints "start".
         */
        @Override
        public String toString() {
            TextBuilder sb = new TextBuilder();
            if (isNumber()) 
            {
                sb.appendInt(getNumber());
            } else if (isText()) 
            {
                sb.append(getText());
            } else if (isStart()) 
            {
                sb.append("start");
            } else 
            {
                sb.append("end");
            }
            return sb.toString();
        }

        public static RangeBound endMarker() 
        {
            RangeBound bound = new RangeBound();
            bound.endFlag = true;
            return bound;
        }
        
        public static RangeBound startMarker() 
        {
        	RangeBound bound = new RangeBound();
            bound.startFlag = true;
            return bound;
        }
    }
    
    private boolean reversed;
    
    private RangeBound start;
    
    private RangeBound end;
    
    public RangeValue(Token token) 
    {
        super(token);
        if (!isList()) 
        {
            if (CssConstants.RETURN == token) 
            {
                reversed = true;
            }
            else 
            {
            	start = parseBound((KeywordToken) token);
            }
        } 
        else 
        {
            TokenList range = TypeConverter.cast(token, TokenList.class);
            // Both items must be KeywordTokens. Items after the second are ignored.
            start = parseBound((KeywordToken) range.item(0));
            end = parseBound((KeywordToken) range.item(1));
        }
    }
    
    public boolean isReversed() 
    {
        return reversed;
    }
    
    // The bound is taken from the given token; an element of a list is read through a value of its own.
    public RangeBound parseBound(KeywordToken bound) 
    {
        // For a list value, each element is wrapped in a new RangeValue. When that element is not
        // itself a list, it goes through the lone-token path and its start is returned, so a
        // RETURN element gives null.
        if (isList()) 
        {
            return new RangeValue(bound).getStart();
        }
        if (isTextRange()) 
        {
            return new RangeBound(getText());
        }
        else 
        {
        	// A bound that is not text is read as a float and converted to an int.
        	float boundValue = getToken().getFloat((short)0x01);
            return new RangeBound(TypeConverter.toInt(Float.valueOf(boundValue), 13));
        }
    }
    
    public RangeBound getStart() 
    {
        return start;
    }
    
    public RangeBound getEnd() 
    {
        return end;
    }
    
}
