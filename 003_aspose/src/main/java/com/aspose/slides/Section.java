package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * A named section of a presentation. It starts at its first slide and runs up to the first slide
 * of the next section that has one; a section without a first slide is empty. The state is the
 * section's id, kept when the presentation is saved and read again.
 */
public final class Section implements ISection {
    private final SectionCollection parent;
    private String name;
    private ISlide startedFromSlide;
    private Guid state = Guid.newGuid();

    Section(String name, SectionCollection parent, ISlide startedFromSlide) {
        this.name = name;
        this.parent = parent;
        this.startedFromSlide = startedFromSlide;
    }

    public final String getName() {
        return name;
    }

    @Override
    public final ISlide getStartedFromSlide() {
        return startedFromSlide;
    }

    final void changeStartedFromSlide(ISlide value) {
        startedFromSlide = value;
    }

    final Guid getState() {
        return state;
    }

    final void setState(Guid value) {
        state = value;
    }

    /**
     * The slides from the first slide up to, not including, the first slide of a later section.
     */
    @Override
    public final ISectionSlideCollection getSlidesListOfSection() {
        SectionSlideCollection result = new SectionSlideCollection();
        if (startedFromSlide == null) {
            return result;
        }

        ISlide end = null;
        for (int i = parent.indexOf(this) + 1; i < parent.size() && end == null; i++) {
            end = parent.get_Item(i).getStartedFromSlide();
        }

        boolean inSection = false;
        for (ISlide slide : parent.parentImmediate.getSlides()) {
            if (slide == startedFromSlide) {
                inSection = true;
            } else if (slide == end) {
                break;
            }
            if (inSection) {
                result.add(slide);
            }
        }
        return result;
    }
}
