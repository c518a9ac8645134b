/*
 * Models the root xfa element, whose only accepted child is the template. Besides the node tree,
 * it holds an id-to-node dictionary and a layout context, which callers set and read through plain
 * accessors.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.LayoutContext;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Represents the XFA element.
 * 
 */
public class XfaElement extends ParentNode {

    /**
     * Maps id strings to nodes; setIdMap replaces the whole dictionary rather than merging into
     * it.
     */
    private Dictionary<String, GroupNode> children = new Dictionary<String, GroupNode>();
    /**
     * Stays null until setLayout is called.
     */
    private LayoutContext layout = null;

    public Dictionary<String, GroupNode> getIdMap() {
        return children;
    }

    public void setIdMap(Dictionary<String, GroupNode> value) {
        children = value;
    }

    public LayoutContext getLayout() {
        return layout;
    }

    public void setLayout(LayoutContext value) {
        layout = value;
    }

    @Override
    public GroupNode createNode() {
        return new XfaElement();
    }

    @Override
    public String getName3() {
        return getElementName();
    }

    @Override
    public String[] getChildNames() {
        return new String[] { Template.tagName() };
    }

    @Override
    public Object copy() {
        // returns no copy
        return null;
    }

    public static String getElementName() {
        return "xfa";
    }

}
