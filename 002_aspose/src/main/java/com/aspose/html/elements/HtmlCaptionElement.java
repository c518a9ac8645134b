/*
 * Wraps a caption element whose align attribute is read with a fallback of "top", and whose style
 * visiting places the children between enterCaption and leaveCaption calls.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class HtmlCaptionElement extends HtmlElement {
    public HtmlCaptionElement(QualifiedName qualifiedName, DocumentImpl document) {
        super(qualifiedName, document);
    }

    public String getAlign() {
        // A missing align attribute reads as "top", not as an empty string.
        return getAttribute("align", "top");
    }

    public void setAlign(String value) {
        setAttribute("align", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        visitor.enterCaption(this);
        acceptChildren(visitor);
        visitor.leaveCaption(this);
    }
}
