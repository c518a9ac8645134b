package com.aspose.markup.html.elements.embedded;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;

/**
 * The SVG element met inside an HTML document. It has no members of its own and is styled and visited as any HTML element.
 */
public class SvgElement extends HtmlElement {
    public SvgElement(QualifiedName qualifiedName, DocumentImpl ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
