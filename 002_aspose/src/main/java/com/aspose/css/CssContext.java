package com.aspose.css;

import com.aspose.style.css.values.DeclarationList;

/**
 * Extends style provision with read and write access to property values, each stored as a
 * declaration list keyed by property name.
 */
public interface CssContext extends CssStyleProvider
{
	/** 
	 Returns value of given property.
	 
	 @param name The name of property to return.
	*/
	DeclarationList getPropertyValue(String name);

	/** 
	 Sets property value.
	 
	 @param name The name of property.
	 @param value The value of property.
	*/
	void setPropertyValue(String name, DeclarationList value);

	/** 
	 Returns current value list.
	 
	*/
	CssValueList2 getValueList();

	Comparer getContext();
}
