package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.css.prefix.DisplayType;
import com.aspose.css.prefix.KeywordSet12;

public class HtmlImageElement extends HtmlElement {
    public HtmlImageElement(QualifiedName name, DocumentImpl owner) {
        super(name, owner);
    }

    public String getAlign() {
        return this.getAttribute("align", "");
    }

    public void setAlign(String value) {
        this.setAttribute("align", value);
    }

    /**
     * The image and its whole subtree are skipped when display is none, or when it is moved off
     * screen (position absolute, left -9999). Otherwise the order is visit, children, leave.
     */
    @Override
    public void accept(StyleVisitor visitor) {
        if (this.getComputedStyle().getDisplay().getValue().equals(DisplayType.NONE)) {
            return;
        }
        if (this.getComputedStyle().getPosition().equals(KeywordSet12.ABSOLUTE) &&
                this.getComputedStyle().getLeft().getLength().getValue() == -9999.0F) {
            return;
        }
        visitor.visitImage(this);
        this.acceptChildren(visitor);
        visitor.leaveImage(this);
    }
}
