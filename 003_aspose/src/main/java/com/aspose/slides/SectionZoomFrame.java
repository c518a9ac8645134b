/*
 * Points a zoom frame at a presentation section and keeps that section's Guid state alongside it.
 * The state goes in and out through copy() on both get and set. The public setter also moves the
 * target slide to the section's first slide. The silent setter changes only the section and its
 * state.
 */
package com.aspose.slides;

/// <summary>
/// Represents zoom.
/// </summary>
public class SectionZoomFrame extends ZoomObject implements ISectionZoomFrame {
    private ISection targetSection;
    private com.aspose.slides.ms.System.Guid targetSectionState = new com.aspose.slides.ms.System.Guid();


    final com.aspose.slides.ms.System.Guid getTargetSectionState() {
        return targetSectionState.copy();
    }

    final void setTargetSectionState(com.aspose.slides.ms.System.Guid value) {
        targetSectionState = value.copy();
    }


    /// <summary>
    /// The target section object
    /// </summary>
    @Override
    public final ISection getTargetSection() {
        return targetSection;
    }

    /// <summary>
    /// The target section object
    /// </summary>
    @Override
    public final void setTargetSection(ISection value) {
        // A section with no first slide is ignored, leaving the previous target, state and slide
        // unchanged.
        if (value.getStartedFromSlide() != null) {
            targetSection = value;
            setTargetSectionState(((Section) targetSection).getState().copy());
            setTargetSlide(targetSection.getStartedFromSlide());
        }
    }


    final void setTargetSectionSilently(ISection value) {
        targetSection = value;
        // Unlike setTargetSection, this accepts a section with no first slide and does not touch
        // the target slide. It needs a non-null Section instance.
        setTargetSectionState(((Section) value).getState().copy());
    }


    SectionZoomFrame(ParentComponent parentImmediate) {
        super(parentImmediate);
    }


}
