/*
 * Converts between the numbering-scheme names in the table below and byte codes. parse looks a
 * name up with getIndex and narrows the result to a byte, and format returns the name held at a
 * code.
 */
package com.aspose.slides.internal.odf;

public class AutoNumberType
{
	public static byte parse(String value)
	{
		// No containsName check is made here, unlike the int lookups beside it, so an unknown name
		// gets whatever getIndex returns for it, narrowed to a byte.
		return (byte)names.getIndex(value);
	}

	public static String format(byte code)
	{
		return names.getName(code);
	}

	static final com.aspose.slides.internal.openxml.NameIndex names = new com.aspose.slides.internal.openxml.NameIndex(
			new String[] {
			"alphaLcPeriod",
			"alphaUcPeriod",
			"arabicParenR",
			"arabicPeriod",
			"romanLcParenBoth",
			"romanLcParenR",
			"romanLcPeriod",
			"romanUcPeriod",
			"alphaLcParenBoth",
			"alphaLcParenR",
			"alphaUcParenBoth",
			"alphaUcParenR",
			"arabicParenBoth",
			"arabicPlain",
			"romanUcParenBoth",
			"romanUcParenR",
			"ea1ChsPlain",
			"ea1ChsPeriod",
			"circleNumDbPlain",
			"circleNumWdWhitePlain",
			"circleNumWdBlackPlain",
			"ea1ChtPlain",
			"ea1ChtPeriod",
			"arabic1Minus",
			"arabic2Minus",
			"hebrew2Minus",
			"ea1JpnKorPlain",
			"ea1JpnKorPeriod",
			"arabicDbPlain",
			"arabicDbPeriod",
			"thaiAlphaPeriod",
			"thaiAlphaParenR",
			"thaiAlphaParenBoth",
			"thaiNumPeriod",
			"thaiNumParenR",
			"thaiNumParenBoth",
			"hindiAlphaPeriod",
			"hindiNumPeriod",
			"ea1JpnChsDbPeriod",
			"hindiNumParenR",
			"hindiAlpha1Period"});
}
