/*
 * Tree node with a name, a boolean given at construction and read through isFlag, a settable rule,
 * and children created on first addChild.
 */
package com.aspose.p6a2feef8.pd8700cbd.action.rule;

import com.aspose.slides.Collections.Generic.List;

public class TreeNode {
    public TreeNode(String name, boolean begin, Rule rule) {
        this.name = name;
        this.begin = begin;
        this.rule = rule;
    }

    private String name;

    public String getName() {
        return this.name;
    }

    private boolean begin;

    public boolean isFlag() {
        return this.begin;
    }

    private Rule rule;

    public Rule getRule() {
        return this.rule;
    }

    public void setRule(Rule value) {
        this.rule = value;
    }

    private List<TreeNode> children;

    public void addChild(TreeNode child) {
        if (children == null) {
            children = new List<TreeNode>();
        }
        children.addItem(child);
    }

    /**
     * With no children this returns a new empty list each time. Items added to that list are not
     * kept, so use addChild.
     */
    public List<TreeNode> getChildren() {
        return children == null ? new List<TreeNode>() : children;
    }
}
