/*
 * Models a select list whose selection is one index held in a field, not in the options'
 * attributes. Options are looked up afresh on each call as descendant OPTION elements, so the
 * length and all lookups follow the current tree. Out-of-range or unmatched input to
 * setSelectedIndex and setValue clears the selection to -1. setLength trims or pads the options.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;

public class HtmlSelectElement extends HtmlElement {

    /**
     * -1 means no selection; removing options later does not adjust this index.
     */
    private int selectedIndex = -1;

    public HtmlSelectElement(QualifiedName qualifiedName, DocumentImpl document) {
        super(qualifiedName, document);
    }

    public String getType() {
        return isMultiple() ? "select-multiple" : "select-one";
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // With three options, both 3 and -2 clear the selection to -1 instead of failing.
        if (selectedIndex < 0 || selectedIndex > getLength() - 1) {
            this.selectedIndex = -1;
            return;
        }
        this.selectedIndex = selectedIndex;
    }

    public String getValue() {
        if (selectedIndex == -1)
            return StringHelper.EMPTY;
        return getOptions().itemAt(selectedIndex).getNodeName();
    }

    public void setValue(String value) {
        int index = 0;
        // This local shadows the field, which is written once after the loop: the first matching
        // option wins, and no match gives -1.
        int selectedIndex = -1;
        for (Node2 option : getOptions()) {
            if (StringHelper.equals(option.getNodeName(), value)) {
                selectedIndex = index;
                break;
            }
            index++;
        }
        this.selectedIndex = selectedIndex;
    }

    public int getLength() {
        return getOptions().getCount();
    }

    // Removes options beyond the requested length, or appends new OPTION elements up to it.
    public void setLength(int length) {
        if (length == getOptions().getCount()) return;
        // A negative length is treated as 0, so every option is removed.
        if (length < 0) length = 0;
        if (length < getOptions().getCount()) {
            List<Node2> nodes = new List<Node2>();
            for (Node2 node : getOptions()) {
                // length counts down over the options kept, and once it reaches 0 each remaining
                // option is queued; with a length of 2 and 5 options, the last three are queued.
                if (length == 0)
                    nodes.addItem(node);
                else length--;
            }

            for (Node2 node : nodes) { removeNode((com.aspose.p7cce53cf.dom.Node2) node); }
            return;
        }

        // Growing from 2 to 5 appends 3 new OPTION elements as direct children of the select.
        for (int times = length - getOptions().getCount(); times != 0; times--) {
            addChild(getOwnerDocument2().createElement("OPTION"));
        }
    }

    public HtmlFormElement getForm() {
        return findAncestor(HtmlFormElement.class);
    }

    public NamedItemCollection getOptions() {
        return new NamedItemCollectionWrapper(getElementsByTagName2("OPTION"));
    }

    public boolean isDisabled() {
        return hasAttribute("disabled");
    }

    public void setDisabled(boolean value) {
        toggleAttribute("disabled", value);
    }

    public boolean isMultiple() {
        return hasAttribute("multiple");
    }

    public void setMultiple(boolean value) {
        toggleAttribute("multiple", value);
    }

    public String getName() {
        return getAttribute("name", "");
    }

    public void setName(String value) {
        setAttribute("name", value);
    }

    public int getSize() {
        return getAttribute("size", 1);
    }

    public void setSize(int value) {
        setAttribute("size", value);
    }

    public int getTabindex() {
        return getAttribute("tabindex", 0);
    }

    public void setTabindex(int value) {
        setAttribute("tabindex", value);
    }

    public void add(HtmlElement element, HtmlElement before) {

    }

    public void removeItem(int index) {

    }

    public void clear() {

    }

    public void blur() {

    }

    @Override
    public void accept(StyleVisitor visitor) {
        // enterSelect may hand back another visitor for the children; a null return skips both the
        // children and leaveSelect.
        StyleVisitor s = visitor.enterSelect(this);
        if (s == null) return;
        acceptChildren(s);
        visitor.leaveSelect(this, s);
    }
}
