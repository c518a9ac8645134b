/*
 * Declares an enumerable string list with length, index access and a membership test.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface StringList extends IGenericEnumerable<String> {
	String getStringAt(int index);
	int getLength();
	boolean contains(String value);
}
