package com.aspose.html.elements;

import static com.aspose.html.elements.HtmlAttributeNames.*;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * inserted text, deleted text.
 */
public class ModElement extends HtmlElement {
    public ModElement(QualifiedName name, DocumentImpl ownerDocument) {
        super(name, ownerDocument);
    }

    /**
     * A URI to a document that has more information on why the document was changed.
     *
     * @return String
     */
    public String getCite() {
        return getAttribute(CITE, "");
    }

    public void setCite(String val) {
        setAttribute(CITE, val);
    }

    /**
     * The date and time at which the document was changed.
     *
     * @return String
     */
    public String getDatetime() {
        // Returned as the raw attribute text; no date parsing happens here.
        return getAttribute(DATETIME, "");
    }

    public void setDatetime(String val) {
        setAttribute(DATETIME, val);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // Always visited as a block, regardless of computed display or float, unlike ParamElement.
        visitor.beginBlock(this);
        acceptChildren(visitor);
        visitor.endBlock(this);
    }
}
