/*
 * Converts summary zoom frames between the object model and their XML elements, in both
 * directions. readSections loads frame-level data first and then builds one SummaryZoomSection per
 * SlideZoom item. On writing, writeAlternateContent emits an AlternateContent element. Its Choice
 * holds a summary-zoom graphicFrame filled by writeSections, and its Fallback can hold a group of
 * hyperlinked pictures built by writeGroupShape. Both write paths walk the frame's section
 * collection in iteration order and dispose the iterator in a finally block. The read and write
 * paths map the same section fields, so a field added on one side needs the matching change on the
 * other.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SummaryZoomXmlHelper {
    /**
     * A null graphicFrame leaves summaryZoom untouched. Otherwise the graphic content must contain
     * a summary zoom element, and sections are appended in source order.
     */
    public static void readSections(SummaryZoomFrame summaryZoom, com.aspose.slides.internal.odf.GraphicFrame2 graphicFrame, ControlContext2 context) {
        if (graphicFrame == null) {
            return;
        }

        // Frame-level properties are read before any section exists; writeSections mirrors this by
        // writing them after the sections.
        ZoomFrameExtWriter.readGraphicFrame(summaryZoom, graphicFrame, context);

        com.aspose.slides.internal.odf.SummaryZoomElement summaryZoomElement = graphicFrame.getGraphic().getContent().getSummaryZoom();

        // layout 0 is the grid layout, 1 the fixed layout
        summaryZoom.setLayout(com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(summaryZoomElement.getLayout().getElement(), com.aspose.slides.internal.odf.GridLayoutElement.class) ? 0 : 1);

        for (com.aspose.slides.internal.odf.SlideZoom zoom : summaryZoomElement.getItems()) {
            // Each section is created with the owning frame as its parent before any of its
            // properties are set.
            SummaryZoomSection section = new SummaryZoomSection(summaryZoom);

            section.setOffsetFactorX(zoom.getOffsetFactorX());
            section.setOffsetFactorY(zoom.getOffsetFactorY());
            section.setScaleFactorX(zoom.getScaleFactorX());
            section.setScaleFactorY(zoom.getScaleFactorY());
            section.setAlternativeText(zoom.getDescr());
            section.setAlternativeTextTitle(zoom.getTitle());
            section.setImageTypeValue(zoom.getZoomPr().getImageType());
            // The section id is stored through copy() rather than by passing the element's own
            // object to the section.
            section.setTargetSectionState(zoom.getSectionId().copy());
            section.setShowBackgroundValue(zoom.getZoomPr().isShowBackground());
            section.setReturnToParent(zoom.getZoomPr().isReturnToParent());
            section.setContentModeInternal(zoom.getZoomPr().getContentMode());
            // The duration text is converted to a number by TimeLineLoader; writeSections converts
            // it back with formatTimeValue.
            section.setTransitionDuration(TimeLineLoader.parseTimeValue(zoom.getZoomPr().getTransitionDuration()));

            // The picture fill and the shape properties are both loaded through the same
            // underlying context taken from context.getContext().
            PictureFillSerializer.loadFillFormat(section.getPictureFormat(), zoom.getZoomPr().getBlipFill(), context.getContext());
            ShapePropertiesWriter.writeShapeProperties(section, zoom.getZoomPr().getShapeProperties(), context.getContext());

            ((SummaryZoomSectionCollection) summaryZoom.getSummaryZoomCollection()).addSection(section);
        }
    }

    /**
     * The Choice requires the "psuz" prefix, so it must be declared on the AlternateContent, as
     * done just above. The Choice is added before the Fallback to keep that element order in the
     * output.
     */
    public static void writeAlternateContent(final SummaryZoomFrame shape, final com.aspose.slides.internal.odf.GroupShapeBase tree, final SlideRenderContext2 ctx) {
        com.aspose.slides.internal.odf.AlternateContent2 alternateContent = (com.aspose.slides.internal.odf.AlternateContent2) tree.createChild("AlternateContent").getElement();
        alternateContent.addNamespace("psuz", "http://schemas.microsoft.com/office/powerpoint/2016/summaryzoom");
        alternateContent.addNamespace("mc", "http://schemas.openxmlformats.org/markup-compatibility/2006");

        com.aspose.slides.internal.odf.ShapeCompatContainer shapeChoice = alternateContent.addChoice();
        shapeChoice.setRequires("psuz");

        com.aspose.slides.internal.odf.GraphicFrame2 graphicFrame = (com.aspose.slides.internal.odf.GraphicFrame2) shapeChoice.createElement("graphicFrame").getElement();

        graphicFrame.getGraphic().getContent().setUri("http://schemas.microsoft.com/office/powerpoint/2016/summaryzoom");

        writeSections(shape, graphicFrame, ctx);

        com.aspose.slides.internal.odf.GroupShapeCompatContainer groupShapeFallback = alternateContent.addFallback();
        // The Fallback element is always added, but its group-shape content is written only when
        // the write context state is 0; for any other state the Fallback stays empty.
        if (ctx.getWriteContext().getState() == 0) {
            writeGroupShape(shape, groupShapeFallback, ctx);
        }
    }

    private static void writeSections(final SummaryZoomFrame summaryZoomFrame, com.aspose.slides.internal.odf.GraphicFrame2 graphicFrame, SlideRenderContext2 ctx) {
        ChartLoadContext pptxContext = ctx.getWriteContext();
        com.aspose.slides.internal.odf.SummaryZoomElement summaryZoom = graphicFrame.getGraphic().getContent().addSummaryZoom();

        // Only layout 0 writes "gridLayout"; every other value, not just 1, writes "fixedLayout".
        if (summaryZoomFrame.getLayout() == 0) {
            summaryZoom.createLayout("gridLayout");
        } else {
            summaryZoom.createLayout("fixedLayout");
        }

        Iterator zoomIter = summaryZoomFrame.getSummaryZoomCollection().iterator();
        try {
            while (zoomIter.hasNext()) {
                ISummaryZoomSection sec = (ISummaryZoomSection) zoomIter.next();
                com.aspose.slides.internal.odf.SlideZoom slideZoom = summaryZoom.addSummary();

                // The cast requires every collection member to be a SummaryZoomSection; any other
                // ISummaryZoomSection implementation throws ClassCastException here.
                SummaryZoomSection section = (SummaryZoomSection) sec;

                slideZoom.setOffsetFactorX(section.getOffsetFactorX());
                slideZoom.setOffsetFactorY(section.getOffsetFactorY());
                slideZoom.setScaleFactorX(section.getScaleFactorX());
                slideZoom.setScaleFactorY(section.getScaleFactorY());

                slideZoom.setDescr(section.getAlternativeText());
                slideZoom.setTitle(section.getAlternativeTextTitle());

                slideZoom.setSectionId(section.getTargetSectionState());
                slideZoom.getZoomPr().setImageType(section.getImageTypeValue());
                slideZoom.getZoomPr().setReturnToParent(section.getReturnToParent());
                slideZoom.getZoomPr().setContentMode(section.getContentModeInternal());

                // A NaN duration is replaced with 1.0 on the section itself, so writing changes
                // the model as a side effect before the value is formatted.
                if (com.aspose.slides.ms.System.FloatChecker.isNaN(section.getTransitionDuration())) section.setTransitionDuration(1.0f);
                slideZoom.getZoomPr().setTransitionDuration(TimeLineLoader.formatTimeValue(section.getTransitionDuration()));

                slideZoom.getZoomPr().setShowBackground(section.getShowBackgroundValue());

                // The image is resolved to a package part, and a relationship to that part is
                // added; its id becomes the blip's embed reference.
                com.aspose.slides.internal.packaging2.Part imagePart = pptxContext.resolveImageHandle(section.getPictureFormat().getPicture().getImage());
                slideZoom.getZoomPr().getBlipFill().addBlip().setEmbed(pptxContext.getRelationships().addRelationshipTo(imagePart).getId());

                // 96 dpi is written as 0xFFFFFFFF
                slideZoom.getZoomPr().getBlipFill().setDpi(section.getPictureFormat().getDpi() == 96 ? 0xFFFFFFFFL : (((long) section.getPictureFormat().getDpi()) & 0xFFFFFFFFL));

                final com.aspose.slides.internal.odf.BackgroundFill fill = (com.aspose.slides.internal.odf.BackgroundFill) slideZoom.getZoomPr().getBlipFill().addFillMode("stretch").getElement();

                // The delegate creates the fill rectangle only when MatrixConverter invokes it.
                // Its id combines the fill's identity hash with a fixed suffix, so each fill gets
                // its own id.
                MatrixConverter.applyFromSupplier(section.getPictureFormat().getContext().getTransform().copy(), new com.aspose.slides.internal.delegates.Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(fill) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StretchInfoPropertiesElementData.AddFillRect()";
                    }

                    public com.aspose.slides.internal.odf.SourceRectangle createFillRect() {
                        return fill.addFillRect();
                    }

                    @Override
                    public Object invoke() {
                        return createFillRect();
                    }
                });

                ShapePropertiesWriter.writeFormatProperties(section, slideZoom.getZoomPr().getShapeProperties(), pptxContext);

                com.aspose.slides.internal.odf.PresetGeometry prstGeom = (com.aspose.slides.internal.odf.PresetGeometry) slideZoom.getZoomPr().getShapeProperties().addGeometry("prstGeom").getElement();

                // Every section gets the same preset value 5 with an empty adjust-value list.
                prstGeom.setPreset(5);
                prstGeom.createAvList();
            }
        } finally {
            // The disposal runs in finally so the iterator is released even when writing a section
            // throws.
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(zoomIter, IDisposable.class)) {
                ((IDisposable) zoomIter).dispose();
            }
        }

        ZoomFrameExtWriter.writeGraphicFrame(summaryZoomFrame, graphicFrame, pptxContext);
    }

    private static void writeGroupShape(SummaryZoomFrame summaryZoom, com.aspose.slides.internal.odf.GroupShapeCompatContainer groupFrame, SlideRenderContext2 ctx) {
        ChartLoadContext pptxContext = ctx.getWriteContext();

        com.aspose.slides.internal.odf.GroupShape4 groupShape = (com.aspose.slides.internal.odf.GroupShape4) groupFrame.createElement("grpSp").getElement();

        com.aspose.slides.internal.odf.NonVisualPropsBase nonVisual = groupShape.getNvProps();

        nonVisual.getDrawingProps().setDescription(summaryZoom.getAlternativeText());
        nonVisual.getDrawingProps().setTitle(summaryZoom.getAlternativeTextTitle());
        // The shape id is taken from the frame's z-order.
        nonVisual.getDrawingProps().setShapeName(summaryZoom.getName());
        nonVisual.getDrawingProps().setShapeId(summaryZoom.getNonVisualProps().getZOrder());

        // All six group locks are set, so the fallback group is written fully locked.
        com.aspose.slides.internal.odf.GroupLocks lock = nonVisual.getGroupLocks().createGroupShapeLocks();
        lock.setNoGroup(true);
        lock.setNoUngroup(true);
        lock.setNoRotate(true);
        lock.setNoChangeAspect(true);
        lock.setNoMove(true);
        lock.setNoResize(true);

        com.aspose.slides.internal.odf.Transform2D groupTransform = groupShape.getGrpProps().addTransform();

        IShapeFrame frame = summaryZoom.getFrame();

        com.aspose.slides.internal.odf.Position2D position = groupTransform.addOffset();
        // A NaN coordinate, extent or rotation is written as 0 instead of being passed through.
        position.setX(com.aspose.slides.ms.System.FloatUtil.isNaN(frame.getX()) ? 0.0 : frame.getX());
        position.setY(com.aspose.slides.ms.System.FloatUtil.isNaN(frame.getY()) ? 0.0 : frame.getY());

        com.aspose.slides.internal.odf.ShapeExtent extents = groupTransform.addExtents();
        extents.setCx(com.aspose.slides.ms.System.FloatUtil.isNaN(frame.getWidth()) ? 0.0 : frame.getWidth());
        extents.setCy(com.aspose.slides.ms.System.FloatUtil.isNaN(frame.getHeight()) ? 0.0 : frame.getHeight());

        groupTransform.setRotation(com.aspose.slides.ms.System.FloatChecker.isNaN(frame.getRotation()) ? 0.0F : frame.getRotation());
        // Only NullableBool.True produces a flip; every other value writes false.
        groupTransform.setFlipH(frame.getFlipH() == NullableBool.True);
        groupTransform.setFlipV(frame.getFlipV() == NullableBool.True);

        Iterator sectionIter = summaryZoom.getSummaryZoomCollection().iterator();
        try {
            while (sectionIter.hasNext()) {
                SummaryZoomSection section = (SummaryZoomSection) (ISummaryZoomSection) sectionIter.next();

                com.aspose.slides.internal.odf.ElementReader pictureElement = groupShape.createChild("pic").getElement();

                com.aspose.slides.internal.odf.PictureBase picture;

                // The "pic" child may be a wrapper that needs addPic() to produce the picture, or
                // it may already be the picture itself.
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(pictureElement, com.aspose.slides.internal.odf.PictureElement.class)) {
                    picture = ((com.aspose.slides.internal.odf.PictureElement) pictureElement).addPic();
                } else {
                    picture = (com.aspose.slides.internal.odf.PictureBase) pictureElement;
                }

                com.aspose.slides.internal.odf.NonVisualPictureBase nvPicPr = picture.getNonVisualProps();
                ShapePropertiesWriter.writeApplicationProps(section, nvPicPr.getApplicationProps(), pptxContext);
                ShapePropertiesWriter.writeDrawingHyperlinks(section, nvPicPr.getDrawingProps(), pptxContext);

                com.aspose.slides.internal.odf.Hyperlink5 hyperlink = nvPicPr.getDrawingProps().createHyperlinkClick();
                // The slide relationship is found or created for the target slide's name. That
                // slide must be present in pptxContext's slide names.
                hyperlink.setRelId(pptxContext.getRelationships().findOrCreateRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide", pptxContext.getSlideNames().get_Item(section.getTargetSlide()), (byte) 0).getId());
                hyperlink.setAction(com.aspose.slides.ms.System.StringExtensions.concat("ppaction://hlinksldjump?num=", com.aspose.slides.ms.System.IntegerParser.format(((Slide) section.getTargetSlide()).getSlideIndex() + 1)));

                // All ten picture locks are set to true, so each fallback picture is saved fully
                // locked.
                final PictureFrameLock pictureFrameLock = new PictureFrameLock();
                pictureFrameLock.setAdjustHandlesLocked(true);
                pictureFrameLock.setArrowheadsLocked(true);
                pictureFrameLock.setAspectRatioLocked(true);
                pictureFrameLock.setEditPointsLocked(true);
                pictureFrameLock.setGroupingLocked(true);
                pictureFrameLock.setPositionLocked(true);
                pictureFrameLock.setRotationLocked(true);
                pictureFrameLock.setSelectLocked(true);
                pictureFrameLock.setShapeTypeLocked(true);
                pictureFrameLock.setSizeLocked(true);

                final com.aspose.slides.internal.odf.PictureNonVisualProperties picProps = nvPicPr.getPictureLocks();
                // The picture-locks element is created lazily, only when ShapeLockSync invokes
                // this delegate.
                ShapeLockSync.savePictureFrameLock(pictureFrameLock, new com.aspose.slides.internal.delegates.Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(picProps) +
                                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.AddPicLocks()";
                    }

                    public com.aspose.slides.internal.odf.ShapeLocks4 createPicLocks() {
                        return picProps.createPictureLocks();
                    }

                    @Override
                    public Object invoke() {
                        return createPicLocks();
                    }
                });
                ShapePropertiesWriter.writeFormatProperties(section, picture.getShapeProps(), pptxContext);

                com.aspose.slides.internal.odf.PresetGeometry prstGeom = (com.aspose.slides.internal.odf.PresetGeometry) picture.getShapeProps().addGeometry("prstGeom").getElement();

                prstGeom.setPreset(5);
                prstGeom.createAvList();

                // The picture fill is saved last, after the geometry is written, using the same
                // write context.
                PictureFillSerializer.saveFillFormat(section.getPictureFormat(), picture.getBlipFill(), pptxContext);
            }
        } finally {
            // The same disposal rule applies here as in writeSections, covering the fallback
            // section loop.
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(sectionIter, IDisposable.class)) {
                ((IDisposable) sectionIter).dispose();
            }
        }
    }
}
