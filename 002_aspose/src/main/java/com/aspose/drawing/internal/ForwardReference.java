/*
 * A placeholder for a name that may be bound to a block later. bind is called directly or through
 * resolve with the first block of a list. It checks the name, marks the reference resolved, and
 * writes a link attribute carrying the block's index onto the target box once. It then passes the
 * same block on to every waiter added through addWaiter.
 */
package com.aspose.drawing.internal;

public class ForwardReference implements Resolvable {
    private boolean resolved = false;

    private String name;
    private Box target;

    private com.aspose.slides.Collections.Generic.List<Resolvable> waiters = null;

    public ForwardReference(String name, Box target) {
        this.name = name;
        this.target = target;
    }

    @Override
    public boolean isSelfResolving() {
        return resolved;
    }

    @Override
    public String[] getDependencies() {
        return new String[]{name};
    }

    @Override
    public void resolve(String name, com.aspose.slides.Collections.Generic.List<BlockIndex> value) {
        bind(name, value.get_Item(0));
    }

    public void bind(String name, BlockIndex hintBlockIndex) {
        AttributeKey.Link recreatedElementInfo;

        // A different name or a null block is ignored and leaves the reference unresolved.
        if (com.aspose.slides.ms.convert.StringHelper.areEqual(this.name, name) && hintBlockIndex != null) {
            resolved = true;

            if (target != null) {
                recreatedElementInfo = new AttributeKey.Link(hintBlockIndex.getIndex(), this.name);
                target.setAttribute(AttributeKey.LINK, recreatedElementInfo);
                // Clearing the target makes a later bind with the same name skip the attribute,
                // although the waiters are notified again.
                target = null;
            }

            notifyWaiters(name, hintBlockIndex);
        }
    }

    public void addWaiter(Resolvable ref) {
        if (waiters == null) {
            waiters = new com.aspose.slides.Collections.Generic.List<Resolvable>();
        }

        waiters.addItem(ref);
    }

    private void notifyWaiters(String name, BlockIndex hintBlockIndex) {
        if (waiters != null) {
            com.aspose.slides.Collections.Generic.List<BlockIndex> list = new com.aspose.slides.Collections.Generic.List<BlockIndex>();
            list.addItem(hintBlockIndex);

            for (Resolvable waiter : waiters) {
                waiter.resolve(name, list);
            }
        }
    }
}
