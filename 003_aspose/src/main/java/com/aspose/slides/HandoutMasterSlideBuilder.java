/*
 * Finishes a deserialized handout master slide: it checks that the wrapper holds one, imports its
 * animations, then refreshes the slide.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.encryption.DomSlideState;

class HandoutMasterSlideBuilder
{
    public static void createHandoutMasterSlide(DeserializedSlide slideWrapper)
    {
        final MasterHandoutSlide target = (MasterHandoutSlide) slideWrapper.getSlide();
        if (target == null)
        {
            // A missing slide stops the build before any animation import is attempted.
            throw new NullReferenceException("Can't create target DOM MasterHandoutSlide!");
        }

        final DomSlideState domState = (DomSlideState) slideWrapper.getSlideContainer();
        SlideAnimationImporter.importAnimations(slideWrapper);
        initializeSlide(target, domState);
    }

    static void initializeSlide(MasterHandoutSlide slide, DomSlideState domState)
    {
        slide.refresh();
    }

    static void releaseSlideData(ColorMapOwner slide)
    {
        // A null slide is ignored; otherwise the slide is passed to
        // SlideAnimationImporter.writeSlide.
        if (slide == null) return;

        SlideAnimationImporter.writeSlide(slide);
    }
}
