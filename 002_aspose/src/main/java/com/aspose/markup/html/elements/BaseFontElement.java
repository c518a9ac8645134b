package com.aspose.markup.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;

/**
 * The BASEFONT element: the base font of the document (deprecated HTML). It has no members of its own and is styled and visited as any HTML element.
 */
public class BaseFontElement extends HtmlElement {
    public BaseFontElement(QualifiedName qualifiedName, DocumentImpl ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
