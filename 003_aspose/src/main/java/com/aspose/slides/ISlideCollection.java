package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of slide items.
 */
public interface ISlideCollection extends IGenericEnumerable<ISlide> {
    ISlide addEmptySlide(ILayoutSlide layoutSlide);

    ISlide get_Item(int index);

    int size();

    ISlide addClone(ISlide sourceSlide);

    ISlide insertClone(int index, ISlide sourceSlide);

    ISlide insertEmptySlide(int index, ILayoutSlide layoutSlide);

    ISlide[] toArray();

    int indexOf(ISlide slide);

    void remove(ISlide value);

    void removeAt(int index);

    /**
     * Adds the pages of a PDF document at the end, one slide a page.
     */
    ISlide[] addFromPdf(java.io.InputStream pdfStream);
}
