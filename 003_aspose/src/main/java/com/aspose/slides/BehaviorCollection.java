package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The behaviors of one effect, in the order they run.
 */
public class BehaviorCollection implements IBehaviorCollection, ParentComponent {
    private final ParentComponent owner;
    private final List<IBehavior> behaviors = new List<IBehavior>();

    BehaviorCollection(ParentComponent owner) {
        this.owner = owner;
    }

    /**
     * Appends a behavior; a Behavior added here takes this collection's owner as its parent.
     */
    public void add(IBehavior item) {
        if (item instanceof Behavior) {
            ((Behavior) item).setParent(owner);
        }
        behaviors.addItem(item);
    }

    @Override
    public int getCount() {
        return behaviors.size();
    }

    @Override
    public IBehavior get_Item(int index) {
        return behaviors.get_Item(index);
    }

    @Override
    public IGenericEnumerator<IBehavior> iterator() {
        return behaviors.iterator();
    }

    @Override
    public ParentComponent getParent_Immediate() {
        return owner;
    }
}
