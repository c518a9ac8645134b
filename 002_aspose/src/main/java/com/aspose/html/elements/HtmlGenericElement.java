/*
 * Serves as an element type with no attribute accessors of its own; visiting calls enterGeneric,
 * then the children, then leaveGeneric, so a visitor sees the element around its subtree.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class HtmlGenericElement  extends HtmlElement {
    public HtmlGenericElement(QualifiedName qualifiedName, DocumentImpl document) {
        super(qualifiedName, document);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        visitor.enterGeneric(this);
        acceptChildren(visitor);
        visitor.leaveGeneric(this);
    }
}
