/*
 * Exposes the compact flag of a menu list and lets a style visitor wrap the menu's children
 * between beginMenu and endMenu.
 */
package com.aspose.html.elements;

import static com.aspose.html.elements.HtmlAttributeNames.*;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * menu list
 */
public class MenuElement extends HtmlElement {
    public MenuElement(QualifiedName name, DocumentImpl ownerDocument) {
        super(name, ownerDocument);
    }

    public boolean isCompact() {
        // Reads the flag through the boolean getAttribute overload with false as the fallback,
        // while setCompact adds or removes the attribute through toggleAttribute.
        return getAttribute(COMPACT, false);
    }

    public void setCompact(boolean compactVal) {
        toggleAttribute(COMPACT, compactVal);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        visitor.beginMenu(this);
        acceptChildren(visitor);
        visitor.endMenu(this);
    }
}
