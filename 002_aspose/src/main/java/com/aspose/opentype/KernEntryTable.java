/*
 * Keeps kerning entries in two levels of hashtables: by left glyph, then by each entry's key;
 * addEntry makes a left glyph's inner table on first use, and getEntries returns it.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Hashtable;

/**
 * KernTable — хеш-таблица кернинговых пар.
 *
 * <p>Структура: {@code Hashtable<int, Hashtable<int, KernEntry>>}
 * (левый ключ → KernEntry.key → KernEntry).</p>
 */
class KernEntryTable extends Hashtable {
    public void addEntry(int left, KernEntry entry) {
        if (!containsKey(left))
            set_Item(left, new Hashtable());
        Hashtable rightEntries = (Hashtable) get_Item(left);
        // The first entry added for a key is kept; later entries with the same key are dropped.
        if (!rightEntries.containsKey(entry.key))
            rightEntries.addItem(entry.key, entry);
    }

    public Hashtable getEntries(int left) {
        if (containsKey(left))
            return (Hashtable) get_Item(left);
        // A left glyph with no entries gives null, not an empty table.
        return null;
    }
}
