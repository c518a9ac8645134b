package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;

/**
 * The {@code template} element, the root that holds the subforms.
 */
public class Template extends ParentNode {

    /**
     * Creates a new instance of the object represented by this {@link GroupNode Node} object.
     *
     * @return the new XFA Node
     */
    @Override
    public GroupNode createNode() {
        return new Template();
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

    /**
     * Returns an array with the names of the valid children for this node.
     *
     * @return Array of names
     */
    @Override
    public String[] getChildNames() {
        // Only subform elements are valid directly under a template.
        return new String[]{Subform.TAG_NAME};
    }

    /**
     * A template is not copied.
     *
     * @return Always null.
     */
    @Override
    public Object copy() {
        // Callers that copy a tree get null in place of the template node.
        return null;
    }

    /**
     * The name of this element.
     *
     * @return The name attached to this element
     */
    public static String tagName() {
        return "template";
    }
}
