package com.aspose.html.elements;

import com.aspose.css.prefix.DisplayType;
import com.aspose.css.prefix.Float;
import com.aspose.css.prefix.KeywordSet12;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.Node2;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class UnorderedListElement extends HtmlElement {
    public UnorderedListElement(QualifiedName qname, DocumentImpl document) {
        super(qname, document);
    }

    /**
     * Gets a flag indicating if the list uses less space than usual.
     */

    public boolean isCompact() {
        return hasAttribute("compact");
    }

    /**
     * Sets a flag indicating if the list uses less space than usual.
     */

    public void setCompact(boolean value) {
        toggleAttribute("compact", value);
    }

    /**
     * Gets the type attribute of the list (ul).
     */

    public String getType() {
        return getAttribute("type", "");
    }

    /**
     * Sets the type attribute of the list (ul).
     */

    public void setType(String value) {
        setAttribute("type", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // A list moved off screen (position absolute, left -9999) is skipped with all its
        // children.
        final boolean hasNoContent = getComputedStyle().getPosition().equals(KeywordSet12.ABSOLUTE) &&
                getComputedStyle().getLeft().getLength().getValue() == -9999f;
        if (hasNoContent) {
            return;
        }

        // A list is reported as a list only if it is not inline and has a block child that does
        // not float. Inline lists, and lists of inline or floated children, go through as plain
        // blocks.
        final boolean inline = getComputedStyle().getDisplay().getValue()
                .equals(DisplayType.INLINE);
        if (!inline && hasEnclosingList()) {
            visitor.visitListStart(this);
            acceptChildren(visitor);
            visitor.visitListEnd(this);
        } else {
            visitor.visitBlockStart(this);
            acceptChildren(visitor);
            visitor.visitBlockEnd(this);
        }
    }

    // True when a child element has block display and does not float.
    private boolean hasEnclosingList() {
        // Only direct children are examined, and the first match ends the scan. A list with no
        // children returns false.
        for (Node2 boxNode = getFirstChild2(); boxNode != null; boxNode = boxNode.getNextSibling2()) {
            HtmlElement boxElement = TypeConverter.tryCast(boxNode, HtmlElement.class);
            if (boxElement != null
                    && boxElement.getComputedStyle().getDisplay().getValue().equals(DisplayType.BLOCK)
                    && boxElement.getComputedStyle().getFloat().equals(Float.NONE)) {
                return true;
            }
        }

        return false;
    }
}
