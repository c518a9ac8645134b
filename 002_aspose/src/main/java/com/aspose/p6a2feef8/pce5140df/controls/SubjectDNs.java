package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The {@code subjectDNs} element, a collection of {@code subjectDN} elements.
 */
public class SubjectDNs extends ParentNode {

    /**
     * Initializes a new instance of this class.
     */
    public SubjectDNs() {
        // The type attribute is registered as a boxed TypeValue with its default.
        ElementFactory.addObjectAttribute(this,  "type", TypeConverter.box(ElementType2.TypeKind.DEFAULT));
    }

    /**
     * Visitor design pattern implementation.
     *
     * @param visitor The visitor
     */
    @Override
    public void render(TemplateVisitor visitor) {
        // Begin, children, end, so each subjectDN child is visited between the two calls.
        visitor.beginSubjectDNs(this);
        super.render(visitor);
        visitor.endSubjectDNs(this);
    }

    /**
     * Creates a new instance of the object represented by this {@link GroupNode Node} object.
     *
     * @return the new XFA Node
     */
    @Override
    public GroupNode createNode() {
        return new SubjectDNs();
    }

    /**
     * The name of this element.
     *
     * @return The name attached to this element
     */
    public static String tagName() {
        return "subjectDNs";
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
        // Only subjectDN elements are valid children.
        return new String[]{SubjectDN.tagName()};
    }
}
