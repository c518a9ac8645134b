/*
 * Declares an enumerable node list with size, index access, and find, replace and remove by name
 * or by namespace and name; IndexedNodeList implements it.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface NodeList2<T extends Node2> extends IGenericEnumerable<T> {

	int size();

	Node2 findByName(String name);

	T replaceItem(T t);

	T removeByName(String name);

	Node2 getItem(int index);

	Node2 findByNameNs(String namespace, String name);

	T setItem(T t);

	Node2 removeByNameNs(String namespace, String name);
	
}
