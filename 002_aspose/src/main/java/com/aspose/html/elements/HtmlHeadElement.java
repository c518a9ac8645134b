/*
 * Models a head element with a profile string attribute.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class HtmlHeadElement extends HtmlElement {
    public HtmlHeadElement(QualifiedName name, DocumentImpl owner) {
        super(name, owner);
    }

    public String getProfile() {
        return this.getAttribute("profile", "");
    }

    public void setProfile(String value) {
        this.setAttribute("profile", value);
    }

    /**
     * The head itself is never reported to the visitor: its children are visited directly, with no
     * visit or leave call around them.
     */
    @Override
    public void accept(StyleVisitor visitor) {
        this.acceptChildren(visitor);
    }
}
