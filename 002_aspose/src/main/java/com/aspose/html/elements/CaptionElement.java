package com.aspose.html.elements;

import com.aspose.css.prefix.DisplayType;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * Represents the common HTML Caption element.
 */
public class CaptionElement extends HtmlElement {
    /**
     * Initializes a new instance of the CaptionElement class.
     *
     * @param qname    The associated QualifiedName object.
     * @param document The owning document.
     */
    public CaptionElement(QualifiedName qname, DocumentImpl document) {
        super(qname, document);
    }

    /**
     * Gets or sets the alignment of a caption relative to the table.
     */

    public String getAlign() {
        return getAttribute("align", "");
    }

    /**
     * Gets or sets the alignment of a caption relative to the table.
     */

    public void setAlign(String value) {
        setAttribute("align", value);
    }

    /**
     * Invokes the visitor.
     *
     * @param visitor The StyleVisitor object.
     */
    @Override
    public void accept(StyleVisitor visitor) {
        // Only display none suppresses the caption. Every other display value, inline included, is
        // reported as a block with its children inside.
        final boolean hasNoLayout = getComputedStyle().getDisplay().getValue().equals(DisplayType.NONE);
        if (hasNoLayout) {
            return;
        }

        visitor.visitBlockStart(this);
        acceptChildren(visitor);
        visitor.visitBlockEnd(this);
    }
}
