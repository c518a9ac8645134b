/*
 * Models an option whose current selection lives in the selected attribute, while its default
 * selection is a separate field captured lazily. The first call to setSelected or
 * isDefaultSelected copies the attribute into that field. After that, later toggles of the
 * attribute change isSelected but not isDefaultSelected. setDefaultSelected overwrites the copy
 * and stops any later capture.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * The HTMLOptionElement represents a &lt;option&gt; contained inside
 * select elements.
 */
public class HtmlOptionElement extends HtmlElement {

    /**
     * Set once the default selection has been captured or assigned; after that ensureInitialized
     * does nothing.
     */
    private boolean initialized;

    /**
     * Holds the default selection, not the current one, and is meaningful only once initialized is
     * true.
     */
    private boolean selected;

    public HtmlOptionElement(QualifiedName qualifiedName, DocumentImpl document) {
        super(qualifiedName, document);
    }

    /**
     * Returns the form that the object option is associated with.
     *
     * @return the form that the object option is associated with.
     */
    public HtmlFormElement getForm() {
        return findAncestor(HtmlFormElement.class);
    }

    public boolean isSelected() {
        return hasAttribute("selected");
    }

    public void setSelected(boolean value) {
        // Capturing before the toggle keeps the pre-change attribute as the default. For example,
        // an option parsed with selected, then given setSelected(false), still reports
        // isDefaultSelected true.
        ensureInitialized();
        toggleAttribute("selected", value);
    }

    // Captures the initial selected state once, as the default selection.
    private void ensureInitialized() {
        if (initialized) return;
        selected = isSelected();
        initialized = true;
    }

    public String getText() {
        return getNodeName();
    }

    public int getIndex()
    {
        return 0;
    }

    public boolean isDisabled() {
        return hasAttribute("disabled");
    }

    public void setDisabled(boolean value) {
        toggleAttribute("disabled", value);
    }

    public String getLabel() {
        return getAttribute("label", "");
    }

    public void setLabel(String value) {
        setAttribute("label", value);
    }

    public boolean isDefaultSelected() {
        ensureInitialized();
        return selected;
    }

    public void setDefaultSelected(boolean selected) {
        this.selected = selected;
        this.initialized = true;
    }

    public String getValue() {
        return getAttribute("value", "");
    }

    public void setValue(String value) {
        setAttribute("value", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        visitor.enterOption(this);
        acceptChildren(visitor);
        visitor.leaveOption(this);
    }
}
