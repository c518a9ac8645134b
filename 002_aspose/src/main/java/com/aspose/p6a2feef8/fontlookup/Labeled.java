package com.aspose.p6a2feef8.fontlookup;

/**
 * setLabel pairs with getLabelText, not with Tokenizer.getLabel.
 */
public interface Labeled {

	void setLabel(String label);

	String getLabelText();

}
