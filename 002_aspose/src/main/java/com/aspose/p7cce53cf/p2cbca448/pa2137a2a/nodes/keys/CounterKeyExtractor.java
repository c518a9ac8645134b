/*
 * Builds keys as the node's namespace, an underscore and a per-instance counter starting at 1; the
 * third call gives the namespace followed by "_3".
 */
package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes.keys;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

public class CounterKeyExtractor implements KeyExtractor {
    private int counter = 0;
    private static final String keyFormat = "{0}_{1}";

    @Override
    public String extractKey(NodeEditor node) {
        return StringHelper.format(keyFormat, node.getNamespace(), ++counter);
    }
}
