package com.aspose.css;

import com.aspose.pf4dd765c.css.StyleContext;
import com.aspose.style.css.values.DeclarationList;

/** 
 Represents css style scope.
 
*/
public interface CssScope extends CssStyleFactory, CssStyleLookup
{
	/** 
	 Returns related style context.
	 
	*/
	StyleContext getValues2();
		

	/** 
	 Returns property with given name.
	 
	 @param name The name of property to return.
	*/
	DeclarationList getProperty(String name);

	/** 
	 Registers property value.
	 
	 @param name The name of property to register.
	 @param value The value to register.
	*/
	void setProperty(String name, DeclarationList value);

	/** 
	 Removes property value.
	 
	 @param name The name of property to remove.
	*/
	void removeProperty(String name);

	/** 
	 Adds property with given name.
	 
	*/
	void addProperty(String name);
}
