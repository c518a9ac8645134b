/*
 * Models the root html element. Its accept walks a chosen subset of the document rather than all
 * of its children.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.dom.Node2;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class HtmlHtmlElement extends HtmlElement {
    public HtmlHtmlElement(QualifiedName name, DocumentImpl owner) {
        super(name, owner);
    }

    public String getVersion() {
        return this.getAttribute("version", "");
    }

    public void setVersion(String value) {
        this.setAttribute("version", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        visitor.visitHtml(this);

        // Assumes the owner document is an HtmlDocument; any other owner makes this cast throw.
        HtmlDocument doc = ((HtmlDocument) this.getOwnerDocument2());
        for (Node2 n : this.getChildrenByTagName("BASE")) {
            ((BaseElement) n).accept(visitor);
        }

        // The body wins over the frameset. When both are null, only visitHtml and leaveHtml run,
        // and other children such as head are not walked.
        if (doc.getBody() != null) {
            doc.getBody().accept(visitor);
        } else if (doc.getFrameset() != null) {
            doc.getFrameset().accept(visitor);
        }

        visitor.leaveHtml(this);
    }
}
