package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of smart art node items.
 */
public interface ISmartArtNodeCollection extends IGenericEnumerable<ISmartArtNode> {
    ISmartArtNode addNode();

    ISmartArtNode get_Item(int index);

    int size();

    void removeNode(ISmartArtNode node);
}
