package com.aspose.markup.html.elements.embedded;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;

/**
 * The VIDEO element: embedded video content. It has no members of its own and is styled and visited as any HTML element.
 */
public class VideoElement extends HtmlElement {
    public VideoElement(QualifiedName qualifiedName, DocumentImpl ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
