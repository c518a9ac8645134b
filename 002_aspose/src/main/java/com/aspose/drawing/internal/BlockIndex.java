package com.aspose.drawing.internal;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * One laid-out page as the reference registry sees it: the key that links to it use, the name
 * first registered on it, and the references on the page that still wait for named blocks. The
 * page resolves itself once every such reference has been resolved. No caller adds waiting
 * references, so a page always resolves itself.
 */
public class BlockIndex implements Resolvable {
    private final String index;
    private String name;
    private final Dictionary<String, List<Resolvable>> waiters = new Dictionary<String, List<Resolvable>>();

    public BlockIndex(String index) {
        this.index = index;
    }

    /**
     * The key of the page, which internal links store to point at it.
     */
    public String getIndex() {
        return index;
    }

    /**
     * Records the name under which the page was first registered.
     */
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isSelfResolving() {
        return waiters.size() == 0;
    }

    /**
     * The names the references on this page still wait for, or null when there are none.
     */
    @Override
    public String[] getDependencies() {
        if (waiters.size() == 0) {
            return null;
        }
        String[] names = new String[waiters.size()];
        int i = 0;
        for (String key : waiters.getKeys()) {
            names[i++] = key;
        }
        return names;
    }

    /**
     * Passes the blocks registered under the name to every reference waiting for it, which then
     * no longer waits.
     */
    @Override
    public void resolve(String name, List<BlockIndex> value) {
        if (!waiters.containsKey(name)) {
            return;
        }
        List<Resolvable> list = waiters.get_Item(name);
        waiters.removeItemByKey(name);
        for (Resolvable waiter : list) {
            waiter.resolve(name, value);
        }
    }
}
