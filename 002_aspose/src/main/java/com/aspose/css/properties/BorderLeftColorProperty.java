package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.cssengine.css.parsers.ColorParser;

/**
 Specifies the color of the left border of an element.<br>
*/
public class BorderLeftColorProperty extends ColorParser
{
	/**
	 Returns the name of property.<br>
	
	 @return Returns string.
	*/
	@Override
	public String getSelectorName()
	{
		return "border-left-color";
	}
	/**
	 Returns the ID of property.<br>
	
	 @return Returns ID of property.
	*/
	@Override
	public PropertyId getSpecificity()
    {
        return PropertyId.BORDER_LEFT_COLOR;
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
        // Because resolveValue maps currentColor to the color property, this default ends up as
        // the element's computed color.
        return CssConstants.CURRENT_COLOR;
    }

	@Override
	public Token resolveValue(CssContext context, StyleResolver resolver, String propertyName, DeclarationList list, Token res, int treeIndex)
    {
        // An unset value, currentColor and inherit all take the computed value of the color
        // property in the same context, so the border follows the element's color.
        if (res == null || res == CssConstants.CURRENT_COLOR || res == CssConstants.INHERIT)
        {
        	return resolver.computeValue(context, propertyName, resolver.getPropertyIndex(PropertyId.COLOR));
        }

        return super.resolveValue(context, resolver, propertyName, list, res, treeIndex);
    }

}
