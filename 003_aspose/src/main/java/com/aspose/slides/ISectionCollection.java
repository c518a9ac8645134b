/*
 * The ordered sections of a presentation, enumerable and indexable. Sections can be added at an
 * index, at the end, or starting from a given slide, and removed or moved either alone or together
 * with their slides.
 */
package com.aspose.slides;

/**
 * A collection of section items.
 */
public interface ISectionCollection extends com.aspose.slides.Collections.Generic.IGenericEnumerable<ISection> {
    ISection get_Item(int index);

    int size();

    void clear();

    void copyTo(com.aspose.slides.ms.System.ArrayBase array, int index);

    boolean isSynchronized();

    Object getSyncRoot();

    com.aspose.slides.Collections.Generic.IGenericEnumerator<ISection> iteratorJava();

    ISection addEmptySection(String sectionName, int sectionIndex);

    ISection addSection(String sectionName, ISlide startedFromSlide);

    ISection appendEmptySection(String sectionName);

    int indexOf(ISection section);

    void removeSection(ISection sectionToRemove);

    void removeSectionWithSlides(ISection sectionToRemove);

    void reorderSectionWithSlides(ISection section, int index);
}
