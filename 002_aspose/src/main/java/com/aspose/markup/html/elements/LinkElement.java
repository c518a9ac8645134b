package com.aspose.markup.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;

/**
 * The LINK element: a link from the document to another resource. It has no members of its own and is styled and visited as any HTML element.
 */
public class LinkElement extends HtmlElement {
    public LinkElement(QualifiedName qualifiedName, DocumentImpl ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
