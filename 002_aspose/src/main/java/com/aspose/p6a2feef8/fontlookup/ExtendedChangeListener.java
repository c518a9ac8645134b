/*
 * Declares the five ChangeListener callbacks under BaseHandler; it does not extend ChangeListener,
 * so BaseTokenizer.setListener takes an implementation only if it implements both.
 */
package com.aspose.p6a2feef8.fontlookup;

import com.aspose.xslfo.events.BaseHandler;
import com.aspose.slides.ms.convert.SystemException;

public interface ExtendedChangeListener extends BaseHandler
{
	
	void onKeyChanged(Object sender, LookupKey oldKey, LookupKey key);

	void onAttributeSet(Object sender, String name, SystemException value);

	void onCharAdded(Object sender, char ch, String label);

	void onNameChanged(Object sender, String name);

	void onValueChanged(Object sender, String value);
}
