/*
 * Exposes the align attribute of a div element and, during a style-visitor walk, wraps its
 * children in block start and end calls.
 */
package com.aspose.html.elements;

import com.aspose.css.prefix.DisplayType;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class DivElement extends HtmlElement {
    public DivElement(QualifiedName qname, DocumentImpl document) {
        super(qname, document);
    }

    /**
     * The align attribute (horizontal alignment of the content); empty when the element has none.
     */
    public String getAlign() {
        return getAttribute("align", "");
    }

    public void setAlign(String value) {
        setAttribute("align", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // An inline element with no first child is skipped entirely. An inline one with children,
        // or any non-inline one, is still visited as a block.
        final boolean hasNoLayout1 = getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE) &&
                getFirstChild2() == null;

        if (hasNoLayout1) {
            return; // no layout
        }

        visitor.visitBlockStart(this);
        acceptChildren(visitor);
        visitor.visitBlockEnd(this);
    }
}
