/*
 * Splits a border-left value into color, style and width groups and hands each group to the
 * handler as the matching longhand declaration. The keyword sets used to sort identifiers come
 * from three other properties registered with the resolver, so those must be present before this
 * runs. Any group left empty gets an initial literal, so all three longhands are written on every
 * call.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.cache.KeywordMap;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;

/**
 Specifies the left border of an element.<br>
*/
public class BorderLeftProperty extends SpecialValueParser
{
	/**
	 Returns the name of property.<br>
	
	 @return Returns string.
	*/
	@Override
	public String getSelectorName()
	{
		return "border-left";
	}
	/**
	 Returns the ID of property.<br>
	
	 @return Returns ID of property.
	*/
	@Override
	public PropertyId getSpecificity()
    {
        return PropertyId.BORDER_LEFT;
    }
    /**
     Checks the property is pseudo.<br>

     @return Returns boolean.
    */
    @Override
	public boolean isPseudo()
    {
        return false;
    }

    @Override
	public void applyValue(StyleResolver resolver, CssPropertyHandler handler, CssToken token, boolean important)
    {
	    // Each cast needs the property registered under that ID to be a KeywordRefParser or
	    // LengthRefParser; any other parser type there makes the cast throw ClassCastException.
	    KeywordMap<Token> colorKeywords = ((KeywordRefParser) resolver.getPropertyById(PropertyId.COLOR_KEYWORDS)).createReference();
	    KeywordMap<Token> styleKeywords = ((KeywordRefParser)resolver.getPropertyById(PropertyId.STYLE_KEYWORDS)).createReference();
	    KeywordMap<Token> widthReference = ((LengthRefParser) resolver.getPropertyById(PropertyId.WIDTH_REFERENCE)).createReference();
	    int counter = 0;
	    List<CssToken> colors = new List<CssToken>();
	    List<CssToken> styles = new List<CssToken>();
	    List<CssToken> widths = new List<CssToken>();
	    // sort each unit into the color, style and width lists by its type
	    for (CssToken unit : LexicalUnit.detachUnits(token))
	    {
	        switch (unit.getType())
	        {
	            case 35:
	                // The name is passed through StringHelper.normalize before the lookups; the
	                // three checks below are independent, so one identifier found in several maps
	                // is added to each of those lists.
	                String ident = StringHelper.normalize(unit.getName());
	                if (colorKeywords.get(ident) != null)
	                    colors.addItem(unit);
	                if (styleKeywords.get(ident) != null)
	                {
	                    styles.addItem(unit);
	                    if ("none".equals(ident))
	                        counter++;
	                }
	                if (widthReference.get(ident) != null)
	                    widths.addItem(unit);
	                break;
	            case 13:
	            case 14:
	            case 15:
	            case 16:
	            case 17:
	            case 18:
	            case 19:
	            case 20:
	            case 21:
	            case 22:
	            case 23:
	                // Units of these types count as widths only, with no keyword check.
	                widths.addItem(unit);
	                break;

	            case 27:
	                colors.addItem(unit);
	                break;

	            case 12:
	                colors.addItem(unit);
	                // Type 12 units go to all three lists, so the same unit reaches every
	                // longhand.
	                styles.addItem(unit);
	                widths.addItem(unit);
	                break;
	            
	            default:
	            	// Units of any other type are dropped without an error.
	            	break;
	        }
	    }
	    if (colors.size() == 0)
	        colors.addItem(LexicalUnit.createLiteralUnit(null,"initial"));
	    if (styles.size() == 0)
	        styles.addItem(LexicalUnit.createLiteralUnit(null,"initial"));
	    if (widths.size() == 0)
	        widths.addItem(LexicalUnit.createLiteralUnit(null,"initial"));
	    // The longhands are emitted in color, style, width order, all carrying the same important
	    // flag.
	    addPropertyList(handler, "border-left-color", colors, important);
	    addPropertyList(handler,"border-left-style", styles, important);
	    addPropertyList(handler,"border-left-width", widths, important);
    }
}
