package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.items.ListItemIterator;

/**
 * An implementation of an item iterator working over layout items but returning layout elements.
 * 
 * @param <TParentElement> The parent element type.
 */
public class BoundedListIterator<TParentElement> extends BaseIterator {
    /**
     * Number of items still allowed before the iterator reports its end.
     */
    private int remaining;

    /**
     * Creates a new iterator from the specified list of items.
     *
     * @param items The list of items from which the iterator will be created.
     * @param first The index of the first item.
     * @param last The index after the last item.
     */
    public BoundedListIterator(List<TParentElement> items, int first, int last) {
        super(new ListItemIterator<TParentElement>(items, first));
        // last is exclusive: a first of 2 and a last of 5 allow three items.
        remaining = last - first;
    }

    /**
     * Creates a new iterator from the specified list of items.
     *
     * @param items The list of items from which the iterator will be created.
     */
    public BoundedListIterator(List<TParentElement> items) {
        this(items, 0, items.size());
    }

    /** {@inheritDoc} */
    @Override
    protected boolean hasNext() {
        if (remaining > 0) {
            return super.hasNext();
        } else {
            // finish() runs on every hasNext() call made after the bound is reached, not just the
            // first.
            finish();
            return false;
        }
    }

    /** {@inheritDoc} */
    @Override
    public Object nextItem() {
        return next();
    }

    /** {@inheritDoc} */
    @Override
    public LayoutNode next() {
        // Counted before delegating, so each returned item uses up one remaining slot.
        remaining--;
        return super.next();
    }

    /** {@inheritDoc} */
    @Override
    protected LayoutElement toElement(Object item) {
        LayoutItem layoutItem = (LayoutItem) item;
        return layoutItem.getElement();
    }

    /** {@inheritDoc} */
    @Override
    protected LayoutNode toNode(Object item) {
        LayoutItem layoutItem = (LayoutItem) item;
        return layoutItem.getNode();
    }
}
