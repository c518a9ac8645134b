package com.aspose.pf4dd765c.css;

import com.aspose.css.CssRule;
import com.aspose.css.Node2;
import com.aspose.css.NodeList2;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The rules of a style sheet or of a grouping rule, in document order.
 */
public class RuleList implements NodeList2 {
    private final List<Node2> items = new List<Node2>();

    @Override
    public long getCount() {
        return items.size();
    }

    @Override
    public Node2 getItem(int index) {
        return items.get_Item(index);
    }

    /**
     * Appends a rule; every rule of a sheet is a Node2.
     */
    public void add(CssRule rule) {
        items.addItem((Node2) rule);
    }

    public void insert(int index, Node2 rule) {
        items.insertItem(index, rule);
    }

    public void removeAt(int index) {
        items.removeAt(index);
    }

    @Override
    public IGenericEnumerator<Node2> iterator() {
        return items.iterator();
    }
}
