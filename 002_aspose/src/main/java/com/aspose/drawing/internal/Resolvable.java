/*
 * Something that waits on named dependencies and is resolved with the block list for one of those
 * names.
 */
package com.aspose.drawing.internal;

public interface Resolvable {
    boolean isSelfResolving();

    String[] getDependencies();

    void resolve(String name, com.aspose.slides.Collections.Generic.List<BlockIndex> value);
}
