/*
 * Represents a horizontal-rule element whose width is handled as an integer attribute, and which
 * places its children between enterHr and leaveHr during style visiting.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * The HTMLHRElement interface represents an &lt;hr&gt; element.
 */
public class HtmlHrElement extends HtmlElement {
    public HtmlHrElement(QualifiedName qualifiedName, DocumentImpl document) {
        super(qualifiedName, document);
    }

    public int getWidth() {
        // An absent width reads as 0, which the caller cannot tell apart from an explicit width of
        // 0.
        return getAttribute("width", 0);
    }

    public void setWidth(int value) {
        setAttribute("width", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        visitor.enterHr(this);
        acceptChildren(visitor);
        visitor.leaveHr(this);
    }
}
