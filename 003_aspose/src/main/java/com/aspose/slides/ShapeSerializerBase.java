/*
 * Base of the serializers that turn shapes into binary records: each is tied to a parent
 * SlideNode, whose color-map context it uses, and its record container is built on first request
 * by the subclass.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.RecordList;

class ShapeSerializerBase {
    protected Object payload;
    protected RecordList targetContainer;
    protected SlideNode parent;
    private boolean initialized;
    private Container owner;

    ShapeSerializerBase(SlideNode par) {
        setInitialized(true);
        parent = par;
        setOwner(null);
        // Nodes under a SlideItemNode are not added to its child list; any other non-null parent
        // records this node as a child.
        if (ValueConverter.isInstanceOf(parent, SlideItemNode.class)) return;
        if (parent != null)
            parent.getChildren().addItem(this);
    }

    void buildContainer() {
    }

    final RecordList getTargetContainer() {
        // Builds the container lazily through buildContainer, which does nothing here, so a
        // subclass that sets no container makes this throw.
        if (targetContainer == null) buildContainer();
        if (targetContainer == null)
            throw new NullReferenceException("TargetConteiner for shape serialization is not created!");
        return targetContainer;
    }

    ColorMapOwner findContext() {
        if (parent != null)
            return parent.getContext();
        else
            return null;
    }

    final SlideNode getParent() {
        return parent;
    }

    final ColorMapOwner getContext() {
        return findContext();
    }

    final boolean isReady() {
        if (parent == null)
            return true;
        return parent.hasContext();
    }

    final boolean isInitialized() {
        return initialized;
    }

    final void setInitialized(boolean value) {
        initialized = value;
    }

    final void setOwner(Container value) {
        owner = value;
    }
}
