/*
 * Takes each node's key from its "ID" attribute as returned by getAttribute.
 */
package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes.keys;

import com.aspose.p7cce53cf.dom2.NodeEditor;

class IdKeyExtractor implements KeyExtractor {
    @Override
    public String extractKey(NodeEditor node) {
        return node.getAttribute("ID");
    }
}
