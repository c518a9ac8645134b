package com.aspose.slides;

class LayoutSlideDataApplier
{
    /**
     * Copies a layout slide's model into its XML element: first timing, then common data, colours,
     * transition and header-footer, and finally the layout flags.
     */
    public static void apply(ILayoutSlide s, final com.aspose.slides.internal.odf.SlideLayoutXmlElement data,
        SlideRenderContext2 ctx)
    {
        SlideLayoutElementData d = ((LayoutSlide) s).getElementData();

        // The timing element is created when missing, since the timeline writer and the build
        // settings below both write straight into it.
        if (data.getTimingElement() == null)
        {
            data.createTimingElement();
        }

        AudioRegistry audioRegistry = new AudioRegistry(ctx.exportContext(), ctx.shapeIds());
        TimeLineLoader.writeTimeLine(s.getTimeline(), s.getShapes(), data.getTimingElement(), audioRegistry);
        data.getTimingElement().setBuildType(d.getBuildType());
        data.getTimingElement().setBuildSteps(d.getBuildSteps());

        SlideContentWriter.write(s, data.getCommonSlideData(), ctx);

        ColorMappingHelper.readOverride(((BaseThemeManager) s.getThemeManager()).getColorMapping(),
            data.getColorMapOverrideElement());
        SlideTransitionConverter.writeTransition(s.getSlideShowTransition(), data.getTransition(), ctx.exportContext());
        data.setLayoutType(s.getLayoutType());
        data.setSlideShowMasterShapes(s.getShowMasterShapes());

        // Header-footer elements are added to data only when the writer calls the delegate, so
        // none is created when nothing is written.
        HeaderFooterWriter.write(d.getBackground(),
            new com.aspose.slides.internal.delegates.Func()
            {
                @Override
                public String getDelegateId()
                {
                    // The id combines data's identity hash with a fixed string, so delegates bound
                    // to different elements get different ids.
                    return System.identityHashCode(data)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddHf()";
                }

                public com.aspose.slides.internal.odf.HeaderFooterElement getValue()
                {
                    return data.addHeaderFooter();
                }

                @Override
                public Object invoke()
                {
                    return getValue();
                }
            });

        data.setTiming(d.getTiming());
        data.setShowMasterShapes(d.getShowMasterShapes());
        data.setLayoutName(d.getLayoutName());
        data.setUserDrawn(d.getUserDrawn());
        data.setHasHeaderFooter(d.getHasHeaderFooter());
    }
}
