/*
 * Maps a fixed list of layout attribute names to their list positions and back, through a
 * NameArray built once when the class loads.
 */
package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

public class LayoutAttributeNames {
	/**
	 * The order of this list fixes each name's index. For example, "alignTx" is 0 and "ar" is 1,
	 * so inserting or reordering entries changes the numbers that toIndex returns and toName
	 * expects.
	 */
	private static final NameArray knownNames = new NameArray(new String[] {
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
			"nodeVertAlign", "off", 
			"parTxLTRAlign",
			"parTxRTLAlign",
			"pyraAcctBkgdNode",
			"pyraAcctPos",
			"pyraAcctTxMar",
			"pyraAcctTxNode",
			"pyraLvlNode", "rotPath", 
			"rtShortDist",
			"secChAlign",
			"secLinDir",
			"shpTxLTRAlignCh",
			"shpTxRTLAlignCh",
			"spanAng",
			"srcNode",
			"stAng",
			"stBulletLvl", "stElem", 
			"txAnchorHorz",
			"txAnchorHorzCh",
			"txAnchorVert",
			"txAnchorVertCh",
			"txBlDir", "txDir", "vertAlign"
	});

	public static int toIndex(String value) {
		// Integer.valueOf boxes the int and the return unboxes it again, so the result is just the
		// index from the NameArray.
		return Integer.valueOf(knownNames.indexOf(value));
	}

	public static String toName(int index) {
		// Inverse of toIndex. What happens for an index outside the list is left to NameArray.
		return knownNames.getName(index);
	}
}
