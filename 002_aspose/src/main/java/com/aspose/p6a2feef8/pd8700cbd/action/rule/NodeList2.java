/*
 * Append-only TreeNode list; getNodes returns the live list, not a copy.
 */
package com.aspose.p6a2feef8.pd8700cbd.action.rule;

import com.aspose.slides.Collections.Generic.List;

public class NodeList2 {
    private List<TreeNode> nodes = new List<TreeNode>();

    public void add(TreeNode node) {
        nodes.addItem(node);
    }

    public List<TreeNode> getNodes() {
        return nodes;
    }
}
