package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * Text area whose value is cached in a field, apart from the text content, once it is first read
 * or set.
 */
public class TextAreaElement extends HtmlElement {
    private boolean valueLoaded;
    private String value;

    public TextAreaElement(QualifiedName qname, DocumentImpl document) {
        super(qname, document);
    }

    /**
     * Gets the text content of the element.
     */

    public String getText() {
        // Returns the element's text content; ensureValueLoaded seeds the cached value from this.
        return getNodeName();
    }

    /**
     * Sets the text content of the element.
     */

    public void setText(String value) {
        // Loading runs before the text changes. A value not yet read is taken from the old text,
        // and getValue keeps returning that text after this call.
        ensureValueLoaded();
        setTextContent(value);
    }

    private void ensureValueLoaded() {
        // Loads at most once. Later text changes never reach the cached value, and after setValue
        // the text content is not read at all.
        if (this.valueLoaded) return;

        this.value = getText();
        this.valueLoaded = true;
    }

    /**
     * Gets the form that the input belongs to if such exists.
     */
    public HtmlFormElement getForm() {
        HtmlElement elem = findAncestor(HtmlFormElement.class);
        return (HtmlFormElement) elem;
    }

    /**
     * Gets the access key to the input.
     */

    public String getAccessKey() {
        return getAttribute("accesskey", "");
    }

    /**
     * Sets the access key for the input.
     */

    public void setAccessKey(String value) {
        setAttribute("accesskey", value);
    }

    /**
     * Gets the number of characters that are shown per line.
     */

    public int getCols() {
        // A missing cols attribute reads as 20.
        return getAttribute("cols", 20);
    }

    /**
     * Sets the number of shown characters per line.
     */

    public void setCols(int value) {
        setAttribute("cols", value);
    }

    /**
     * Gets if the element is disabled.
     */

    public boolean isDisabled() {
        return hasAttribute("disabled");
    }

    /**
     * Sets if the element is disabled.
     */

    public void setDisabled(boolean value) {
        toggleAttribute("disabled", value);
    }

    /**
     * Gets the name of the element.
     */

    public String getName() {
        return getAttribute("name", "");
    }

    /**
     * Sets the name of the element.
     */

    public void setName(String value) {
        setAttribute("name", value);
    }

    /**
     * Gets a flag indicating if the content is readonly.
     */

    public boolean isReadOnly() {
        return hasAttribute("readonly");
    }

    /**
     * Sets a flag indicating if the content is readonly.
     */

    public void setReadOnly(boolean value) {
        toggleAttribute("readonly", value);
    }

    /** Gets the number of rows that are displayed. The default value is 2. */

    public int getRows() {
        return getAttribute("rows", 2);
    }

    /**
     * Sets the number of rows that are displayed.
     */

    public void setRows(int value) {
        setAttribute("rows", value);
    }

    /**
     * Gets the position of the element within the tab flow.
     */

    public int getTabIndex() {
        // A missing tabindex reads as 0.
        return getAttribute("tabindex", 0);
    }

    /**
     * Sets the position of the element within the tab flow.
     */

    public void setTabIndex(int value) {
        setAttribute("tabindex", value);
    }

    public String getDefaultTag() {
        return "textarea";
    }

    /**
     * Gets the current value of the textarea element.
     */
    public String getValue() {
        ensureValueLoaded();
        return this.value;
    }

    /**
     * Sets the current value of the textarea element.
     */
    public void setValue(String value) {
        // Marking the value loaded stops a later getValue from replacing it with the text content.
        // The text content itself is left unchanged.
        this.value = value;
        this.valueLoaded = true;
    }


    public void onBeforeUpdate() {
    }

    public void onAfterUpdate() {
    }

    public void onReset() {
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // prepareTextArea runs first, and its result is passed to visitTextArea as the second
        // argument.
        visitor.visitTextArea(this, visitor.prepareTextArea(this));
    }
}
