package com.aspose.css.properties;

import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.slides.Collections.Generic.IGenericList;

/**
 Specifies the border of an element.<br>
*/
public class BorderProperty extends SpecialValueParser
{
	/**
	 Returns the name of property.<br>
	
	 @return Returns string.
	*/
	@Override
	public String getSelectorName()
	{
		return "border";
	}
	/**
	 Returns the ID of property.<br>
	
	 @return Returns ID of property.
	*/
	@Override
	public PropertyId getSpecificity()
    {
        return PropertyId.BORDER;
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
        // Units are detached once, and the same units are handed to all four side shorthands.
        // Every side receives identical color, style and width input.
        IGenericList units = LexicalUnit.detachUnits(token);
        addPropertyList(handler,"border-top", units, important);
        addPropertyList(handler,"border-right", units, important);
        addPropertyList(handler,"border-bottom", units, important);
        addPropertyList(handler,"border-left", units, important);
    }
}
