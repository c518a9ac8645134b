/*
 * Strategy that NodeIndex.assignKey calls to derive a node's string key.
 */
package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes.keys;

import com.aspose.p7cce53cf.dom2.NodeEditor;

public interface KeyExtractor {
    String extractKey(NodeEditor node);
}
