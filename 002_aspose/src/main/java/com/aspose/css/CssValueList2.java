package com.aspose.css;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/** 
 Interface to work with CSS functions and values.
 
*/
 public interface CssValueList2 extends IGenericEnumerable<String>
{	
	 /** 
	 Gets prefix.
	 
	*/
	String getPrefix();
		
	/** 
	 Sets prefix.
	 
	*/
	void setPrefix(String value);

	/** 
	 Performs search for specified CSS function.
	 
	 @param name The name of function to find. 
	*/
	String getMatch(String name);

	/** 
	 Gets function token with given name.
	 
	 @param name The name of function to find. 
	*/
	Token getFunction(String name);

	/** 
	 Gets unit name for given function.
	 
	 @param name The name of function to find. 
	*/
	String getUnitName(String name);

	/** 
	 Gets alias for given name.
	 
	*/
	String getAlias(String prodKey);

	/** 
	 Inserts item with referring value name.
	 
	 @param prop The property value.
	 @param item The item to insert.
	 @param referingName The name refer to property value.
	*/
	void insertItem(String prop, String item, String referingName);

	/** 
	 Gets list elements count.
	 
	 @return Return elements count.
	*/
	int size();

	/** 
	 Gets item with specified index.
	 
	 @param index The index of value item to return.
	 @return Returns item value.
	*/
	String getItem(int index);

	/** 
	 Returns first term.
	 
	*/
	Node2 getFirstTerm();
}
