/*
 * Models a horizontal-rule element. Its align, size and width are kept as raw, unparsed strings,
 * and its noshade flag is the attribute's presence.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class HtmlHRElement extends HtmlElement {
    public HtmlHRElement(QualifiedName name, DocumentImpl owner) {
        super(name, owner);
    }

    public String getAlign() {
        return this.getAttribute("align", "");
    }

    public void setAlign(String value) {
        this.setAttribute("align", value);
    }

    /**
     * Presence alone decides the result; the attribute's value is never read.
     */
    public boolean isNoShade() {
        return this.hasAttribute("noshade");
    }

    public void setNoShade(boolean value) {
        this.toggleAttribute("noshade", value);
    }

    public String getSize() {
        return this.getAttribute("size", "");
    }

    public void setSize(String value) {
        this.setAttribute("size", value);
    }

    public String getWidth() {
        return this.getAttribute("width", "");
    }

    public void setWidth(String value) {
        this.setAttribute("width", value);
    }

    /**
     * Only visitHr is called. The element's children are not passed to the visitor, and there is
     * no leave call.
     */
    @Override
    public void accept(StyleVisitor visitor) {
        visitor.visitHr(this);
    }
}
