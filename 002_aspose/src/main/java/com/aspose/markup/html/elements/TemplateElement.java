package com.aspose.markup.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;

/**
 * The TEMPLATE element: content held for scripts, not rendered. It has no members of its own and is styled and visited as any HTML element.
 */
public class TemplateElement extends HtmlElement {
    public TemplateElement(QualifiedName qualifiedName, DocumentImpl ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
