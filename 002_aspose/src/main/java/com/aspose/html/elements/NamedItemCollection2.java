/*
 * Base for node lists searchable by name; namedItem forwards to the subclass's findNamedItem,
 * which sets matching rules.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.NodeList2;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeCollection;

public abstract class NamedItemCollection2 extends NodeList2 implements NodeCollection {
    public abstract Node2 findNamedItem(String name);

    public Node2 namedItem(String name) {
        return findNamedItem(name);
    }
}
