package com.aspose.markup.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;

/**
 * The FIELDSET element: groups the controls of a form. It has no members of its own and is styled and visited as any HTML element.
 */
public class FieldSetElement extends HtmlElement {
    public FieldSetElement(QualifiedName qualifiedName, DocumentImpl ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
