package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * Represents the common HTML Button element.
 */
public class ButtonElement extends HtmlElement {
    /**
     * Initializes a new instance of the ButtonElement class.
     *
     * @param qname    The associated QualifiedName object.
     * @param document The owning document.
     */
    public ButtonElement(QualifiedName qname, DocumentImpl document) {
        super(qname, document);
    }

    /**
     * Gets the html form which contains the button.
     */
    public HtmlFormElement getForm() {
        // Looks up the ancestor chain for a form element.
        HtmlElement elem = (HtmlElement) findAncestor(HtmlFormElement.class);
        return (HtmlFormElement) elem;
    }

    /**
     * Gets or sets the keyboard shortcut.
     */

    public String getAccessKey() {
        return getAttribute("accesskey", "");
    }

    /**
     * Gets or sets the keyboard shortcut.
     */

    public void setAccessKey(String value) {
        setAttribute("accesskey", value);
    }

    /**
     * Gets or sets a value indicating whether the input element is disabled.
     */

    public boolean isDisabled() {
        return hasAttribute("disabled");
    }

    /**
     * Gets or sets a value indicating whether the input element is disabled.
     */

    public void setDisabled(boolean value) {
        toggleAttribute("disabled", value);
    }

    /**
     * Gets or sets the name of the button.
     */

    public String getName() {
        return getAttribute("name", "");
    }

    /**
     * Gets or sets the name of the button.
     */

    public void setName(String value) {
        setAttribute("name", value);
    }

    /**
     * Gets or sets the tabindex.
     */

    public int getTabIndex() {
        return getAttribute("tabindex", 0);
    }

    /**
     * Gets or sets the tabindex.
     */

    public void setTabIndex(int value) {
        setAttribute("tabindex", value);
    }

    /**
     * Gets or sets the type of the button.
     */

    public String getType() {
        // Type is returned as the raw string. An absent attribute reads as empty rather than as
        // any default button type.
        return getAttribute("type", "");
    }

    /**
     * Gets or sets the type of the button.
     */

    public void setType(String value) {
        setAttribute("type", value);
    }

    /**
     * Gets or sets the current value of the button element.
     */

    public String getValue() {
        // The value lives in the value attribute, so setting it changes the markup.
        // TextAreaElement instead caches its value in a field.
        return getAttribute("value", "");
    }

    /**
     * Gets or sets the current value of the button element.
     */

    public void setValue(String value) {
        setAttribute("value", value);
    }

    /**
     * Invokes the visitor.
     *
     * @param visitor The StyleVisitor object.
     */
    @Override
    public void accept(StyleVisitor visitor) {
        // Only visitButton is called; the button's children are not passed to the visitor from
        // here.
        visitor.visitButton(this);
    }
}
