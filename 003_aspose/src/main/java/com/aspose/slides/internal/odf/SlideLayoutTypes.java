/*
 * Converts between slide layout names and byte type codes through one shared NameIndex table of 36
 * names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Specifies the different types slide layouts that generators might need to be able to specify.
 */
public class SlideLayoutTypes
{
	static final NameIndex NAMES = new NameIndex(-1, new String[]{
		"cust",
		"title",
		"tx",
		"twoColTx",
		"tbl",
		"txAndChart",
		"chartAndTx",
		"dgm",
		"chart",
		"txAndClipArt",
		"clipArtAndTx",
		"titleOnly",
		"blank",
		"txAndObj",
		"objAndTx",
		"objOnly",
		"obj",
		"txAndMedia",
		"mediaAndTx",
		"objOverTx",
		"txOverObj",
		"txAndTwoObj",
		"twoObjAndTx",
		"twoObjOverTx",
		"fourObj",
		"vertTx",
		"clipArtAndVertTx",
		"vertTitleAndTx",
		"vertTitleAndTxOverChart",
		"twoObj",
		"objAndTwoObj",
		"twoObjAndObj",
		"secHead",
		"twoTxTwoObj",
		"objTx",
		"picTx"});
	
	/**
	 * The int from getIndex is cast to byte, which keeps values from -128 to 127 unchanged and
	 * wraps larger ones, so codes must stay in that range.
	 */
	public static byte fromName(String name)
	{
		return (byte)NAMES.getIndex(name);
	}
	
	/**
	 * The byte widens back to int, sign included, before the lookup.
	 */
	public static String toName(byte type)
	{
		return NAMES.getName(type);
	}
}
