/*
 * Declares an enumerable of SchemaProvider with a count and positional access.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface SchemaCollection extends IGenericEnumerable<SchemaProvider> {
	SchemaProvider itemAt(int index);
	int getCount();
	
}
