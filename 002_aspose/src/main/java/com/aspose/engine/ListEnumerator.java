package com.aspose.engine;

import com.aspose.p6a2feef8.ListCursor;
import com.aspose.slides.Collections.Generic.List;

/**
 * A cursor over a list that can also be read as an Enumerator, and that can look at the item
 * just before it without moving.
 */
public class ListEnumerator<T> extends ListCursor<T> implements Enumerator<T> {
    private final List<T> items;

    public ListEnumerator(List<T> list) {
        super(list);
        items = list;
    }

    public ListEnumerator(List<T> list, int index) {
        super(list, index);
        items = list;
    }

    /**
     * Returns the item just before the cursor, which previous() would return.
     */
    public T current() {
        return items.get_Item(previousIndex());
    }
}
