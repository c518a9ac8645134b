package com.aspose.markup.html.elements.embedded;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;

/**
 * The AUDIO element: embedded sound content. It has no members of its own and is styled and visited as any HTML element.
 */
public class AudioElement extends HtmlElement {
    public AudioElement(QualifiedName qualifiedName, DocumentImpl ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
