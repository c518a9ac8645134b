/*
 * Serves as a generic element with no attributes of its own; its empty accept means a style
 * visitor skips both it and its children.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class PlainElement extends HtmlElement {
    public PlainElement(QualifiedName qualifiedName, DocumentImpl ownerDocument) {
        super(qualifiedName, ownerDocument);
    }

    @Override
    public void accept(StyleVisitor visitor) {

    }

}
