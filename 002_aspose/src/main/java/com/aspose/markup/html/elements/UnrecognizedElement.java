package com.aspose.markup.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;

/**
 * An element whose name is not a known HTML element, or is not a valid name. It has no members of its own and is styled and visited as any HTML element.
 */
public class UnrecognizedElement extends HtmlElement {
    public UnrecognizedElement(QualifiedName qualifiedName, DocumentImpl ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
