package com.aspose.slides.internal.svgmodel;

import com.aspose.slides.internal.svgdom.XmlNodeList;

/**
 * A node of a parsed SVG tree that holds an ordered list of child elements.
 */
public abstract class XmlNode {
    private final XmlNodeList childNodes = new XmlNodeList();

    /**
     * The children of this node, in document order.
     */
    public final XmlNodeList getChildNodes() {
        return childNodes;
    }
}
