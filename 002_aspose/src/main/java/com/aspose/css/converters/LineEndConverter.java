/*
 * Maps TextEmphasisStyle values to and from eight keywords. format switches on the value's index,
 * while tryParse switches on the normalized token's position in keywords. The two numberings
 * differ, so each table has to be edited on its own. tryParse never returns false: unknown input
 * throws ArgumentException.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.TextEmphasisStyle;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class LineEndConverter extends AbstractHandler<TextEmphasisStyle> {
	/**
	 * The alphabetical order here fixes the tryParse case numbers; for example, "filled" is
	 * position 3 and becomes FILLED.
	 */
	private static final StringSwitchMap keywords = new StringSwitchMap("circle",
			"dot",
			"double-circle",
			"filled",
			"none",
			"open",
			"sesame",
			"triangle");

	@Override
	public String format(TextEmphasisStyle value) {
		switch (value.getIndex()) {
			case 0 :
				return "none";
			case 1 :
				return "filled";
			case 2 :
				return "open";
			case 3 :
				return "dot";
			case 4 :
				return "circle";
			case 5 :
				return "double-circle";
			case 6 :
				return "triangle";
			case 7 :
				return "sesame";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, TextEmphasisStyle[] output) {
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = TextEmphasisStyle.CIRCLE;
				return true;
			case 1 :
				output[0] = TextEmphasisStyle.DOT;
				return true;
			case 2 :
				output[0] = TextEmphasisStyle.DOUBLE_CIRCLE;
				return true;
			case 3 :
				output[0] = TextEmphasisStyle.FILLED;
				return true;
			case 4 :
				output[0] = TextEmphasisStyle.NONE;
				return true;
			case 5 :
				output[0] = TextEmphasisStyle.OPEN;
				return true;
			case 6 :
				output[0] = TextEmphasisStyle.SESAME;
				return true;
			case 7 :
				output[0] = TextEmphasisStyle.TRIANGLE;
				return true;
		}
		throw new ArgumentException("value");
	}
}
