/*
 * Declares an indexed list of name and value pairs with lookups by name and by namespace plus
 * name.
 */
package com.aspose.p7cce53cf.dom2;

public interface NameList {
	int getSize();
	String getNameAt(int index);
	String getValueAt(int index);
	boolean containsName(String name);
	boolean matchesName(String namespaceUri, String name);
}
