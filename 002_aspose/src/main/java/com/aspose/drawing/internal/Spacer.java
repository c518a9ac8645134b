/*
 * A block box with a fixed inner height. When an appended container is stacked, its outer width is
 * also added to contentWidth after the base append.
 */
package com.aspose.drawing.internal;

public class Spacer extends ContainerBox {
    public Spacer(int height) {
        setAttribute(AttributeKey.BLOCK, com.aspose.slides.ms.lang.TypeConverter.box(true));
        setInnerHeight(height);
    }

    @Override
    public void append(BlockContainer tree) {
        super.append(tree);

        if (tree.isStacked()) {
            contentWidth += tree.getOuterWidth();
        }
    }
}
