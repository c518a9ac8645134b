/*
 * Matches names to the blocks that carry them and to the Resolvable objects waiting for them.
 * register stores blocks per name, declare marks a name whose waiters must be held back, and
 * resolve releases them. For a name that is not declared, waiters get the block list when the name
 * is first registered or when resolveDependencies sees a dependency on it. Resolved names are
 * recorded for isResolved.
 */
package com.aspose.drawing.internal;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

public class ReferenceRegistry {
    private Dictionary<String, List<BlockIndex>> references;
    private Dictionary<String, List<Resolvable>> waiters;

    private List<String> declared;
    private List<String> resolved;

    public ReferenceRegistry() {
        references = new Dictionary<String, List<BlockIndex>>();
        waiters = new Dictionary<String, List<Resolvable>>();

        declared = new List<String>();
        resolved = new List<String>();
    }

    /**
     * Only the first registration of a name names the block and can wake waiters; later calls just
     * add a block not already in the list, without notification.
     */
    public void register(String name, BlockIndex ref) {
        List<BlockIndex> list;

        if (!references.containsKey(name)) {
            list = new List<BlockIndex>();
            references.addItem(name,  list);
            list.addItem(ref);
            ref.setName(name);

            if (!declared.containsItem(name)) {
                notifyWaiters(name, list);
            }
        } else {
            list = references.get_Item(name);

            if (!list.containsItem(ref)) {
                list.addItem(ref);
            }
        }
    }

    /**
     * A declared name keeps its waiters pending until resolve is called for it.
     */
    public void declare(String name) {
        declared.addItem(name);
    }

    public void resolve(String name) {
        List<BlockIndex> list;

        // The name counts as resolved here even when nothing is dispatched.
        resolved.addItem(name);

        if (!declared.containsItem(name)) {
            return;
        }

        declared.removeItem(name);

        list = references.containsKey(name) ? references.get_Item(name) : null;

        // This local shadows the references field and holds the waiters for the name.
        List<Resolvable> references = waiters.containsKey(name) ? waiters.get_Item(name) : null;

        // As in resolveDependencies, waiters are only dispatched with registered blocks; without
        // any they stay and get them when the name is registered.
        if (references != null && list != null) {
            for (Resolvable reference : references) {
                reference.resolve(name, list);
            }

            waiters.removeItemByKey(name);
        }
    }

    public boolean isResolved(String name) {
        return resolved.containsItem(name);
    }

    /**
     * Either every waiter for the name is resolved and the entry removed, or none is if the name
     * is declared, since declared does not change inside the loop. Removing the dictionary entry
     * leaves the list being walked intact, and resolved gains one entry per waiter.
     */
    private void notifyWaiters(String name, List<BlockIndex> list) {
        if (waiters.containsKey(name)) {
            for (Resolvable r : waiters.get_Item(name)) {
                if (!declared.containsItem(name)) {
                    r.resolve(name, list);

                    resolved.addItem(name);
                    waiters.removeItemByKey(name);
                } else break;
            }
        }
    }

    /**
     * Walks the block's dependency names and wakes the waiters for each name that already has
     * registered blocks.
     */
    public void resolveDependencies(BlockIndex index) {
        String[] dependencies = index.getDependencies();

        if (dependencies != null) {
            for (String ref : dependencies) {
                if (references.containsKey(ref)) {
                    List<BlockIndex> list = references.get_Item(ref);

                    if (list.size() != 0) {
                        notifyWaiters(ref, list);
                    }
                }
            }
        }
    }

    /**
     * Unknown names give a new empty list, so adding to it registers nothing.
     */
    public List<BlockIndex> getReferences(String name) {
        if ((references == null || references.size() == 0) || !references.containsKey(name)) {
            return new List<BlockIndex>();
        }

        return references.get_Item(name);
    }

    public BlockIndex getFirst(String name) {
        List<BlockIndex> list = getReferences(name);

        if (list == null || list.size() == 0) {
            return null;
        }

        return list.get_Item(0);
    }

    public BlockIndex getLast(String name) {
        List<BlockIndex> list = getReferences(name);

        if (list == null || list.size() == 0) {
            return null;
        }

        return list.get_Item(list.size() - 1);
    }

    /**
     * Waiters added after their name was dispatched wait for the next resolve or
     * resolveDependencies call for that name.
     */
    public void addWaiter(String name, Resolvable l) {
        if (!waiters.containsKey(name)) {
            waiters.addItem(name, new List<Resolvable>());
        }

        waiters.get_Item(name).addItem(l);
    }
}
