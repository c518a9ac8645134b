package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

/**
 * The {@code subjectDN} element.
 */
public class SubjectDN extends GroupNode {

    /**
     * Initializes a new instance of this class.
     */
    public SubjectDN() {
        // The delimiter defaults to a comma when the attribute is not given.
        ElementFactory.addStringAttribute(this,  "delimiter", ",");
    }

    /**
     * Visitor design pattern implementation.
     *
     * @param visitor The visitor
     */
    @Override
    public void render(TemplateVisitor visitor) {
        // A single visit call, with no begin or end pair, because this node is a GroupNode and its
        // children are not walked here.
        visitor.visitSubjectDN(this);
    }

    /**
     * Creates a new instance of the object represented by this {@link GroupNode Node} object.
     *
     * @return the new XFA Node
     */
    @Override
    public GroupNode createNode() {
        return new SubjectDN();
    }

    /**
     * The name of this element.
     *
     * @return The name attached to this element
     */
    public static String tagName() {
        return "subjectDN";
    }

    /**
     * Gets the tag name of this element.
     *
     * @return The tag name of this element
     */
    @Override
    public String getName3() {
        return tagName();
    }
}
