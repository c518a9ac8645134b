/*
 * Reads layout-slide XML into new layouts of a master slide and writes one layout slide back out.
 * readLayoutSlides scans the reader between beginRead and endRead. Each sldLayout element becomes
 * a SlideLayout and is added to the master, which gets its theme, background, transition and
 * master-shape flag. applyLayoutSettings then copies timing, header/footer and naming data into
 * the layout's properties. writeLayoutSlide runs between beginWrite and endWrite: it registers the
 * slide with its part, writes the shapes, then fills a fresh SlideLayout and serializes it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.SlideLayout;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

class LayoutSlideSerializer extends SlideElementBase2 {
	
	final void readLayoutSlides(IMasterSlide masterSlide, ILayoutSlide[] slide)
    {
        beginRead();
        // slide is a one-element out parameter. It stays null when no sldLayout element is found,
        // and after several it holds the last layout added.
        slide[0] = null;

        while (getReader().read())
        {
        	if ((getReader().getNodeType() == XmlNodeType.Element) && ("sldLayout".equals(getReader().getLocalName())))
            {
                SlideLayout readSlide = new SlideLayout(getReader());
                // The cast requires a MasterSlide instance. Each matched element appends a new
                // layout of the read type to that master's collection.
                slide[0] = ((MasterSlide)masterSlide).getLayoutSlidesInternal().add(readSlide.getType());

                // The color map override and theme override are applied to the new layout's theme
                // manager before its common slide data is read.
                ColorMappingHelper.readThemeClrMap(slide[0].getThemeManager(), readSlide.getColorMapOverride());
                ThemeOverrideHelper.loadOverrideTheme(slide[0].getThemeManager(), getReadContext());

                SlideBackgroundLoader.readCommonSlideData(slide[0], readSlide.getCommonSlideData(), getReadContext());

                SlideTransitionConverter.readTransition(slide[0].getSlideShowTransition(), readSlide.getTransition(), getLoadContext());
                slide[0].setShowMasterShapes(readSlide.getShowMasterSp());

                applyLayoutSettings(slide[0], readSlide);
            }
        }
        endRead();
    }

    private void applyLayoutSettings(ILayoutSlide slide, SlideLayout readSlide) {
        // The cast requires a LayoutSlide instance.
        SlideLayoutElementData layoutElementData = ((LayoutSlide)slide).getProperties();
        // Timeline, time node list and build list are loaded only when the element carries timing;
        // otherwise they keep their current values.
        if (readSlide.getTiming() != null)
        {
            layoutElementData.setSlideTiming(readSlide.getTiming());

            ComponentResolver resolver = new ComponentResolver(getReadContext().getContext(), getReadContext().getComponentsByName());

            TimeLineLoader.loadTimeLine(slide.getTimeline(), readSlide.getTiming(), resolver);

            layoutElementData.setTimeNodeList(readSlide.getTiming().getTimeNodeList());
            layoutElementData.setBuildList(readSlide.getTiming().getBuildList());
        }

        HeaderFooterLoader.readHeaderFooter(layoutElementData.getBackground(), readSlide.getHeaderFooter());

        layoutElementData.setHasHeaderFooter(readSlide.getPreserve());
        layoutElementData.setUserDrawn(readSlide.getUserDrawn());
        layoutElementData.setLayoutName(readSlide.getMatchingName());
        layoutElementData.setShowMasterShapes(readSlide.getShowMasterPhAnim());
        layoutElementData.setTiming(readSlide.getExtensionList());
    }

    final void writeLayoutSlide(ILayoutSlide slide)
    {
        beginWrite();

        SlideLayout writeSlide = new SlideLayout();

        // The slide-to-part mapping is recorded in the save context before any shapes are written.
        getSaveContext().getSlideParts().addItem(slide, getPart());

        writeShapes(slide.getShapes(), getWriteContext());

        LayoutSlideDataApplier.apply(slide, writeSlide, getWriteContext());

        writeSlide.writeTo(null, getWriter(), "sldLayout");

        endWrite();
    }

	public LayoutSlideSerializer(com.aspose.slides.internal.packaging2.Part part, ResourceRegistry registry) {
		super(part, registry);
	}
	
	public LayoutSlideSerializer(com.aspose.slides.internal.packaging2.Part part, ChartLoadContext context, IBaseSlide slide) {
		super(part, context, slide);
	}
}
