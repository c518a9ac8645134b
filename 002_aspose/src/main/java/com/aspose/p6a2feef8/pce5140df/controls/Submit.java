package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The {@code submit} element.
 */
public class Submit extends ParentNode {

    /**
     * Initializes a new instance of this class.
     */
    public Submit() {
        // embedPDF defaults to false, format to its default FormatValue, and the string attributes
        // to empty.
        ElementFactory.addBooleanAttribute(this,  "embedPDF", false);
        ElementFactory.addObjectAttribute(this,  "format", TypeConverter.box(ElementType2.FormatType.DEFAULT));
        ElementFactory.addStringAttribute(this,  "target", "");
        ElementFactory.addStringAttribute(this,  "textEncoding", "");
        ElementFactory.addStringAttribute(this,  "xdpContent", "");
        ElementFactory.addStringAttribute(this,  "use", "");
        ElementFactory.addStringAttribute(this,  "usehref", "");
    }

    /**
     * Visitor design pattern implementation.
     *
     * @param visitor The visitor
     */
    @Override
    public void render(TemplateVisitor visitor) {
        // Begin, children, end, so encrypt and signData children are visited between the two
        // calls.
        visitor.beginSubmit(this);
        super.render(visitor);
        visitor.endSubmit(this);
    }

    /**
     * Creates a new instance of the object represented by this {@link GroupNode Node} object.
     *
     * @return the new XFA Node
     */
    @Override
    public GroupNode createNode() {
        return new Submit();
    }

    /**
     * The name of this element.
     *
     * @return The name attached to this element
     */
    public static String tagName() {
        return "submit";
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
        // Only encrypt and signData children are accepted.
        return new String[]{EncryptElement.elementName(), SignDataElement.signDataTagName()};
    }
}
