/*
 * Holds shared layout state behind a lazily created singleton: two flags, a current block, a list
 * of flow items, and lists of layout blocks grouped per element owner. register, indexOf,
 * removeIfStopped and blocksOf all look blocks up by element.getOwner(), so elements sharing an
 * owner share one list. reset empties the items and drops the singleton, so the next getInstance
 * builds a fresh object with an empty dictionary.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StaticField;

public class LayoutSession {
    private LayoutSession() {
    }

    @StaticField
    private static LayoutSession instance = null;
    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public static LayoutSession getInstance() {
        if (instance == null) {
            instance = new LayoutSession();
        }
        return instance;
    }

    private boolean ready = false;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean value) {
        ready = value;
    }

    private com.aspose.engine.flow.Block group = null;

    public com.aspose.engine.flow.Block getGroup() {
        return group;
    }

    public void setGroup(com.aspose.engine.flow.Block value) {
        group = value;
    }

    private List<com.aspose.engine.flow.Item> items = new List<com.aspose.engine.flow.Item>();

    public List<com.aspose.engine.flow.Item> getItems() {
        return items;
    }

    public void setItems(List<com.aspose.engine.flow.Item> value) {
        items = value;
    }

    /**
     * Keyed by the element's owner rather than the element itself. Each list keeps insertion
     * order, and indexOf reports positions in that order.
     */
    private Dictionary<Object, List<LayoutBlock>> blocksByElement = new Dictionary<Object, List<LayoutBlock>>();

    public void register(com.aspose.engine.flow.layout.Element element, LayoutBlock block) {
        // The first registration for an owner creates its empty list, so the get_Item below always
        // finds one.
        if (!blocksByElement.containsKey(element.getOwner())) {
            blocksByElement.set_Item(element.getOwner(), new List<LayoutBlock>());
        }
        List<LayoutBlock> blocks = blocksByElement.get_Item(element.getOwner());
        // A block for the same node is registered only once.
        for (LayoutBlock b : blocks) {
            if (b.getNode() == block.getNode()) {
                return;
            }
        }
        // Only a newly added block is marked finished. A duplicate returns above and is left
        // unchanged.
        block.setFinished(true);
        blocks.addItem(block);
    }

    /**
     * Returns the block's position in the owner's list by node identity. It returns -1 when the
     * owner has no list or the node is not in it.
     */
    public int indexOf(com.aspose.engine.flow.layout.Element element, com.aspose.p6a2feef8.nodes.Node2 node) {
        if (!blocksByElement.containsKey(element.getOwner())) {
            return -1;
        }
        List<LayoutBlock> blocks = blocksByElement.get_Item(element.getOwner());
        for (int i = 0; i < blocks.size(); i++) {
            if (blocks.get_Item(i).getNode() == node) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The owner must already be registered and blockIndex must be in range, for example a value
     * from indexOf. Removing an entry shifts later entries down by one, so indexes obtained
     * earlier for this owner become stale.
     */
    public boolean removeIfStopped(com.aspose.engine.flow.layout.Element element, int blockIndex) {
        List<LayoutBlock> blocks = blocksByElement.get_Item(element.getOwner());
        if (blocks.get_Item(blockIndex).isStopped()) {
            blocks.removeAt(blockIndex);
            return true;
        }
        return false;
    }

    /**
     * Returns the live list, so callers see later registrations and removals. It returns null, not
     * an empty list, for an unregistered owner.
     */
    public List<LayoutBlock> blocksOf(com.aspose.engine.flow.layout.Element element) {
        if (!blocksByElement.containsKey(element.getOwner())) {
            return null;
        }
        return blocksByElement.get_Item(element.getOwner());
    }

    public void clearItems() {
        items.clear();
    }

    public void reset() {
        clearItems();
        // Objects still holding the old instance keep its block dictionary. Only the items list is
        // emptied on it.
        instance = null;
    }
}
