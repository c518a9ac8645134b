/*
 * Turns a layout algorithm's parameter list into the placement settings that RadialAlgorithm
 * reads: primary and secondary modes, their offsets, and the base class's type and alignment. Each
 * keeps its default unless a matching parameter code appears.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;

class LabelPlacement extends FormulaBase {
	private int primaryMode = 2;
	private int secondaryMode = 3;
	private int primaryOffset = 0;
	private int secondaryOffset = 0;
	private static final NameIndex sideNames = new NameIndex("t", "b", "r", "l");

	public final int getPrimaryMode() {
		return primaryMode;
	}

	public final int getSecondaryMode() {
		return secondaryMode;
	}

	public final int getPrimaryOffset() {
		return primaryOffset;
	}

	public final int getSecondaryOffset() {
		return secondaryOffset;
	}

	public LabelPlacement(com.aspose.slides.internal.odf.Algorithm algorithm) {

		setAlignment(2);
		setType(2);
		// Unknown codes are ignored, and a repeated code overwrites the earlier value.
		for (com.aspose.slides.internal.odf.TypeValueElement2 param : algorithm.getParams()) {
			if (param.getType() == 22) {
				primaryMode = parseFromDirection(param.getVal());
			} else if (param.getType() == 8) {
				secondaryMode = parseSide(param.getVal());
			} else if (param.getType() == 40) {
				primaryOffset = parseFromDirection(param.getVal());
			} else if (param.getType() == 39) {
				secondaryOffset = parseSide(param.getVal());
			} else if (param.getType() == 21) {
				setType(parseHAlign(param.getVal()));
			} else if (param.getType() == 54) {
				setAlignment(parseVAlign(param.getVal()));
			}
		}
	}

	/**
	 * The side letters "t", "b", "r" and "l" map to 1, 2, 4 and 3; any other string yields 0.
	 */
	private int parseSide(String value) {
		switch (sideNames.indexOf(value)) {
		case 0:
			return 1;
		case 1:
			return 2;
		case 2:
			return 4;
		case 3:
			return 3;
		default:
			return 0;
		}
	}
}
