/*
 * A named target for the reference machinery. It depends only on its own name and reports itself
 * as self-resolving. On resolution it stores the first block of the supplied list as its target.
 */
package com.aspose.drawing.internal;

public class DestinationTarget extends BitState implements Resolvable {
    private String name;
    private String[] names;
    private BlockIndex target = null;

    public DestinationTarget(com.aspose.drawing.nodes.drawing2d.system.Link link) {
        this(link.getName());
    }

    public DestinationTarget(String name) {
        this.name = name;
        // The one-element array is built once, so getDependencies hands back the same array on
        // every call.
        names = new String[]{name};
    }

    public String getName() {
        return name;
    }

    @Override
    public String[] getDependencies() {
        return names;
    }

    public BlockIndex getTarget() {
        return target;
    }

    @Override
    public boolean isSelfResolving() {
        return true;
    }

    @Override
    public void resolve(String name, com.aspose.slides.Collections.Generic.List<BlockIndex> blocks) {
        // The name argument is not compared; the first block of whatever list is passed becomes
        // the target, so the list is expected to hold at least one entry.
        target = blocks.get_Item(0);
    }

    @Override
    public String getKind() {
        return "Destination";
    }
}
