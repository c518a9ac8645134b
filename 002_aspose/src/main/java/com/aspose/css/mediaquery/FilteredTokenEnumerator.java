/*
 * Walks the children of one token in order and yields those that the optional filter does not
 * match, so the filter names the types to skip. With no filter every child is yielded. `hasNext`
 * does the advancing and caches the child, and `next` only returns that cached child, so each
 * `next` must follow a `hasNext` that returned true.
 */
package com.aspose.css.mediaquery;

import com.aspose.parser.tree.css.CharSource;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

class FilteredTokenEnumerator implements IGenericEnumerator {
    private CharSource tokens;
    private int index;
    private TokenTypeFilter filter;
    private CharSource current;

    public FilteredTokenEnumerator(CharSource token) {
        this(token, null);
    }

    public FilteredTokenEnumerator(CharSource tokens, TokenTypeFilter filter) {
        this.tokens = tokens;
        this.filter = filter;
    }

    @Override
    public void dispose()
    {
        // Once the tokens are cleared, the enumerator must not be used again.
        tokens = null;
    }

    @Override
    public boolean hasNext()
    {
        if (index >= tokens.getChildCount())
        {
            return false;
        }

        // Advance to the next child that the filter does not exclude.
        while (index < tokens.getChildCount())
        {
            // The index moves past every child examined, skipped or not, so a second `hasNext`
            // call continues after the last yielded child.
            CharSource child = tokens.getChild(index++);
            if (filter == null)
            {
                current = child;
                return true;
            }
            else if (!filter.matches(child))
            {
                current = child;
                return true;
            }
        }

        return false;
    }

    @Override
    public void reset()
    {
        // Only the position is rewound, so `getCurrent` still returns the last child until
        // `hasNext` runs again.
        index = 0;
    }

    public CharSource getCurrent()
    {
        return current;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        return getCurrent();
    }
}
