/*
 * Section.getSlidesListOfSection creates an empty collection, appends each slide of the section
 * through add while walking the presentation's slides, then hands it out to be read by index,
 * count or iteration.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The slides of one section, in presentation order, as taken when the collection was built.
 */
final class SectionSlideCollection implements ISectionSlideCollection {
    private final List<ISlide> slides = new List<ISlide>();

    SectionSlideCollection() {
    }

    /**
     * Appends without a duplicate check, so the order is the order of calls.
     */
    final void add(ISlide slide) {
        slides.addItem(slide);
    }

    final boolean containsSlide(ISlide slide) {
        return slides.containsItem(slide);
    }

    @Override
    public final ISlide get_Item(int index) {
        return slides.get_Item(index);
    }

    @Override
    public final int size() {
        return slides.size();
    }

    @Override
    public final IGenericEnumerator<ISlide> iterator() {
        return slides.iterator();
    }
}
