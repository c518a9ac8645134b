/*
 * Keeps named integer counters for an element, each with a base value and separate before and
 * after values, keyed by the normalizeKey form of the name. The constructor finds an earlier
 * ValueStore held by a StyleCacheHolder among the element's children or up its element ancestors,
 * and copies each of that store's entries as a linked entry. A linked entry reads its value from
 * the end of its link chain, and adding to it also adds to that end entry, so growth is shared
 * with the store it came from until setValue cuts the link.
 */
package com.aspose.slides.internal.cascade;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.enums.StyleCacheHolder;
import com.aspose.slides.internal.dom.HtmlElement;
import com.aspose.slides.internal.dom.HtmlNode;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class ValueStore implements StyleStore {
    /**
     * One counter: before and after hold the values for the two positions, baseValue is what
     * getValue reports at the end of the parent chain, creator is the store that made this object
     * and owner is the store the counter is taken to belong to.
     */
    private static class Entry {
        private String name;
        private int baseValue;
        private Entry parent;
        private int before;
        private int after;
        private ValueStore creator;
        private ValueStore owner;

        public Entry(String name, int value, ValueStore owner) {
            this.name = name;
            this.after = value;
            this.before = value;
            this.baseValue = value;
            this.creator = owner;
            this.owner = owner;
        }

        public final ValueStore getOwner() {
            return owner;
        }

        public final String getName() {
            return name;
        }

        /**
         * Follows parent links to the first entry without one and returns its baseValue, so a copy
         * shows increments made through the original or through other copies of it.
         */
        public final int getValue() {
            if (parent != null) {
                return parent.getValue();
            }
            return baseValue;
        }

        public final int getBefore() {
            return before;
        }

        public final int getAfter() {
            return after;
        }

        /**
         * Adds in 64-bit arithmetic and clamps to the int range, so Integer.MAX_VALUE plus 1 stays
         * Integer.MAX_VALUE instead of wrapping to Integer.MIN_VALUE.
         */
        private int saturatedAdd(int modifier, int source) {
            long sum = (long) modifier + (long) source;
            if (sum < Integer.MIN_VALUE)
                return Integer.MIN_VALUE;
            if (sum > Integer.MAX_VALUE)
                return Integer.MAX_VALUE;
            return (int) sum;
        }

        /**
         * A null position counts as "before". Any other position changes only baseValue. The base
         * of the last entry along the link chain is raised as well, because getValue reads through
         * the links rather than from this entry.
         */
        public final void apply(int value, String position) {
            if (parent != null) {
                Entry root = parent;
                while (root.parent != null) {
                    root = root.parent;
                }
                root.baseValue = saturatedAdd(value, root.baseValue);
            }
            // Example: for a fresh copy of an entry whose base is 2, apply(1, null) raises the
            // chain root's base to 3 and sets the copy's base, before and after to 3 each.
            baseValue = saturatedAdd(value, baseValue);
            if (position == null || "before".equals(position)) {
                before = saturatedAdd(value, before);
                after = saturatedAdd(value, after);
            } else if ("after".equals(position)) {
                after = saturatedAdd(value, after);
            }
        }

        /**
         * Cuts the link to the ancestor store and makes the creating store the owner again; a null
         * or "before" position resets base, before and after, "after" resets only after, and any
         * other string only unlinks.
         */
        public final void assign(int value, String position) {
            parent = null;
            owner = creator;
            if (position == null || "before".equals(position)) {
                baseValue = value;
                before = value;
                after = value;
            } else if ("after".equals(position)) {
                after = value;
            }
        }

        /**
         * The copy starts with this entry's baseValue as all three values, links back to this
         * entry and inherits its owner, so ownership follows the store where the counter was first
         * added or last assigned.
         */
        public final Entry copyFor(ValueStore target) {
            Entry copy = new Entry(name, baseValue, target);
            copy.parent = this;
            copy.owner = owner;
            return copy;
        }
    }

    /**
     * Keyed by normalized names; filled with linked copies by buildEntries and grown by addValue
     * and setValue.
     */
    private Dictionary<String, Entry> entries;
    private HtmlElement source;
    /**
     * The store found by findCachedStyles, or null when none was found; it is only read while the
     * entries are built.
     */
    private ValueStore parent;

    public ValueStore(HtmlElement parentNode) {
        source = parentNode;
        parent = findCachedStyles(parentNode);
        buildEntries();
    }

    /**
     * Checks the element's children first and returns the cache of the first one castTo accepts as
     * a StyleCacheHolder; otherwise it tries the parent element itself, then repeats the search
     * from that parent, ending with null at the top or at a non-element parent.
     */
    private static ValueStore findCachedStyles(HtmlElement parentNode) {
        for (HtmlNode node = parentNode.getFirstChild(); node != null; node = node.getNextSibling()) {
            StyleCacheHolder holder = ValueConverter.castTo(node, StyleCacheHolder.class);
            if (holder != null) {
                return (ValueStore) holder.getCache();
            }
        }
        if (parentNode.getParent() != null && parentNode.getParent().getNodeType() == 1) {
            HtmlElement tmp = ValueConverter.castTo(parentNode.getParent(), HtmlElement.class);
            StyleCacheHolder holder = ValueConverter.castTo(tmp, StyleCacheHolder.class);
            if (holder != null) {
                return (ValueStore) holder.getCache();
            }
            return findCachedStyles(tmp);
        }
        return null;
    }

    public final HtmlElement getSource() {
        return source;
    }

    /**
     * Copies each entry of the parent store as a linked entry, so with no parent store the map
     * stays empty; the finally block disposes the iterator when it is disposable, even if adding
     * throws.
     */
    private void buildEntries() {
        entries = new Dictionary<String, Entry>();
        if (parent == null) {
            return;
        }
        Iterator<Entry> it = parent.entries.getValues().iterator();
        try {
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                entries.addItem(entry.getName(), entry.copyFor(this));
            }
        } finally {
            if (ValueConverter.isDisposableIterator(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
    }

    /**
     * Reports the entry's chained value and true, or 0 and false when the key is absent; the key
     * is used as passed, without normalizeKey.
     */
    public final boolean tryGetValue(String tag, int[] result) {
        if (entries.containsKey(tag)) {
            result[0] = entries.get_Item(tag).getValue();
            return true;
        } else {
            result[0] = 0;
            return false;
        }
    }

    @Override
    public final int getOffset(String style, String offset) {
        // Any offset other than "before" or "after", and any unknown name, gives 0.
        String tag = StringExtensions.normalizeKey(style);
        if ("before".equals(offset)) {
            if (entries.containsKey(tag)) {
                return entries.get_Item(tag).getBefore();
            }
        } else if ("after".equals(offset)) {
            if (entries.containsKey(tag)) {
                return entries.get_Item(tag).getAfter();
            }
        }
        return 0;
    }

    @Override
    public final void increment(String name, String scope) {
        addValue(name, 1, scope);
    }

    @Override
    public final void addValue(String name, int value, String scope) {
        String tag = StringExtensions.normalizeKey(name);
        // An existing counter is raised through apply, while a new one starts with value as its
        // base, before and after whatever the scope, so increment on an unknown name gives 1.
        if (entries.containsKey(tag)) {
            entries.get_Item(tag).apply(value, scope);
        } else {
            entries.addItem(tag, new Entry(tag, value, this));
        }
    }

    @Override
    public final void reset(String name, String scope) {
        setValue(name, 0, scope);
    }

    @Override
    public final void setValue(String name, int value, String scope) {
        String tag = StringExtensions.normalizeKey(name);
        // Like addValue, but an existing counter is overwritten and unlinked through assign; reset
        // stores 0 this way.
        if (entries.containsKey(tag)) {
            entries.get_Item(tag).assign(value, scope);
        } else {
            entries.addItem(tag, new Entry(tag, value, this));
        }
    }

    /**
     * Returns the owner of the named entry, or this store when the name is absent; the name is
     * looked up as given.
     */
    public final ValueStore getChild(String name) {
        if (entries.containsKey(name)) {
            return entries.get_Item(name).getOwner();
        }
        return this;
    }

}
