/*
 * Exposes the prompt attribute of an index search control and finds its enclosing form. Its accept
 * does nothing, so a style visitor skips it and its children.
 */
package com.aspose.html.elements;

import static com.aspose.html.elements.HtmlAttributeNames.*;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * form control.
 */
public class IsIndexElement extends HtmlElement {
    public IsIndexElement(QualifiedName name, DocumentImpl ownerDocument) {
        super(name, ownerDocument);
    }

    /**
     * Nothing is cached; each call walks the ancestors again, so the result follows the element if
     * it is moved.
     */
    public HtmlFormElement getForm() {
        return findAncestor(HtmlFormElement.class);
    }

    /**
     * prompt message.
     *
     * @return String
     */
    public String getPrompt() {
        return getAttribute(PROMPT, "");
    }

    public void setPrompt(String prompt) {
        setAttribute(PROMPT, prompt);
    }

    @Override
    public void accept(StyleVisitor visitor) {

    }
}
