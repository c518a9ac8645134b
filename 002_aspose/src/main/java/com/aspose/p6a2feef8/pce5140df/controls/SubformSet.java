package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The {@code subformSet} element, a set of related subforms.
 */
public class SubformSet extends ParentNode {

    /**
     * Initializes a new instance of this class.
     */
    public SubformSet() {
        // The relation attribute holds a boxed RelationValue, and relevant, use and usehref
        // default to empty strings.
        ElementFactory.addObjectAttribute(this,  "relation", TypeConverter.box(ElementType2.Relation.DEFAULT));
        ElementFactory.addStringAttribute(this,  "relevant", "");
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
        // Begin, children, end, so nested subforms and sets are visited between the two calls.
        visitor.beginSubformSet(this);
        super.render(visitor);
        visitor.endSubformSet(this);
    }

    /**
     * Creates a new instance of the object represented by this {@link GroupNode Node} object.
     *
     * @return the new XFA Node
     */
    @Override
    public GroupNode createNode() {
        return new SubformSet();
    }

    /**
     * The name of this element.
     *
     * @return The name attached to this element
     */
    public static String tagName() {
        return "subformSet";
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
        // Both subform and this element's own tag are listed, so sets can hold subforms and
        // further nested sets.
        return new String[]{Bookend.elementName(), Break.elementName(), ObjectLinkModel.getElementName(), ExtrasElement.getElementName(), Occur.tagName(), Overflow.tagName(), BreakAfter.elementName(), BreakBefore.elementName(), Subform.TAG_NAME, tagName()};
    }
}
