/*
 * Maps the fixed names below, in case-insensitive alphabetical order, to and from their indices in
 * one NameArray.
 */
package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

public class ShapeNameTable
{
	/**
	 * There are 64 entries, so inserting or reordering a name moves every name after it, such as
	 * "h", now at array position 15.
	 */
	private static final NameArray names = new NameArray(new String[] {
		"alignOff",
		"b",
		"begMarg",
		"begPad",
		"bendDist",
		"bMarg",
		"bOff",
		"connDist",
		"ctrX",
		"ctrXOff",
		"ctrY",
		"ctrYOff",
		"diam",
		"endMarg",
		"endPad",
		"h",
		"hArH",
		"hOff",
		"l",
		"lMarg",
		"lOff",
		"none",
		"primFontSz",
		"pyraAcctRatio",
		"r",
		"rMarg",
		"rOff",
		"secFontSz",
		"secSibSp",
		"sibSp",
		"sp",
		"stemThick",
		"t",
		"tMarg",
		"tOff",
		"userA",
		"userB",
		"userC",
		"userD",
		"userE",
		"userF",
		"userG",
		"userH",
		"userI",
		"userJ",
		"userK",
		"userL",
		"userM",
		"userN",
		"userO",
		"userP",
		"userQ",
		"userR",
		"userS",
		"userT",
		"userU",
		"userV",
		"userW",
		"userX",
		"userY",
		"userZ",
		"w",
		"wArH",
		"wOff"
	 });
	
    public static int lookupIndex(String name)
	{
		// Delegates to names.indexOf on the same array that lookupName reads.
		return Integer.valueOf(names.indexOf(name));
	}

    public static String lookupName(int index)
	{
		return names.getName(index);
	}
}
