package com.aspose.css;

/** 
 Represent function token.
 
*/
public interface CssFunctionValue extends Node2
{
	/** 
	 Returns function name.
	 
	*/
	String getStringValue();

	/** 
	 Returns function argument tokens.
	 
	*/
	CssValueList2 getValueList();
}
