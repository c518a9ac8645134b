/*
 * Links NodeEditor nodes and HtmlNode elements in both directions and wraps either side in a
 * NodeWrapper.
 */
package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.drawing.nodes.HtmlNode;

public interface NodeResolver {
    HtmlNode[] getChildNodes(NodeEditor node);

    NodeEditor getParentOf(HtmlNode element);

    NodeWrapper wrapSource(NodeEditor node);

    NodeWrapper wrapNode(HtmlNode element);
}
