package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * Represents HTMLOptGroupElement interface for &lt;optgroup&gt; element, used to group option elements inside a select.
 */
public class HtmlOptGroupElement extends HtmlElement {
    public HtmlOptGroupElement(QualifiedName qualifiedName, DocumentImpl document) {
        super(qualifiedName, document);
    }

    /**
     * Returns the disabled attribute of the option group element.
     * @return the disabled attribute of the option group element.
     */
    public boolean isDisabled() {
        // Presence of disabled means true, whatever its value.
        return hasAttribute("disabled");
    }

    public void setDisabled(boolean value) {
        // True adds the attribute and false removes it.
        toggleAttribute("disabled", value);
    }

    /**
     * Label attribute of the option group element.
     * @return the label attribute of the option group element.
     */
    public String getLabel() {
        return getAttribute("label", "");
    }

    public void setLabel(String value) {
        setAttribute("label", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // The group itself gets no enter or leave callback. Only its children are passed to the
        // visitor.
        acceptChildren(visitor);
    }
}
