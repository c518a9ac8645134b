/*
 * Holds registry state shared process-wide, reached through a lazily created single instance. It
 * keeps an enabled flag, a lock flag, a current scope, a pending entry list, and registry entries
 * grouped by each table's key. clear empties only the pending list and keeps the groups, flags and
 * scope. reset also drops the instance, so the next getInstance call builds a fresh registry with
 * empty groups.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.LayoutEntry;
import com.aspose.slides.internal.layout.LayoutScope;
import com.aspose.slides.internal.nodes.ModelNode;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.layout3.TableLayout;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class SharedRegistry {
    /**
     * Created on the first getInstance call and set back to null by reset.
     */
    private static SharedRegistry instance = null;

    private boolean enabled = false;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public static SharedRegistry getInstance() {
        if (instance == null)
            instance = new SharedRegistry();

        return instance;
    }

    private LayoutScope scope = null;
    private boolean locked = false;

    public final boolean isLocked() {
        return locked;
    }

    public final void setLocked(boolean value) {
        locked = value;
    }

    public final LayoutScope getScope() {
        return scope;
    }

    public final void setScope(LayoutScope value) {
        scope = value;
    }

    private List<LayoutEntry> pending = new List<LayoutEntry>();

    public final List<LayoutEntry> getPending() {
        return pending;
    }

    /**
     * Groups are keyed by table key; within a group, entries are matched by the reference identity
     * of their keys.
     */
    private Dictionary<Object, List<RegistryEntry>> entriesByKey = new Dictionary<Object, List<RegistryEntry>>();

    public final void addEntry(TableLayout table, RegistryEntry entry) {
        // The first entry for a table creates that table's empty group.
        if (!entriesByKey.containsKey(table.getKey())) {
            entriesByKey.set_Item(table.getKey(), new List<RegistryEntry>());
        }

        Iterator iter = entriesByKey.get_Item(table.getKey()).iterator();
        try {
            while (iter.hasNext()) {
                // Matching uses ==, so an entry whose key is the same object as an existing one is
                // dropped and is not marked active.
                if (((RegistryEntry) iter.next()).getKey() == entry.getKey()) {
                    return;
                }
            }
        } finally {
            // Runs on the early return as well, so a disposable iterator is always disposed.
            if (ValueConverter.isDisposableIterator(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        entry.setActive(true);
        entriesByKey.get_Item(table.getKey()).addItem(entry);
    }

    /**
     * Returns -1 both when the table has no group and when no entry has this node as its key.
     */
    public final int indexOfEntry(TableLayout table, ModelNode node) {
        if (!entriesByKey.containsKey(table.getKey())) {
            return -1;
        }

        List<RegistryEntry> group = entriesByKey.get_Item(table.getKey());
        for (int i = 0; i < group.size(); i++) {
            if (group.get_Item(i).getKey() == node) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Expects the table's group to exist and the index to be valid, for example one returned by
     * indexOfEntry. A non-removable entry stays in place and false is returned.
     */
    public final boolean removeEntry(TableLayout table, int index) {
        List<RegistryEntry> group = entriesByKey.get_Item(table.getKey());
        RegistryEntry entry = group.get_Item(index);

        if (entry.isRemovable()) {
            group.removeAt(index);
            return true;
        }

        return false;
    }

    /**
     * Returns null, not an empty list, for a table that never had an entry.
     */
    public final List<RegistryEntry> getEntries(TableLayout table) {
        if (!entriesByKey.containsKey(table.getKey())) {
            return null;
        }

        return entriesByKey.get_Item(table.getKey());
    }

    private SharedRegistry() {
    }

    public final void clear() {
        pending.clear();
    }

    public final void reset() {
        clear();
        // Only the reference is dropped, and the next getInstance call builds a new registry.
        instance = null;
    }
}
