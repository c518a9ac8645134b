/*
 * Moves slide data between binary slide records and the slide model. populateSlide runs on the
 * read side: it clears the hidden flag, imports animations, hands the container's fill, line and
 * style-index records to the slide's style state, and for slides of type 4 recolours text shadows
 * so they contrast with what lies behind the text. writeSlideContent runs on the write side. It
 * fills the slide atom from the slide (background and master-object following, transition,
 * colour-scheme following, layout type), writes the slide content with the writing-slide flag set,
 * writes the layout or master references through writeLayoutReference, and then writes the atom
 * record.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.encryption.RecordType1058;
import com.aspose.slides.internal.encryption.RecordType1052;
import com.aspose.slides.internal.encryption.SlidePersistAtom;
import com.aspose.slides.internal.encryption.SlideCommonAtom;
import com.aspose.slides.internal.encryption.SlideContainer;
import com.aspose.slides.internal.encryption.ColorSchemeAtom;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SlideDomWriter 
{
    /**
     * Throws NullReferenceException when the wrapper has no slide; the container is cast without a
     * check. The steps run in a fixed order: animations, then style references, then the shadow
     * colour pass.
     */
    static void populateSlide(DeserializedSlide slideWrapper)
    {
        Slide slide = (Slide) slideWrapper.getSlide();
        if (slide == null)
            throw new NullReferenceException("Can't create target DOM Slide!");

        SlideContainer slideContainer = (SlideContainer) slideWrapper.getSlideContainer();

        slide.setHidden(false);

        SlideAnimationImporter.importAnimations(slideWrapper);

        copyStyleReferences(slide.getStyleState(), slideContainer);

        applyTextShadowColors(slideWrapper);

    }

    /**
     * Stores the container's records themselves in the state. The style index may be null, and
     * writeSlideContent treats that as the slide having no scheme of its own to write back.
     */
    static void copyStyleReferences(SlideStyleState styleState, SlideContainer slideContainer)
    {

        styleState.setFillColor(slideContainer.getFillColor());
        styleState.setLineColor(slideContainer.getLineColor());
        styleState.setStyleIndex(slideContainer.getStyleIndex());
    }

    
    /**
     * Acts only on slides of type 4. It skips wrappers that are skipped, are group children or
     * whose state is not 3. It also skips shapes with no TextFrame, with hidden text or with
     * effects ignored.
     */
    private static void applyTextShadowColors(DeserializedSlide slideWrapper) {
        if (slideWrapper.getSlideType() != 4)
            return;

        Iterator shapeIterator = slideWrapper.getSlideWrapperList().iterator();
        try
        {
            while (shapeIterator.hasNext())
            {
                ContextLink ppt = (ContextLink) shapeIterator.next();
                if (ppt.isSkipped() || ppt.isGroupChild())
                    continue;

                if (ppt.getState() != 3)
                    continue;

                // Every wrapper that reaches this point is cast to IAutoShape, so any other
                // component type throws ClassCastException.
                IAutoShape autoShape = (IAutoShape) ppt.getHandler().getComponent();

                TextFrame textFrame = Operators.asType(autoShape.getTextFrame(), TextFrame.class);
                if (textFrame == null  || textFrame.isTextHidden()) 
                    continue;

                if (textFrame.isEffectsIgnored())
                    continue;

                // Both effective fills are computed once per shape and shared by all of its
                // portions.
                IFillFormatEffectiveData shapeFillFormat = autoShape.getFillFormat().getEffective();
                IBackgroundEffectiveData slideFillFormat = slideWrapper.getSlide().getBackground().getEffective();

                Iterator paragraphIterator = autoShape.getTextFrame().getParagraphs().iterator();
                try
                {
                    while (paragraphIterator.hasNext())
                    {
                        Iterator portionIterator = ((IParagraph) paragraphIterator.next()).getPortions().iterator();
                        try
                        {
                            while (portionIterator.hasNext())
                            {
                                IPortionFormat portionFormat = ((IPortion) portionIterator.next()).getPortionFormat();
                                IPortionFormatEffectiveData portionEffectiveFormat = portionFormat.getEffective();
                                IOuterShadowEffectiveData textShadowEffect = portionEffectiveFormat.getEffectFormat().getOuterShadowEffect();
                                // Portions with no effective outer shadow, whether their own or
                                // inherited, are left unchanged.
                                if (textShadowEffect == null)
                                    continue;

                                // The text colour defaults to black. A solid effective fill
                                // replaces it with the colour that hasFontSchemeChanged() returns
                                // from the fill data.
                                CaseOption fontColor = CaseOption.getBlack().copy();
                                if (portionEffectiveFormat.getFillFormat().getFillType() == FillType.Solid)
                                    ((FillFormatData2)portionEffectiveFormat.getFillFormat()).hasFontSchemeChanged().copyTo(fontColor);

                                // The candidate shadow colour starts as opaque ARGB (255, 200,
                                // 200, 200), and the shadow is kept unless a case below replaces
                                // it.
                                CaseOption opaqueShadowColor = CaseOption.fromArgb(255, 200, 200, 200).copy();

                                // The portion is skipped unless the slide background is solid or
                                // gradient, or the shape fill is solid. A gradient background
                                // behind a shape that is not solid falls through to the default
                                // branch below.
                                if (!((slideFillFormat.getFillFormat().getFillType() == FillType.Solid) || (slideFillFormat.getFillFormat().getFillType() == FillType.Gradient) || shapeFillFormat.getFillType() == FillType.Solid))
                                    continue;

                                // color behind the text: the shape's own fill, else the slide's solid background, else the shadow default
                                CaseOption shapeColor = new CaseOption();
                                if (shapeFillFormat.getFillType() == FillType.Solid)
                                {
                                    ((FillFormatData2)shapeFillFormat).hasFontSchemeChanged().copyTo(shapeColor);
                                }
                                else if (slideFillFormat.getFillFormat().getFillType() == FillType.Solid)
                                {
                                    ((FillFormatData2)slideFillFormat.getFillFormat()).hasFontSchemeChanged().copyTo(shapeColor);
                                }
                                else
                                {
                                    opaqueShadowColor.copyTo(shapeColor);
                                }

                                float shapeLuness = shapeColor.getBrightness();
                                float textLuness = fontColor.getBrightness();
                                float shadowLuness = opaqueShadowColor.getBrightness();

                                // A backdrop that is neither black nor at or above 0.942
                                // brightness gets a black shadow for any text brighter than 0, and
                                // a white shadow for black text. A black backdrop gets white only
                                // when the text is no brighter than the default shadow. Every
                                // other case keeps the grey shadow.
                                if (shapeLuness > 0 && shapeLuness < 0.942F)
                                {
                                    CaseOption colorMatchingTextBackground;
                                    if (textLuness > 0)
                                        colorMatchingTextBackground = CaseOption.getBlack();
                                    else
                                        colorMatchingTextBackground = CaseOption.getWhite();

                                    colorMatchingTextBackground.copyTo(opaqueShadowColor);
                                }
                                else if (shapeLuness == 0 && textLuness <= shadowLuness)
                                {
                                    CaseOption colorMatchingTextBackground;
                                    colorMatchingTextBackground = CaseOption.getWhite();
                                    colorMatchingTextBackground.copyTo(opaqueShadowColor);
                                }

                                // The portion is changed only when the built shadow colour differs
                                // from the chosen one, compared as packed ARGB ints.
                                if (((OuterShadowEffectData)textShadowEffect).buildShadowColor().toArgb() != opaqueShadowColor.toArgb())
                                {
                                    OuterShadow tmpShadowEffect;
                                    // When the shadow is only inherited, an own shadow is enabled
                                    // and takes its distance, blur, direction and alignment from
                                    // the effective one. An existing own shadow keeps its
                                    // geometry, and only its colour changes.
                                    if (portionFormat.getEffectFormat().getOuterShadowEffect() == null)
                                    {
                                        portionFormat.getEffectFormat().enableOuterShadowEffect();
                                        tmpShadowEffect = (OuterShadow)portionFormat.getEffectFormat().getOuterShadowEffect();
                                        tmpShadowEffect.setDistance(textShadowEffect.getDistance());
                                        tmpShadowEffect.setBlurRadius(textShadowEffect.getBlurRadius());
                                        tmpShadowEffect.setDirection(textShadowEffect.getDirection());
                                        tmpShadowEffect.setRectangleAlign(textShadowEffect.getRectangleAlign());
                                    }
                                    else
                                    {
                                        tmpShadowEffect = (OuterShadow)portionFormat.getEffectFormat().getOuterShadowEffect();
                                    }

                                    ((ColorFormat)tmpShadowEffect.getShadowColor()).setColorValue(opaqueShadowColor.copy());

                                    portionFormat.getEffectFormat().setOuterShadowEffect(tmpShadowEffect);

                                }
                            }
                        }
                        finally
                        {
                            if (Operators.isInstance(portionIterator, IDisposable.class))
                                ((IDisposable) portionIterator).dispose();
                        }
                    }
                }
                finally
                {
                    if (Operators.isInstance(paragraphIterator, IDisposable.class))
                        ((IDisposable) paragraphIterator).dispose();
                }
            }
        }
        finally
        {
            if (Operators.isInstance(shapeIterator, IDisposable.class))
                ((IDisposable) shapeIterator).dispose();
        }
    }

    /**
     * Requires the part's import state to be a SlideContainer. getRelatedInfo(0) here supplies the
     * writer's layout source, and the same index is used as the master part in
     * writeLayoutReference.
     */
    public static void writeSlideContent(ColorMapOwner slidePart)
    {           
        SlideContainer slideContainer = (SlideContainer)slidePart.getImportState();
        SlidePartWriter slidePartWriter = slidePart.getWriter();
        Slide slide = (Slide)slidePart.getSlide();
        SlidePersistAtom masterSlidePartRelationship = slidePart.getPersistReference();

        ColorMapOwner layoutSlidePart = slidePart.getRelatedInfo(0);
        masterSlidePartRelationship.setSlideId(slide.getSlideId());

        SlideCommonAtom slideShowProperty = slideContainer.getSlideAtom();
        // The notes reference is cleared. The atom follows the master background exactly when the
        // slide's background type is -1, meaning it has no background of its own.
        slideShowProperty.setNotesIdRef(0L);
        slideShowProperty.setFollowMasterBackground(slide.getBackground().getType() == -1);

        slideShowProperty.setFollowMasterObjects(slide.getShowMasterShapes());
        TransitionFormCodes.writeBinary(slide.getSlideShowTransition(), slideContainer);
        // True when a style record was read for the slide and the slide does not follow the master
        // scheme. In that case the atom keeps that choice, which is false. Otherwise the atom
        // follows the master scheme unless the theme override is enabled.
        boolean needFinalizeStyle = (slide.getStyleState().getStyleIndex() != null) && (!slide.getStyleState().getVisible());

        slidePartWriter.setLayoutSource(layoutSlidePart.getSlide());
        if (needFinalizeStyle)
        {
            slideShowProperty.setFollowMasterScheme(slide.getStyleState().getVisible());
        }
        else
        {
            slideShowProperty.setFollowMasterScheme(slide.getThemeManager().isOverrideThemeEnabled() == false);
        }

        // The flag is set only for the duration of the content write.
        slidePartWriter.setWritingSlide(true);

        SlideAnimationImporter.writeSlide(slidePart);

        slidePartWriter.setWritingSlide(false);

        // Runs before the atom is written, so the master id reference it sets is part of the
        // written record.
        writeLayoutReference(slidePart);

        if (needFinalizeStyle)
        {
            // An existing style record in the container is overwritten in place. Otherwise the
            // state's own record object is added, and container and state then share it.
            ColorSchemeAtom sst = slideContainer.getStyleIndex();
            if (sst != null)
            {
                sst.copyFrom(slide.getStyleState().getStyleIndex());
            }
            else
            {
                slideContainer.addRecord(slide.getStyleState().getStyleIndex());
            }
        }

        if (slidePart.hasLayout())
            slidePart.setLayoutResolved(true);

        // A blank layout writes layout type 16 and zeroes all 8 placeholder entries. Any other
        // layout converts its layout type through AngleCodec.byteToIntWithDefault after a byte
        // cast.
        if (slide.getLayoutSlide() != null)
        {
            if (slidePart.useBlankLayout())
            {
                slideShowProperty.setLayoutType(16);
                for (int i = 0; i < 8; i++)
                {
                    slideShowProperty.getPlaceholderTypes()[i] = 0;
                }
            }
            else
            {
                slideShowProperty.setLayoutType(AngleCodec.byteToIntWithDefault((byte) slide.getLayoutSlide().getLayoutType()));
            }
        }

        // Written after every atom field above is set.
        slidePartWriter.writeRecord(slideShowProperty, false);

        // Runs after the record is written, so it changes only the in-memory atom, not what was
        // written.
        if (slideShowProperty.getLayoutKind() == 16)
        {
            for (int i = 0; i < 8; i++)
            {
                slideShowProperty.getPlaceholderTypes()[i] = 0;
            }
        }

        MasterLayoutSync.markUsedPlaceholders(slidePart);
    }

    /**
     * A slide without a layout references related part 3, or part 0 when 3 is absent, and adds no
     * record. A slide with a layout is matched by identity against the master's children; when
     * none matches, ArgumentOutOfRangeException is thrown.
     */
    private static void writeLayoutReference(ColorMapOwner slidePart)
    {           
        Slide slide = (Slide)slidePart.getSlide();
        SlideContainer slideContainer = (SlideContainer)slidePart.getImportState();
        SlideCommonAtom slideShowProperty = slideContainer.getSlideAtom();
        if (!slidePart.hasLayout())
        {
            ColorMapOwner referencedPart = slidePart.getRelatedInfo(3);
            if (referencedPart == null)
                referencedPart = slidePart.getRelatedInfo(0);
            slideShowProperty.setMasterIdRef(referencedPart.getPersistReference().getSlideId());
            return;
        }

        ColorMapOwner masterSlidePart = slidePart.getRelatedInfo(0);
        LayoutSlide layoutSlide = (LayoutSlide)slide.getLayoutSlide();
        ColorMapOwner iterLayoutSlidePart = null;
        Iterator iterator = masterSlidePart.getChildren().iterator();
        try
        {
            while (iterator.hasNext())
            {
                ColorMapOwner childPart = (ColorMapOwner) iterator.next();
                if (layoutSlide == childPart.getSlide())
                {
                    iterLayoutSlidePart = childPart;
                    break;
                }
            }
        }
        finally
        {
            if (Operators.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        if (iterLayoutSlidePart == null)
            throw new ArgumentOutOfRangeException("Mismatch layout for slide!");

        // A layout child that shares the master's import state gets RecordType1058, holding the
        // master's persist id and the layout index, and the atom references the master. Otherwise
        // RecordType1052 holds only the master's persist id, and the atom references the layout
        // part.
        if (masterSlidePart.getImportState() == iterLayoutSlidePart.getImportState())
        {
            RecordType1058 rels = new RecordType1058();
            // The persist id is masked to an unsigned 32-bit value, e.g. -1 becomes 4294967295,
            // and the layout index is masked to 16 bits.
            rels.setTargetId(masterSlidePart.getPersistId() & 0xffffffffL);
            rels.setLayoutIndex(iterLayoutSlidePart.getLayoutIndex() & 0xffff);
            slideContainer.addRecord(rels);
            slideShowProperty.setMasterIdRef(masterSlidePart.getPersistReference().getSlideId());
        }
        else
        {
            RecordType1052 rel = new RecordType1052();
            rel.setTargetId(masterSlidePart.getPersistId() & 0xffffffffL);
            slideContainer.addRecord(rel);
            slideShowProperty.setMasterIdRef(iterLayoutSlidePart.getPersistReference().getSlideId());
        }
    }
}
