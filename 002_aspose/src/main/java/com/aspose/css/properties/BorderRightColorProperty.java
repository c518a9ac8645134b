package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.cssengine.css.parsers.ColorParser;

/**
 Specifies the color of the right border of an element.<br>
*/
public class BorderRightColorProperty extends ColorParser
{
	/**
	 Returns the name of property.<br>
	
	 @return Returns string.
	*/
	@Override
	public String getSelectorName()
	{
		// The name under which this longhand is written by the border-right shorthand.
		return "border-right-color";
	}
	/**
	 Returns the ID of property.<br>
	
	 @return Returns ID of property.
	*/
	@Override
	public PropertyId getSpecificity()
    {
        return PropertyId.BORDER_RIGHT_COLOR;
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
    /**
     Returns the default value.<br>

     @return Returns the instance of Token.
    */
    @Override
	public Token getDefaultValue()
    {
        return CssConstants.CURRENT_COLOR;
    }

	@Override
	public Token resolveValue(CssContext context, StyleResolver resolver, String propertyName, DeclarationList list, Token result, int treeIndex)
    {
        // A null result, currentColor and inherit all take the computed value of the color
        // property in the same context, so the border follows the element's color.
        if (result == null || result == CssConstants.CURRENT_COLOR || result == CssConstants.INHERIT)
        {
        	return resolver.computeValue(context, propertyName, resolver.getPropertyIndex(PropertyId.COLOR));
        }

        return super.resolveValue(context, resolver, propertyName, list, result, treeIndex);
    }

}
