/*
 * Holds per-slide state while placeholders are written: the target shape collection, the slide
 * tree record, the placeholder owner, an optional parent context and a counter. A nested context
 * takes its placeholder from its parent. The group container is created lazily and appended to the
 * slide tree on first request.
 */
package com.aspose.slides;

import com.aspose.slides.records.ContainerRecord;
import com.aspose.slides.records.GroupContainer;

final class PlaceholderContext {
    private ParagraphOwner placeholder;
    private PlaceholderContext parent;
    private ContainerRecord slideTree;
    private IShapeCollection shapes;
    private GroupContainer shapeNode;
    private int count = 0;

    PlaceholderContext(IShapeCollection shapes, ContainerRecord slideTree, ParagraphOwner placeholder) {
        this.shapes = shapes;
        this.slideTree = slideTree;
        parent = null;
        this.placeholder = placeholder;
    }

    /**
     * The parent must not be null, because its placeholder is read here.
     */
    PlaceholderContext(IShapeCollection shapes, ContainerRecord slideTree, PlaceholderContext parent) {
        this.shapes = shapes;
        this.slideTree = slideTree;
        this.parent = parent;
        placeholder = this.parent.getPlaceholder();
    }

    /**
     * The count rises before the test, so the eighth call (count 8) throws a PptException.
     */
    void checkPlaceholderLimit() {
        count++;
        if (count > 7)
            throw new PptException("PPT presentaiton can't constains more than 8 placeholders in one slide.");
    }

    ParagraphOwner getPlaceholder() {
        return placeholder;
    }

    PlaceholderContext getParent() {
        return parent;
    }

    ContainerRecord getSlideTree() {
        return slideTree;
    }

    IShapeCollection getShapes() {
        return shapes;
    }

    /**
     * The container is added to slideTree only once, and every later call returns that same
     * instance.
     */
    GroupContainer getOrCreateShapeNode() {
        if (shapeNode == null) {
            shapeNode = new GroupContainer();
            slideTree.getChildren().addItem(shapeNode);
        }
        return shapeNode;
    }

    int getCount() {
        return count;
    }
}
