/*
 * Converts TextJustify values to and from seven keywords. format switches on the value's index,
 * and tryParse switches on where the normalized token sits in keywords. Both share one order, from
 * auto to kashida, so a new keyword needs the list, both switches and the TextJustify constants
 * extended together.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.TextJustify;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class TextJustifyConverter extends AbstractHandler<TextJustify> {
	/**
	 * For example, "inter-cluster" is position 4: tryParse turns it into INTER_CLUSTER, and format
	 * returns it for index 4.
	 */
	private static final StringSwitchMap keywords = new StringSwitchMap("auto",
			"none",
			"inter-word",
			"inter-ideograph",
			"inter-cluster",
			"distribute",
			"kashida");

	@Override
	public String format(TextJustify value) {
		switch (value.getIndex()) {
			case 0 :
				return "auto";
			case 1 :
				return "none";
			case 2 :
				return "inter-word";
			case 3 :
				return "inter-ideograph";
			case 4 :
				return "inter-cluster";
			case 5 :
				return "distribute";
			case 6 :
				return "kashida";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, TextJustify[] output) {
		// output[0] is written only on a match; any other position throws ArgumentException.
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = TextJustify.AUTO;
				return true;
			case 1 :
				output[0] = TextJustify.NONE;
				return true;
			case 2 :
				output[0] = TextJustify.INTER_WORD;
				return true;
			case 3 :
				output[0] = TextJustify.INTER_IDEOGRAPH;
				return true;
			case 4 :
				output[0] = TextJustify.INTER_CLUSTER;
				return true;
			case 5 :
				output[0] = TextJustify.DISTRIBUTE;
				return true;
			case 6 :
				output[0] = TextJustify.KASHIDA;
				return true;
		}
		throw new ArgumentException("value");
	}
}
