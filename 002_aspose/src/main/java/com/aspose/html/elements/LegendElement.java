/*
 * Gives typed access to a legend's accesskey and align attributes, each returning an empty string
 * when unset, and finds the enclosing form by searching its ancestors.
 */
package com.aspose.html.elements;

import static com.aspose.html.elements.HtmlAttributeNames.*;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * fieldset legend.
 */
public class LegendElement extends HtmlElement {
    public LegendElement(QualifiedName name, DocumentImpl ownerDocument) {
        super(name, ownerDocument);
    }

    public HtmlFormElement getForm() {
        return findAncestor(HtmlFormElement.class);
    }

    public String getAccesskey() {
        return getAttribute(ACCESSKEY, "");
    }

    public void setAccesskey(String key) {
        setAttribute(ACCESSKEY, key);
    }

    public String getAlign() {
        return getAttribute(ALIGN, "");
    }

    public void setAlign(String alignAsStr) {
        setAttribute(ALIGN, alignAsStr);
    }

    /**
     * The empty body means a visitor neither enters this element nor reaches its children, so the
     * legend text is never visited.
     */
    @Override
    public void accept(StyleVisitor visitor) {

    }
}
