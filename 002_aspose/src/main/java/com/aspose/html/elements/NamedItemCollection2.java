package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.NodeList2;
import com.aspose.html.core.api.DomNode;
import com.aspose.p7cce53cf.dom2.NodeCollection;

public abstract class NamedItemCollection2 extends NodeList2 implements NodeCollection {
    public abstract DomNode findNamedItem(String name);

    /**
     * Delegates to findNamedItem, which each subclass defines.
     */
    public DomNode namedItem(String name) {
        return findNamedItem(name);
    }
}
