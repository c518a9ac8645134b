package com.aspose.html.elements;

import static com.aspose.html.elements.HtmlAttributeNames.*;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * form field label text.
 */
public class LabelElement extends HtmlElement {
    public LabelElement(QualifiedName name, DocumentImpl ownerDocument) {
        super(name, ownerDocument);
    }

    /**
     * Finds the enclosing form by walking the ancestors on each call; no result is cached.
     */
    public HtmlFormElement getForm() {
        return findAncestor(HtmlFormElement.class);
    }


    public String getAccesskey() {
        return getAttribute(ACCESSKEY, "");
    }

    public void setAccesskey(String key) {
        setAttribute(ACCESSKEY, key);
    }

    /**
     * This attribute links this label with another form field control by id attribute.
     *
     * @return String
     */
    public String getHtmlfor() {
        // Reads the "for" key from HtmlAttributeNames and returns "" when it is absent.
        return getAttribute(HTMLFOR, "");
    }

    public void setHtmlfor(String forID) {
        setAttribute(HTMLFOR, forID);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // beginLabel and endLabel bracket the children and must stay paired.
        visitor.beginLabel(this);
        acceptChildren(visitor);
        visitor.endLabel(this);
    }

}
