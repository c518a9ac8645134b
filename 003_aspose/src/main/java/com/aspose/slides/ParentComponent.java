package com.aspose.slides;

/**
 * A node of the document tree that knows the component holding it. Walking getParent_Immediate
 * from a shape, format or collection leads through its slide up to the presentation, whose parent
 * is null; ComponentLookup searches this chain for slides, presentations and themes.
 */
public interface ParentComponent
{
    /**
     * Returns the component that directly holds this one, or null at the top of the tree.
     */
    ParentComponent getParent_Immediate();
}
