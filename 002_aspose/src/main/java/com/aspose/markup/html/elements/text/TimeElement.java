package com.aspose.markup.html.elements.text;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;

/**
 * The TIME element: a date or time value. It has no members of its own and is styled and visited as any HTML element.
 */
public class TimeElement extends HtmlElement {
    public TimeElement(QualifiedName qualifiedName, DocumentImpl ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
