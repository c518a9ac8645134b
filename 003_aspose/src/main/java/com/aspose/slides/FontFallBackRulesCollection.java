package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/**
 * The user's font fallback rules. A change listener, set by the font manager that uses the
 * collection, is told of every edit so that the manager rebuilds its copy of the rules.
 */
public class FontFallBackRulesCollection implements IFontFallBackRulesCollection, Iterable<FontFallBackRule> {

    /**
     * Told of each edit of the collection.
     */
    interface ChangeListener {
        /**
         * A name that identifies the handler.
         */
        String getDelegateId();

        void onChange();
    }

    private final List<FontFallBackRule> rules = new List<FontFallBackRule>();
    private ChangeListener changeListener;

    /**
     * An empty collection.
     */
    public FontFallBackRulesCollection() {
    }

    /**
     * Sets the listener told of edits; null detaches the current one.
     */
    final void setChangeListener(ChangeListener value) {
        changeListener = value;
    }

    /**
     * The number of rules.
     */
    public final int size() {
        return rules.size();
    }

    /**
     * The rule at the index.
     */
    public final FontFallBackRule get_Item(int index) {
        return rules.get_Item(index);
    }

    /**
     * Adds a rule at the end.
     */
    public final void add(FontFallBackRule rule) {
        rules.addItem(rule);
        onChange();
    }

    /**
     * Removes a rule; nothing changes when it is not in the collection.
     */
    public final void remove(FontFallBackRule rule) {
        if (rules.removeItem(rule)) {
            onChange();
        }
    }

    /**
     * Removes every rule.
     */
    public final void clear() {
        rules.clear();
        onChange();
    }

    @Override
    public final Iterator<FontFallBackRule> iterator() {
        return rules.iterator();
    }

    private void onChange() {
        if (changeListener != null) {
            changeListener.onChange();
        }
    }
}
