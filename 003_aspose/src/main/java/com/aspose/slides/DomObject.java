package com.aspose.slides;

/**
 * Base of document-tree components whose parent has a known type: the parent is given at
 * construction, kept typed for the subclass, and reported as the component's place in the tree.
 */
public abstract class DomObject<TParent> implements ParentComponent
{
    /**
     * The component holding this one.
     */
    final TParent parentImmediate;

    DomObject(TParent parentImmediate)
    {
        this.parentImmediate = parentImmediate;
    }

    /**
     * The holder as a tree node; null when the holder is not part of the document tree.
     */
    public ParentComponent getParent_Immediate()
    {
        return parentImmediate instanceof ParentComponent ? (ParentComponent) parentImmediate : null;
    }
}
