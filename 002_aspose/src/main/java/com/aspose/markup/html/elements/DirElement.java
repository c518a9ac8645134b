package com.aspose.markup.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;

/**
 * The DIR element: a directory list (deprecated HTML). It has no members of its own and is styled and visited as any HTML element.
 */
public class DirElement extends HtmlElement {
    public DirElement(QualifiedName qualifiedName, DocumentImpl ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
