package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of digital signature items.
 */
public interface IDigitalSignatureCollection extends IGenericEnumerable<IDigitalSignature> {
    int size();

    /**
     * Adds a signature to the collection.
     */
    void add(IDigitalSignature signature);
}
