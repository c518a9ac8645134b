/*
 * Copies a layout slide's model into a layout element for writing. The timeline, common slide
 * data, color map override, transition, layout type and master-shape flag come from the slide
 * itself. The time node and build lists, the header/footer settings and the remaining flags and
 * name come from the slide's stored layout properties.
 */
package com.aspose.slides;

class LayoutSlideDataApplier
{
    public static void apply(ILayoutSlide s, final com.aspose.slides.internal.odf.SlideLayout data,
        SlideRenderContext2 ctx)
    {
        // The cast requires the slide to be a LayoutSlide; any other ILayoutSlide implementation
        // throws ClassCastException here.
        SlideLayoutElementData d = ((LayoutSlide) s).getProperties();

        // The timing element must exist before writeTimeLine, which receives data.getTiming() as
        // its target.
        if (data.getTiming() == null)
        {
            data.addTiming();
        }

        AudioRegistry audioRegistry = new AudioRegistry(ctx.getWriteContext(), ctx.getShapeIds());
        TimeLineLoader.writeTimeLine(s.getTimeline(), s.getShapes(), data.getTiming(), audioRegistry);
        // These run after writeTimeLine, so the stored lists replace any time node or build list
        // the timeline writer left on the timing.
        data.getTiming().setTimeNodeList(d.getTimeNodeList());
        data.getTiming().setBuildList(d.getBuildList());

        SlideBackgroundLoader.writeCommonSlideData(s, data.getCommonSlideData(), ctx);

        ColorMappingHelper.readOverride(((BaseThemeManager) s.getThemeManager()).getColorMapping(),
            data.addColorMapOverride());
        SlideTransitionConverter.writeTransition(s.getSlideShowTransition(), data.addTransition(), ctx.getWriteContext());
        data.setType((byte) s.getLayoutType());
        data.setShowMasterSp(s.getShowMasterShapes());

        // The header/footer element is reached through a delegate, and each invoke calls
        // data.addHeaderFooter().
        HeaderFooterLoader.writeHeaderFooter(d.getBackground(),
            new com.aspose.slides.internal.delegates.Func()
            {
                @Override
                public String getDelegateId()
                {
                    return System.identityHashCode(data)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddHf()";
                }

                public com.aspose.slides.internal.odf.HeaderFooter2 getValue()
                {
                    return data.addHeaderFooter();
                }

                @Override
                public Object invoke()
                {
                    return getValue();
                }
            });

        data.setExtensionList(d.getTiming());
        data.setShowMasterPhAnim(d.getShowMasterShapes());
        data.setMatchingName(d.getLayoutName());
        data.setUserDrawn(d.getUserDrawn());
        data.setPreserve(d.getHasHeaderFooter());
    }
}
