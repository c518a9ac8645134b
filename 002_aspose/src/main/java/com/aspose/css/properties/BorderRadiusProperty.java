/*
 * Expands a border-radius value into the four corner longhands. Units before the separator give
 * the first radius of each corner and units after it the second. With no second list, each corner
 * gets a single value.
 */
package com.aspose.css.properties;

import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayHelper;

/**
 Specifies the radii of an element's corners.<br>
*/
public class BorderRadiusProperty extends SpecialValueParser
{
	/**
	 Returns the name of property.<br>
	
	 @return Returns string.
	*/
	@Override
	public String getSelectorName()
	{
		return "border-radius";
	}
	/**
	 Returns the ID of property.<br>
	
	 @return Returns ID of property.
	*/
	@Override
	public PropertyId getSpecificity()
    {
        return PropertyId.BORDER_RADIUS;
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
    	List<CssToken> firstList = new List<CssToken>();
    	List<CssToken> secondList = new List<CssToken>();
    	
		// tokens after the separator form the second radius list
		List<CssToken> currentList = firstList;
        for (CssToken unit: LexicalUnit.detachUnits(token))
        {
            // Only one separator is allowed: a second one raises the error built from the unit
            // type.
            if (unit.getType() == 4)
            {
                if(currentList == secondList)
                	throw newCodeError(unit.getType());
            	
                currentList = secondList;
            }
            else
            {
                // Units keep their source order within each list, and that order decides which
                // corner each one maps to.
                currentList.addItem(unit);
            }
        }

        // Both lists are copied to arrays; vs stays null when nothing followed the separator,
        // which selects the one-value branch below.
        IGenericList hs = toArrayOf(firstList, CssToken.class);
        IGenericList vs = null;
        if (secondList.size() != 0)
            vs = toArrayOf(secondList, CssToken.class);

        if (vs == null || vs.size() == 0)
        {
	        // Corners take items 0 to 3 by position, in top-left, top-right, bottom-right,
	        // bottom-left order, so the first list must hold at least four units; shorter input is
	        // not expanded here.
	        addPropertyList(handler,"border-top-left-radius", ArrayHelper.asList(new CssToken[]{ (CssToken) hs.get_Item(0)}), important);
	        addPropertyList(handler,"border-top-right-radius", ArrayHelper.asList(new CssToken[]{ (CssToken) hs.get_Item(1)}), important);
	        addPropertyList(handler,"border-bottom-right-radius", ArrayHelper.asList(new CssToken[]{ (CssToken) hs.get_Item(2)}), important);
	        addPropertyList(handler,"border-bottom-left-radius", ArrayHelper.asList(new CssToken[]{ (CssToken) hs.get_Item(3)}), important);
        }
        else
        {
	        // Example: "1px 2px 3px 4px / 5px 6px 7px 8px" gives top-left [1px, 5px], top-right
	        // [2px, 6px], bottom-right [3px, 7px] and bottom-left [4px, 8px]; the second list also
	        // needs four units.
	        addPropertyList(handler,"border-top-left-radius", ArrayHelper.asList(new CssToken[]{ (CssToken) hs.get_Item(0), (CssToken) vs.get_Item(0)}), important);
	        addPropertyList(handler,"border-top-right-radius", ArrayHelper.asList(new CssToken[]{ (CssToken) hs.get_Item(1), (CssToken) vs.get_Item(1)}), important);
	        addPropertyList(handler,"border-bottom-right-radius", ArrayHelper.asList(new CssToken[]{ (CssToken) hs.get_Item(2), (CssToken) vs.get_Item(2)}), important);
	        addPropertyList(handler,"border-bottom-left-radius", ArrayHelper.asList(new CssToken[]{ (CssToken) hs.get_Item(3), (CssToken) vs.get_Item(3)}), important);
        }
	}
}
