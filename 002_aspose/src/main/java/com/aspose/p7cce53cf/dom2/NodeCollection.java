/*
 * Declares an enumerable of Node2 with a count and positional access.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface NodeCollection extends IGenericEnumerable<Node2> {
	
	Node2 itemAt(int index);
	int getCount();
	
}
