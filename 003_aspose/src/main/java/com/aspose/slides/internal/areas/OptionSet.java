package com.aspose.slides.internal.areas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.OptionValue;

/**
 A collection of options with the same name.
*/
public class OptionSet extends SettingBase {
    /**
     * Items keep their insertion order; isFirst depends on it.
     */
    private List<OptionValue> items = new List<OptionValue>();
    private OptionKind kind;
    private String label;
    private String title;

    /**
     Creates a new instance of the <see cref="OptionSet"/> class.

     @param kind The kind of the option set.
    */
    public OptionSet(OptionKind kind) {
        setKind(kind);
    }

    /**
     Sets the kind of the option set.

     @param kind The kind.
    */
    public final void setKind(OptionKind kind) {
        this.kind = kind;
    }

    /**
     Adds an item to the option set.

     @param value Option value.
    */
    public final void addItem(OptionValue value) {
        items.addItem(value);
    }

    /**
     Gets the number of items.
    */
    public final int getItemCount() {
        return items.size();
    }

    /**
     Gets the item with specified index.
    */
    public final OptionValue getItem(int index) {
        return items.get_Item(index);
    }

    /**
     Determines whether the specified item is first in the set.

     @param item The item to test.
     @return <c>true</c> if specified item is first in the set; otherwise, <c>false</c>.
    */
    public final boolean isFirst(OptionValue item) {
        // Compares by reference, so an equal but distinct value is not first; an empty set fails
        // in getItem(0).
        return item == getItem(0);
    }

    /**
     Sets the label.

     @param value The label value.
    */
    public final void setLabel(String value) {
        // The literal "none" clears the label to null, and any other value, null included, is
        // stored as given.
        if ("none".equals(value)) {
            label = null;
        } else {
            label = value;
        }
    }

    /**
     Sets the title.

     @param value The title value.
    */
    public final void setTitle(String value) {
        // The literal "none" clears the title to null, and any other value, null included, is
        // stored as given.
        if ("none".equals(value)) {
            title = null;
        } else {
            title = value;
        }
    }
}
