package com.aspose.slides;

/// <summary>
/// Represents zoom.
/// </summary>
public class SectionZoomFrame extends ZoomObject implements ISectionZoomFrame {
    private ISection targetSection;
    private com.aspose.slides.ms.System.abstract_ targetSectionState = new com.aspose.slides.ms.System.abstract_();


    final com.aspose.slides.ms.System.abstract_ getTargetSectionState() {
        return targetSectionState.for__4();
    }

    final void setTargetSectionState(com.aspose.slides.ms.System.abstract_ value) {
        targetSectionState = value.for__4();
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
        // Sections with no first slide are ignored, because the zoom needs a slide to point at.
        if (value.getStartedFromSlide() != null) {
            targetSection = value;
            setTargetSectionState(((Section) targetSection).getState().for__4());
            setTargetSlide(targetSection.getStartedFromSlide());
        }
    }


    /**
     * Unlike the setter, this accepts empty sections and does not change the target slide.
     */
    final void setTargetSectionSilently(ISection value) {
        targetSection = value;
        setTargetSectionState(((Section) value).getState().for__4());
    }


    SectionZoomFrame(ParentComponent parentImmediate) {
        super(parentImmediate);
    }


}
