/*
 * Holds one NamedValueList, set to a new list at construction and replaceable through setDict.
 */
package com.aspose.opentype;

class FontDictHolder
{
	private NamedValueList dict;

	public FontDictHolder()
	{
		setDict(new NamedValueList());
	}
	
	public NamedValueList getDict()
	{
		return dict;
	}

	public void setDict(NamedValueList value)
	{
		dict = value;
	}
}
