/*
 * Abstract base for node collections: subclasses supply indexed access through itemAt, the element
 * count and an enumerator over the nodes.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeCollection;

public abstract class NodeList2 implements NodeCollection
{
    @Override
    public abstract Node2 itemAt(int i);

    @Override
    public abstract int getCount();

    @Override
    public abstract IGenericEnumerator<Node2> iterator();
}
