package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/// <summary>
/// Holds a collection of <see cref="T:Aspose.Slides.ISection" /> objects.
/// </summary>
public final class SectionCollection extends com.aspose.slides.DomObject<Presentation>
        implements com.aspose.slides.ISectionCollection {
    final List<ISection> sections = new List<ISection>();

    SectionCollection(Presentation parentImmediate) {
        super(parentImmediate);
    }

    /// <summary>
    /// Gets <see cref="T:Aspose.Slides.ISection" /> object by index.
    /// </summary>
    /// <param name="index">Index.</param>
    /// <returns><see cref="T:Aspose.Slides.ISection" /> object.</returns>
    @Override
    public final ISection get_Item(int index) {
        return sections.get_Item(index);
    }

    /// <summary>
    /// Adds a result section with a slide.
    /// </summary>
    /// <param name="sectionName">Name of the section.</param>
    /// <param name="startedFromSlide">The first slide in a section.</param>
    /// <returns>Returns a section object.</returns>
    @Override
    public final ISection addSection(String sectionName, ISlide startedFromSlide) {
        if (startedFromSlide == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("startedFromSlide");
        }

        // Gives -1 when the slide is not in the presentation; such a section then goes in at index
        // 0.
        int newSectionSlideIndex = parentImmediate.getSlides().indexOf(startedFromSlide);

        // When the first added section does not start at slide 0, a default section is created
        // first so the slides before it still belong to a section.
        if (sections.size() == 0 && newSectionSlideIndex > 0) {
            sections.addItem(new Section("Default Section", this, parentImmediate.getSlides().get_Item(0)));
        }

        // The new section goes right after the last section that starts before its first slide.
        int insertIndex = 0;
        // Scans from the end, skipping empty sections, and stops at the first section whose first
        // slide comes earlier than the new one; the duplicate check only covers the sections
        // scanned before that stop.
        for (int i = sections.size() - 1; i >= 0; i--) {
            if (sections.get_Item(i).getStartedFromSlide() != null) {
                if (sections.get_Item(i).getStartedFromSlide() == startedFromSlide) {
                    throw new PptxEditException("Section with the same first slide already exists.");
                }
                if (parentImmediate.getSlides().indexOf(sections.get_Item(i).getStartedFromSlide()) < newSectionSlideIndex) {
                    insertIndex = i + 1;
                    break;
                }
            }
        }


        Section newSection = new Section(sectionName, this, startedFromSlide);
        sections.insertItem(insertIndex, newSection);
        return newSection;
    }

    /// <summary>
    /// Adds an empty section into collection at the end.
    /// </summary>
    /// <param name="sectionName">New section name.</param>
    /// <returns>New section added.</returns>
    @Override
    public final ISection appendEmptySection(String sectionName) {
        if (sections.size() == 0) {
            sections.addItem(new Section("Default Section", this, parentImmediate.getSlides().get_Item(0)));
        }
        // An empty section has no first slide; code elsewhere treats a null first slide as "no
        // slides".
        Section newEmptySection = new Section(sectionName, this, null);
        sections.addItem(newEmptySection);
        return newEmptySection;
    }

    /// <summary>
    /// Adds an empty section into collection at the specified position.
    /// </summary>
    /// <exception cref="T:Aspose.Slides.PptxEditException">Index must lay within [0..Count-1] range.</exception>
    /// <param name="sectionName">New section name.</param>
    /// <param name="sectionIndex">Index in collection for new section.</param>
    /// <returns>Section added to collection.</returns>
    @Override
    public final ISection addEmptySection(String sectionName, int sectionIndex) {
        // Index 0 is accepted even when the collection is empty, because a default section is
        // added before the insert.
        if (sectionIndex < 0 || (sectionIndex > 0 && sectionIndex >= size())) {
            throw new PptxEditException("Index must lay within [0..Count-1] range.");
        }
        // Adding the default section first means index 0 puts the new section ahead of the default
        // one.
        if (sections.size() == 0) {
            Section defaultSection = new Section("Default Section", this, parentImmediate.getSlides().get_Item(0));
            sections.addItem(defaultSection);
        }

        Section newEmptySection = new Section(sectionName, this, null);
        sections.insertItem(sectionIndex, newEmptySection);
        return newEmptySection;
    }

    /// <summary>
    /// Adds section with state.
    /// </summary>
    /// <param name="name">Section name.</param>
    /// <param name="firstSlide">First slide, starts section.</param>
    /// <param name="state">State to add.</param>
    /// <returns>New section.</returns>
    final ISection addSectionWithState(
            String name, ISlide firstSlide, com.aspose.slides.ms.System.Guid state) {
        Section res = new Section(name, this, firstSlide);
        // The state is stored as a copy, so later changes to the caller's value do not reach the
        // section.
        res.setState(state.copy());
        sections.addItem(res);
        return res;
    }

    /// <summary>
    /// Find section by slide.
    /// </summary>
    /// <param name="slide">Slide belongs to section.</param>
    /// <returns>Section or null if slide not belongs to any section.</returns>
    final ISection findSectionBySlide(ISlide slide) {
        Iterator<ISection> ieff = sections.iterator();
        try {
            while (ieff.hasNext()) {
                ISection section = ieff.next();
                ISectionSlideCollection slidesCollection = section.getSlidesListOfSection();
                if (((SectionSlideCollection) slidesCollection).containsSlide(slide)) {
                    return section;
                }
            }

            return null;
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(ieff, com.aspose.slides.ms.System.IDisposable.class)) ((com.aspose.slides.ms.System.IDisposable) ieff).dispose();
        }
    }

    /// <summary>
    /// Gets the count.
    /// </summary>
    @Override
    public final int size() {
        return sections.size();
    }

    /// <summary>
    /// Determines the index of a specific section in the <see cref="T:Aspose.Slides.ISectionCollection" />.
    /// </summary>
    /// <param name="section">The section.</param>
    /// <returns>Index of the section or -1 if <see cref="T:Aspose.Slides.ISection" /> is not found in the <see cref="T:Aspose.Slides.ISectionCollection" />.</returns>
    @Override
    public final int indexOf(ISection section) {
        return sections.indexOf(section);
    }

    /// <summary>
    /// Removes the section with slides.
    /// </summary>
    /// <param name="sectionToRemove">The section to remove.</param>
    @Override
    public final void removeSectionWithSlides(ISection sectionToRemove) {
        // Slides are removed from the presentation before the section is dropped from the list.
        Iterator<ISlide> ieff = sectionToRemove.getSlidesListOfSection().iterator();
        try {
            while (ieff.hasNext()) {
                ISlide item = ieff.next();
                parentImmediate.getSlides().remove(item);
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(ieff, com.aspose.slides.ms.System.IDisposable.class)) ((com.aspose.slides.ms.System.IDisposable) ieff).dispose();
        }
        sections.removeItem(sectionToRemove);
    }

    /// <summary>
    /// Removes the specified section from collection.
    /// </summary>
    /// <exception cref="T:Aspose.Slides.PptxEditException">First section cannot be removed if sections count in the collection more than 1.</exception>
    /// <param name="sectionToRemove">Section to remove.</param>
    @Override
    public final void removeSection(ISection sectionToRemove) {
        int sectionToRemoveIndex = sections.indexOf(sectionToRemove);

        // The first section may only be removed when it is the last one left.
        if (sectionToRemoveIndex == 0 && sections.size() > 1)
            throw new PptxEditException(
                    "First section cannot be removed if sections count in the collection more than 1.");

        // An empty section just before the removed one takes over its first slide, so those slides
        // keep an owner.
        if (sectionToRemoveIndex > 0 && sections.get_Item(sectionToRemoveIndex - 1).getStartedFromSlide() == null) {
            ((Section) sections.get_Item(sectionToRemoveIndex - 1)).changeStartedFromSlide(sectionToRemove.getStartedFromSlide());
        }

        sections.removeItem(sectionToRemove);
    }

    /// <summary>
    /// Reorders the sections along with their corresponding slides.
    /// </summary>
    /// <exception cref="T:Aspose.Slides.PptxEditException">Index must lay within [0..Count-1] range.</exception>
    /// <param name="section">Section to reorder.</param>
    /// <param name="index">Section index.</param>
    @Override
    public final void reorderSectionWithSlides(ISection section, int index) {
        if (index < 0 || index >= size()) {
            throw new PptxEditException("Index must lay within [0..Count-1] range.");
        }
        int oldIndex = sections.indexOf(section);

        if (oldIndex < 0) {
            throw new PptxEditException("Trying to move removed section.");
        } else if (oldIndex == index) {
            return;
        }


        // When moving toward the front, i becomes the slide index after the last slide of the
        // nearest earlier non-empty section, or 0 when moving to the first position.
        if (index < oldIndex) {
            int i = 0;
            if (index > 0) {
                for (int k = index - 1; k >= 0; k--) {
                    if (sections.get_Item(k).getStartedFromSlide() != null) {
                        ISectionSlideCollection slides = sections.get_Item(k).getSlidesListOfSection();
                        i = parentImmediate.getSlides().indexOf(slides.get_Item(slides.size() - 1)) + 1;
                        break;
                    }
                }
            } else {
                i = 0;
            }

            if (section.getStartedFromSlide() != null) {
                ISectionSlideCollection slides = section.getSlidesListOfSection();
                // Slide j is placed at i + j, so the section's slides keep their order.
                for (int j = 0; j < slides.size(); j++) {
                    // Moves each slide of the section to its new place in the slide collection.
                    ((SlideCollection) parentImmediate.getSlides()).reorderInternal(i + j, slides.get_Item(j));
                }
            }
            // The sections between the new and the old index shift one place back, and the moved
            // section then fills the free slot.
            for (int j = oldIndex; j > index; j--) {
                sections.set_Item(j, sections.get_Item(j - 1));
            }
        } else {
            // The slides go just before the first slide of the first non-empty section after the
            // target index (they are taken out ahead of it), or to the end when there is none.
            int i = parentImmediate.getSlides().size() - 1;

            for (int k = index + 1; k < sections.size(); k++) {
                if (sections.get_Item(k).getStartedFromSlide() != null) {
                    i = parentImmediate.getSlides().indexOf(sections.get_Item(k).getStartedFromSlide()) - 1;
                    break;
                }
            }

            if (section.getStartedFromSlide() != null) {
                ISectionSlideCollection slides = section.getSlidesListOfSection();

                // Every slide is reordered to the same index i.
                for (int j = 0; j < slides.size(); j++) {
                    ((SlideCollection) parentImmediate.getSlides()).reorderInternal(i, slides.get_Item(j));
                }
            }
            for (int j = oldIndex; j < index; j++) {
                sections.set_Item(j, sections.get_Item(j + 1));
            }
        }


        sections.set_Item(index, section);
    }

    final void removeSectionStartingAt(ISlide slideStartingSection) {
        if (sections.size() == 0) {
            return;
        }
        Iterator<ISection> ieff = sections.iterator();
        try {
            while (ieff.hasNext()) {
                Section item = (Section) ieff.next();
                if (item.getStartedFromSlide() == slideStartingSection) {
                    ISectionSlideCollection slides = item.getSlidesListOfSection();
                    // The start moves to the section's second slide, or to null when the slide was
                    // its only one, so the section does not keep pointing at a removed slide.
                    item.changeStartedFromSlide(slides.size() == 1 ? null : slides.get_Item(1));
                    break;
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(ieff, com.aspose.slides.ms.System.IDisposable.class)) ((com.aspose.slides.ms.System.IDisposable) ieff).dispose();
        }
    }


    /// <summary>
    /// Removes all items from collection.
    /// </summary>
    @Override
    public final void clear() {
        sections.clear();
    }


    /// <summary>
    /// Copies to.
    /// </summary>
    /// <param name="array">The array.</param>
    /// <param name="index">The index.</param>
    @Override
    public final void copyTo(com.aspose.slides.ms.System.ArrayBase array, int index) {
        sections.copyTo(array, index);
    }


    @Override
    public final boolean isSynchronized() {
        return false;
    }


    @Override
    public final Object getSyncRoot() {
        return this;
    }


    @Override
    public final com.aspose.slides.Collections.Generic.IGenericEnumerator<ISection> iterator() {
        return sections.iterator();
    }

    @Override
    public final com.aspose.slides.Collections.Generic.IGenericEnumerator<ISection> iteratorJava() {
        return sections.iteratorJava();
    }


}
