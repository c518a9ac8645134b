package com.aspose.slides;

/**
 * A collection of smart art node items.
 */
public interface ISmartArtNodeCollection {
    ISmartArtNode addNode();

    ISmartArtNode get_Item(int index);

    int size();
}
