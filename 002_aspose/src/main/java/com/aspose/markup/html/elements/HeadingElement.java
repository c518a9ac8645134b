package com.aspose.markup.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;

/**
 * The heading elements H1 to H6. It has no members of its own and is styled and visited as any HTML element.
 */
public class HeadingElement extends HtmlElement {
    public HeadingElement(QualifiedName qualifiedName, DocumentImpl ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
