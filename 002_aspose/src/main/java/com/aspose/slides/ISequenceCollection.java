package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of sequence items.
 */
public interface ISequenceCollection extends IGenericEnumerable<ISequence> {
    ISequence add(IShape shape);

    int getCount();
}
