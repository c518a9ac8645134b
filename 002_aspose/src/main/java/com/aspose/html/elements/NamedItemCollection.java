/*
 * Adds lookup by name to a node list; subclasses decide how a name is matched.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.NodeList2;
import com.aspose.p7cce53cf.dom2.Node2;

public abstract class NamedItemCollection extends NodeList2 {
    public abstract Node2 namedItem(String name);
}
