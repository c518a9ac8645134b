package com.aspose.slides;

/**
 * A collection of section items.
 */
public interface ISectionCollection {
    ISection addEmptySection(String sectionName, int sectionIndex);

    ISection addSection(String sectionName, ISlide startedFromSlide);

    ISection appendEmptySection(String sectionName);

    int indexOf(ISection section);

    void removeSection(ISection sectionToRemove);

    void removeSectionWithSlides(ISection sectionToRemove);

    void reorderSectionWithSlides(ISection section, int index);
}
