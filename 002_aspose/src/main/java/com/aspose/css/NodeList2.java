/*
 * Enumerable node list with a long count and int-indexed access to each node.
 */
package com.aspose.css;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface NodeList2 extends IGenericEnumerable<Node2> {

    long getCount();

    Node2 getItem(int index);

}
