package com.aspose.css;

/**
 * Extends the declaration contract with access to the current term, the node list and the index.
 */
public interface CssEvaluator extends CssDeclaration
{
	/** 
	 Return current term.
	 
	*/
	Node2 getTerm();

	/** 
	 Returns node list.
	 
	*/
	NodeList2 getParser();

	long getOffset(String asName, int orValue);

	/** 
	 Sets the index.
	 
	 @param value The index value.
	*/
	void setIndex(int value);
}
