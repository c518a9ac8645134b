/*
 * Loads a slide master part into an IMasterSlide and writes one back. Reading scans the part's XML
 * for the top-level sldMaster element and parses it into a SlideMaster2. It then copies that
 * element's color map, theme, background, transition, text styles, properties and layouts onto the
 * master, reading each referenced layout part through LayoutSlideSerializer. Writing goes the
 * other way: it fills a new SlideMaster2 from the master's shapes, timeline, background, layouts,
 * transition, text styles and header/footer, then serializes it. Both directions are bracketed by
 * the base class's begin and end calls and use its part, reader or writer, and load or save
 * context.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.DefaultTextStyle;
import com.aspose.slides.internal.odf.HeaderFooter2;
import com.aspose.slides.internal.odf.SlideLayoutId;
import com.aspose.slides.internal.odf.SlideLayoutIdList;
import com.aspose.slides.internal.odf.SlideMaster2;
import com.aspose.slides.internal.odf.SlideMasterTextStyles;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MasterSlideLoader2 extends SlideElementBase2 {

    /**
     * Only an element named sldMaster at depth 0 is loaded, so elements of that name nested deeper
     * are ignored. The steps run in a fixed order: color map and theme, common slide data,
     * transition, the three text list styles, the preserve flag, properties, and last the layouts.
     * Because layouts come last, they are read against a master that already has its theme and
     * styles.
     */
    final void readMasterSlide(IMasterSlide masterSlide) {
        beginRead();
        while (getReader().read())
        {
            if (getReader().getDepth() == 0 && "sldMaster".equals(getReader().getLocalName()))
            {
                SlideMaster2 masterElementData = new SlideMaster2(getReader());
                ColorMappingHelper.readColorMap(masterSlide.getThemeManager(), masterElementData.getColorMap());
                readTheme(masterSlide.getThemeManager());
                SlideBackgroundLoader.readCommonSlideData(masterSlide, masterElementData.getCommonSlideData(),
                    getReadContext());
                SlideTransitionConverter.readTransition(masterSlide.getSlideShowTransition(), masterElementData.getTransition(), getLoadContext());

                SlideMasterTextStyles textStyles = masterElementData.getTextStyles();
                // Text styles are optional in the element; without them the master's title, body
                // and other styles keep their current values.
                if (textStyles != null)
                {
                    TextListStyleApplier.applyTextListStyle(masterSlide.getTitleStyle(), textStyles.getTitleStyle(), getLoadContext());
                    TextListStyleApplier.applyTextListStyle(masterSlide.getBodyStyle(), textStyles.getBodyStyle(), getLoadContext());
                    TextListStyleApplier.applyTextListStyle(masterSlide.getOtherStyle(), textStyles.getOtherStyle(), getLoadContext());
                }
                masterSlide.setPreserve(masterElementData.getPreserve());
                loadMasterProperties(masterSlide, masterElementData);
                loadLayouts(masterSlide, masterElementData);
            }
        }
        endRead();
    }

    /**
     * Each entry of the layout id list names a relationship id, and its target part is read into a
     * new layout slide of this master. The load context may hold a pending-hyperlink list under
     * this master's part name. If it does, each loaded layout's part name is removed from it, so
     * only part names that no layout id referenced remain afterwards.
     */
    private void loadLayouts(IMasterSlide masterSlide, SlideMaster2 masterElementData) {
        SortedList sortedLayoutSlidePartList = null;

        SortedList[] listHolder = new SortedList[1];
        // tryGetValue fills listHolder[0] only on success; otherwise the list stays null and the
        // removal step is skipped.
        if (getLoadContext().getPendingHyperlinks().tryGetValue(getPart().getPartName(), listHolder))
        {
            sortedLayoutSlidePartList = listHolder[0];
        }

        if (masterElementData.getSlideLayoutIdList() != null) {
            for (SlideLayoutId layoutId : masterElementData.getSlideLayoutIdList().getSlideLayoutIds())
            {
                String rId = layoutId.getRId();
                Part layoutSlidePart = getLoadContext().getRelationships().getById(rId).getTargetPart();
                LayoutSlideSerializer layoutSlideSerializer = new LayoutSlideSerializer(layoutSlidePart, getLoadContext());
                // readLayoutSlides hands back the new layout through this one-element holder.
                ILayoutSlide[] layoutSlideHolder = new ILayoutSlide[1];
                layoutSlideSerializer.readLayoutSlides(masterSlide, layoutSlideHolder);
                ILayoutSlide newLayoutSlide = layoutSlideHolder[0];
                // the load context decides whether layout ids are kept, regenerated or left untouched
                switch (getLoadContext().getSlideIndex())
                {
                    // Case 0 keeps the id from the file, and case 1 takes a fresh id from the
                    // presentation's id manager. Cases 2 and 3 keep whatever id the serializer
                    // set, and any other value throws before the layout is registered.
                    case 0:
                        ((LayoutSlide)newLayoutSlide).getProperties().setId(layoutId.getId());
                        break;
                    case 1:
                        ((LayoutSlide)newLayoutSlide).getProperties().setId(((Presentation)masterSlide.getPresentation()).
                                getIdManager().nextLayoutId());
                        break;
                    case 2:
                    case 3:
                        break;
                    default:
                        throw new ArgumentOutOfRangeException();
                }
                ((Presentation)masterSlide.getPresentation()).getIdManager().reserveMasterId(layoutId.getId());

                // Registering the layout by its part name lets later lookups by part name reach
                // it. The id entry's extension list is then copied onto the layout's properties.
                getLoadContext().getSlidesByName().addItem(layoutSlidePart.getPartName(), newLayoutSlide);
                ((LayoutSlide)newLayoutSlide).getProperties().setExtLst(layoutId.getExtLst());
                if (sortedLayoutSlidePartList != null)
                {
                    sortedLayoutSlidePartList.removeItemByKey(layoutSlidePart.getPartName());
                }
            }
        }
    }

    /**
     * Stores the raw timing element on the properties and also builds the master's timeline from
     * it, resolving components through a ComponentResolver made from the read context. It then
     * copies the header/footer, the master's extension list and, when text styles exist, their
     * extension list.
     */
    private void loadMasterProperties(IMasterSlide masterSlide, SlideMaster2 masterElementData) {
        MasterSlideProperties masterSlideProperties = ((MasterSlide)masterSlide).getProperties();

        masterSlideProperties.setSlideTiming(masterElementData.getTiming());
        ComponentResolver audioRegistry = new ComponentResolver(getReadContext().getContext(), getReadContext().getComponentsByName());
        TimeLineLoader.loadTimeLine(masterSlide.getTimeline(), masterElementData.getTiming(), audioRegistry);

        HeaderFooterLoader.readHeaderFooter(masterSlideProperties.getHeaderFooter(), masterElementData.getHeaderFooter());

        masterSlideProperties.setExtensionList(masterElementData.getExtensionList());

        SlideMasterTextStyles textStyles = masterElementData.getTextStyles();
        if (textStyles != null)
        {
            masterSlideProperties.setTextStylesExtLst(textStyles.getExtLst());
        }
    }

    /**
     * When saveLayoutSlides is true, every layout must already have a part in the save context's
     * slide-part map and a relationship from this master's part to that layout part, because the
     * id list looks up both. With saveLayoutSlides false, or with no layouts, no layout id list is
     * written.
     */
    final void writeMaster(IMasterSlide masterSlide, boolean saveLayoutSlides) {
        beginWrite();
        SlideMaster2 masterElemData = new SlideMaster2();
        MasterSlideProperties masterSlideProperties = ((MasterSlide)masterSlide).getProperties();

        // Registers this master's own part in the same map, keyed by the master slide.
        getSaveContext().getSlideParts().addItem(masterSlide, getPart());

        writeShapes(masterSlide.getShapes(), getWriteContext());

        // A newly constructed SlideMaster2 may have no timing element, so one is added to give
        // writeTimeLine a target.
        if (masterElemData.getTiming() == null)
        {
            masterElemData.addTiming();
        }
        AudioRegistry audioRegistry = new AudioRegistry(getWriteContext().getWriteContext(), getWriteContext().getShapeIds());
        TimeLineLoader.writeTimeLine(masterSlide.getTimeline(), masterSlide.getShapes(), masterElemData.getTiming(), audioRegistry);
        SlideBackgroundLoader.writeCommonSlideData(masterSlide, masterElemData.getCommonSlideData(), getWriteContext());

        ColorMappingHelper.writeColorMap(masterSlide.getThemeManager(), masterElemData.getColorMap());

        if (masterSlide.getLayoutSlides().size() > 0 && saveLayoutSlides)
        {
            SlideLayoutIdList slideLayoutIdList = masterElemData.addSlideLayoutIdList();

            Iterator iterator = masterSlide.getLayoutSlides().iterator();
            try {
                while (iterator.hasNext())
                {
                    LayoutSlide layout = (LayoutSlide) iterator.next();
                    // Each layout gets one entry, in the collection's iteration order. The entry
                    // carries the layout's stored id, the relationship id from this part to the
                    // layout's part, and its extension list.
                    SlideLayoutId slideLayoutId = slideLayoutIdList.addSlideLayoutId();
                    slideLayoutId.setId(layout.getProperties().getId());
                    slideLayoutId.setRId(getPart().getRelationships()
                        .getRelationshipByPart(getSaveContext().getSlideParts().get_Item(layout)).getId());
                    slideLayoutId.setExtLst(layout.getProperties().getExtLst());
                }
            } finally {
                if (ValueConverter.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        SlideTransitionConverter.writeTransition(masterSlide.getSlideShowTransition(), masterElemData.addTransition(), getSaveContext());

        // The styles are passed as Func factories, so a title, body or other style element is
        // created only when the applier invokes create(). Each delegate id joins the identity hash
        // of textStyles with a fixed label, so the ids differ per style and per textStyles
        // instance.
        final SlideMasterTextStyles textStyles = masterElemData.addTextStyles();
        TextListStyleApplier.applyLazyTextListStyle(masterSlide.getTitleStyle(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(textStyles)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddTitleStyle()";
            }

            public DefaultTextStyle create() { return textStyles.addTitleStyle(); }

            @Override
            public Object invoke() { return create(); }
        }, getSaveContext());
        TextListStyleApplier.applyLazyTextListStyle(masterSlide.getBodyStyle(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(textStyles)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddBodyStyle()";
            }

            public DefaultTextStyle create() { return textStyles.addBodyStyle(); }

            @Override
            public Object invoke() { return create(); }
        }, getSaveContext());
        TextListStyleApplier.applyLazyTextListStyle(masterSlide.getOtherStyle(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(textStyles)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddOtherStyle()";
            }

            public DefaultTextStyle create() { return textStyles.addOtherStyle(); }

            @Override
            public Object invoke() { return create(); }
        }, getSaveContext());

        masterElemData.setPreserve(masterSlide.getPreserve());

        // The header/footer element is created the same lazy way, keyed by the identity hash of
        // masterElemData.
        HeaderFooterLoader.writeHeaderFooter(masterSlideProperties.getHeaderFooter(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(masterElemData)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddHf()";
            }

            public HeaderFooter2 create() { return masterElemData.addHeaderFooter(); }

            @Override
            public Object invoke() { return create(); }
        });

        masterElemData.setExtensionList(masterSlideProperties.getExtensionList());
        // getTextStyles() is non-null here because addTextStyles ran above.
        masterElemData.getTextStyles().setExtLst(masterSlideProperties.getTextStylesExtLst());

        masterElemData.writeTo(null, getWriter(), "sldMaster");

        endWrite();
    }



    /**
     * Both constructors only pass their arguments on to SlideElementBase2; this one also takes a
     * chart load context and the slide being processed.
     */
    public MasterSlideLoader2(Part part, ChartLoadContext chartLoadContext, IBaseSlide baseSlide) {
        super(part, chartLoadContext, baseSlide);
    }

    public MasterSlideLoader2(Part part, ResourceRegistry context) {
        super(part, context);
    }
}
