package com.aspose.slides;

import com.aspose.slides.internal.xml.SldLayoutElement;

class LayoutSlideSerializer extends SlideSerializerBase {
	
	/**
	 * The result goes out through slide[0]. It stays null when no sldLayout element is read; with
	 * several of them, the last one is kept.
	 */
	final void readLayoutSlides(IMasterSlide masterSlide, ILayoutSlide[] slide)
    {
        loadContext();
        slide[0] = null;

        while (XmlReader().read())
        {
        	if ((XmlReader().getNodeType() == 1) && ("sldLayout".equals(XmlReader().getLocalName())))
            {
                SldLayoutElement readSlide = new SldLayoutElement(XmlReader());
                slide[0] = ((MasterSlide)masterSlide).getMasterData().layoutSlides.add(readSlide.getType());

                // The theme color-map override and theme overrides are applied before the shapes
                // are read, so the shape data reads colors through the layout theme.
                ColorMappingHelper.applyOverride(slide[0].getThemeManager(), readSlide.getClrMapOvr());
                ThemeOverrideHelper.apply(slide[0].getThemeManager(), getSerializationState());

                SlideDataReader.read(slide[0], readSlide.getCSld(), getLoadContext());

                SlideTransitionConverter.readTransition(slide[0].getSlideShowTransition(), readSlide.getTransition(), getSerializationState());
                slide[0].setShowMasterShapes(readSlide.getShowMasterSp());

                applyLayoutSettings(slide[0], readSlide);
            }
        }
        unloadContext();
    }

    /**
     * Timing data is loaded only when a timing element exists. Header/footer and the remaining
     * flags are always copied, even when they are null.
     */
    private void applyLayoutSettings(ILayoutSlide slide, SldLayoutElement readSlide) {
        SlideLayoutElementData layoutElementData = ((LayoutSlide)slide).getLayoutData();
        if (readSlide.getTiming() != null)
        {
            layoutElementData.setTiming(readSlide.getTiming());

            ComponentResolver resolver = new ComponentResolver(getLoadContext().getDocument(), getLoadContext().getPart());

            TimeLineLoader.load(slide.getTimeline(), readSlide.getTiming(), resolver);

            layoutElementData.setTimeNodeList(readSlide.getTiming().getTimeNodeList());
            layoutElementData.setBuildList(readSlide.getTiming().getBuildList());
        }

        HeaderFooterReader.read(layoutElementData.getHeaderFooter(), readSlide.getHf());

        layoutElementData.setPreserve(readSlide.getPreserve());
        layoutElementData.setUserDrawn(readSlide.getUserDrawn());
        layoutElementData.setMatchingName(readSlide.getMatchingName());
        layoutElementData.setShowMasterPhAnim(readSlide.getShowMasterPhAnim());
        layoutElementData.setExtensions(readSlide.getExtensions());
    }

    final void writeLayoutSlide(ILayoutSlide slide)
    {
        createContext();

        SldLayoutElement writeSlide = new SldLayoutElement();

        // The slide is registered against its part before the shapes are written, so references
        // written while writing the shapes can resolve the part.
        getSaveContext().getSlideParts().addItem(slide, getPart());

        writeShapes(slide.getShapes(), getWriteState());

        LayoutSlideDataApplier.apply(slide, writeSlide, getWriteState());

        writeSlide.write(null, XmlWriter(), "sldLayout");

        releaseContext();
    }

	public LayoutSlideSerializer(com.aspose.slides.internal.packaging2.Part part, ResourceRegistry registry) {
		super(part, registry);
	}
	
	public LayoutSlideSerializer(com.aspose.slides.internal.packaging2.Part part, ChartLoadContext context, IBaseSlide slide) {
		super(part, context, slide);
	}
}
