/*
 * Maps diagram attribute names to and from their positions in one fixed list: indexOf gives the
 * position of a name and nameOf the name at a position, so "alignTx" is 0 and "ar" is 1.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class DiagramAttributes
{
	/**
	 * Positions follow array order, so inserting or reordering a name changes the index of every
	 * name after it for all callers.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[]
		{
			"alignTx",
			"ar",
			"autoTxRot",
			"begPts",
			"begSty",
			"bendPt",
			"bkpt",
			"bkPtFixedVal",
			"chAlign",
			"chDir",
			"connRout",
			"contDir",
			"ctrShpMap",
			"dim",
			"dstNode",
			"endPts",
			"endSty",
			"fallback",
			"flowDir",
			"grDir",
			"hierAlign",
			"horzAlign",
			"linDir",
			"lnSpAfChP",
			"lnSpAfParP",
			"lnSpCh",
			"lnSpPar",
			"nodeHorzAlign",
			"nodeVertAlign",
			"off",
			"parTxLTRAlign",
			"parTxRTLAlign",
			"pyraAcctBkgdNode",
			"pyraAcctPos",
			"pyraAcctTxMar",
			"pyraAcctTxNode",
			"pyraLvlNode",
			"rotPath",
			"rtShortDist",
			"secChAlign",
			"secLinDir",
			"shpTxLTRAlignCh",
			"shpTxRTLAlignCh",
			"spanAng",
			"srcNode",
			"stAng",
			"stBulletLvl",
			"stElem",
			"txAnchorHorz",
			"txAnchorHorzCh",
			"txAnchorVert",
			"txAnchorVertCh",
			"txBlDir",
			"txDir",
			"vertAlign",
		});

	public static int indexOf(String name)
	{
		return NAMES.getIndex(name);
	}

	public static String nameOf(int index)
	{
		return NAMES.getName(index);
	}
}
