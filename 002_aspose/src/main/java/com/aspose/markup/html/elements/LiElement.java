package com.aspose.markup.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;

/**
 * The LI element: one item of a list. It has no members of its own and is styled and visited as any HTML element.
 */
public class LiElement extends HtmlElement {
    public LiElement(QualifiedName qualifiedName, DocumentImpl ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
