/*
 * Exposes a compact flag kept in the compact attribute. Its accept makes no visitor calls, so the
 * element's subtree is never visited.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class MenuElement2 extends HtmlElement {
    public MenuElement2(QualifiedName qname, DocumentImpl document) {
        super(qname, document);
    }

    public boolean isCompact() {
        return getAttribute("compact", false);
    }

    /**
     * Adds or removes the attribute, while isCompact reads it back through getAttribute with a
     * false default.
     */
    public void setCompact(boolean value) {
        toggleAttribute("compact", value);
    }


    /**
     * Invokes the visitor.
     *
     * @param visitor The StyleVisitor object.
     */
    @Override
    public void accept(StyleVisitor visitor) {

    }
}
