/*
 * An element with no attribute accessors; its accept makes no visitor calls, so neither it nor its
 * children reach a visitor.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class BreakElement extends HtmlElement {
    public BreakElement(QualifiedName qname, DocumentImpl document) {
        super(qname, document);
    }

    @Override
    public void accept(StyleVisitor visitor) {
    }
}
