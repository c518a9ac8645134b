/*
 * Receives change notifications, each naming its sender; of these callbacks, only onCharAdded is
 * fired here, by BaseTokenizer.addCharacter with the tokenizer and its label.
 */
package com.aspose.p6a2feef8.fontlookup;

import com.aspose.slides.ms.convert.SystemException;

public interface ChangeListener {

	void onKeyChanged(Object sender, LookupKey oldKey, LookupKey key);

	void onAttributeSet(Object sender, String name, SystemException value);

	void onCharAdded(Object sender, char ch, String label);

	void onNameChanged(Object sender, String name);

	void onValueChanged(Object sender, String value);
}
