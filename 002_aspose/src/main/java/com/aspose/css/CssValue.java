/*
 * A CSS value with its text, a long length, string items by index and a writable priority.
 */
package com.aspose.css;

public interface CssValue {
	String	getCssText();

	long	getLength();

	String	item(int index);

	void	setPropertyPriority(String p);

	void 	setCssText(String p);

}
