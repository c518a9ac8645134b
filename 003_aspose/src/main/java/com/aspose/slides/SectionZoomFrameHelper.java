package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.AlternateContent2;
import com.aspose.slides.internal.odf.BackgroundFill;
import com.aspose.slides.internal.odf.GraphicFrame2;
import com.aspose.slides.internal.odf.GroupShapeBase;
import com.aspose.slides.internal.odf.GroupShapeCompatContainer;
import com.aspose.slides.internal.odf.Hyperlink5;
import com.aspose.slides.internal.odf.NonVisualPictureBase;
import com.aspose.slides.internal.odf.Picture;
import com.aspose.slides.internal.odf.PictureNonVisualProperties;
import com.aspose.slides.internal.odf.PresetGeometry;
import com.aspose.slides.internal.odf.PreviewImage;
import com.aspose.slides.internal.odf.SectionZoomObject;
import com.aspose.slides.internal.odf.ShapeCompatContainer;
import com.aspose.slides.internal.odf.ShapeLocks4;
import com.aspose.slides.internal.odf.SourceRectangle;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Converts a section zoom frame to and from DrawingML. readSectionZoom fills the frame from a
 * parsed graphic frame; writeSectionZoom writes a section zoom choice plus a fallback picture
 * that jumps to the first slide of the target section, for readers without section zoom support.
 */
class SectionZoomFrameHelper {
    /**
     * Copies section zoom data from a parsed graphic frame into the frame; a null graphic frame
     * leaves the frame untouched. The target section is linked later by its id.
     */
    public static void readSectionZoom(SectionZoomFrame zoomFrame, GraphicFrame2 graphicFrame, ControlContext2 ctx) {
        if (graphicFrame == null)
            return;

        SectionZoomObject sectionZoomObj = graphicFrame.getGraphic().getContent().getSectionZoom().getSectionZoomObject();
        PreviewImage zoom = sectionZoomObj.getZoomProperties();

        // Shape properties and frame extensions are applied before the zoom-specific values.
        ShapePropertiesWriter.writeShapeProperties(zoomFrame, zoom.getShapeProperties(), ctx.getContext());
        ZoomFrameExtWriter.readGraphicFrame(zoomFrame, graphicFrame, ctx);
        zoomFrame.setTargetSectionState(sectionZoomObj.getSectionId());
        zoomFrame.setImageSource(zoom.getPreviewId());
        zoomFrame.setImageTypeValue(zoom.getImageType());
        zoomFrame.setReturnToParent(zoom.isReturnToParent());
        zoomFrame.setShowBackgroundValue(zoom.isShowBackground());
        zoomFrame.setTransitionDuration(ParamHelper.parseTimeValue(zoom.getTransitionDuration()));
        PictureFillSerializer.loadFillFormat(zoomFrame.getPictureFormat(), zoom.getBlipFill(), ctx.getContext());
    }

    /**
     * Writes a psez choice holding the section zoom graphic frame and a fallback picture; the
     * fallback is filled only when the write state is 0.
     */
    public static void writeSectionZoom(SectionZoomFrame zoomFrame, GroupShapeBase tree, SlideRenderContext2 renderContext) {
        AlternateContent2 alternate = (AlternateContent2) tree.createChild("AlternateContent").getElement();
        // The psez prefix must be declared here because the choice below names it in Requires.
        alternate.addNamespace("psez", "http://schemas.microsoft.com/office/powerpoint/2016/sectionzoom");
        alternate.addNamespace("mc", "http://schemas.openxmlformats.org/markup-compatibility/2006");

        ShapeCompatContainer choice = alternate.addChoice();
        choice.setRequires("psez");
        GraphicFrame2 graphicFrame = (GraphicFrame2) choice.createElement("graphicFrame").getElement();
        graphicFrame.getGraphic().getContent().setUri("http://schemas.microsoft.com/office/powerpoint/2016/sectionzoom");

        writeSectionZoomProperties(zoomFrame, graphicFrame, renderContext);

        GroupShapeCompatContainer fallback = alternate.addFallback();
        if (renderContext.getWriteContext().getState() == 0) {
            writePictureZoom(zoomFrame, fallback, renderContext);
        }
    }

    /**
     * Fills the section zoom entry: target section id, preview id, flags, duration, image fill
     * and geometry, then the shared zoom-frame properties.
     */
    private static void writeSectionZoomProperties(SectionZoomFrame zoomFrame, GraphicFrame2 graphicFrame, SlideRenderContext2 renderContext) {
        ChartLoadContext exportContext = renderContext.getWriteContext();

        SectionZoomObject sectionZoomObj = graphicFrame.getGraphic().getContent().addSectionZoom().getSectionZoomObject();
        sectionZoomObj.setSectionId(zoomFrame.getTargetSectionState());
        PreviewImage zoom = sectionZoomObj.getZoomProperties();

        zoom.setPreviewId(zoomFrame.getImageSource());
        zoom.setReturnToParent(zoomFrame.getReturnToParent());
        zoom.setShowBackground(zoomFrame.getShowBackground());

        // An invalid duration is replaced by 1.0 on the frame itself before it is formatted.
        if (FloatHelper.isInvalid(zoomFrame.getTransitionDuration())) {
            zoomFrame.setTransitionDuration(1.0f);
        }
        zoom.setTransitionDuration(TimeNodeConverter.formatTimeValue(zoomFrame.getTransitionDuration()));
        zoom.setImageType(zoomFrame.getImageType());

        // The blip references the image part by a relationship id from the slide part being written.
        Part imagePart = exportContext.resolveImageHandle(zoomFrame.getPictureFormat().getPicture().getImage());
        zoom.getBlipFill().addBlip().setEmbed(renderContext.getExportContext().getRelationships().addRelationshipTo(imagePart).getId());
        // A dpi of 96 is written as 0xFFFFFFFF; any other dpi as its unsigned value.
        zoom.getBlipFill().setDpi(zoomFrame.getPictureFormat().getDpi() == 96 ? 0xFFFFFFFFL : zoomFrame.getPictureFormat().getDpi() & 0xFFFFFFFFL);

        final BackgroundFill stretch = (BackgroundFill) zoom.getBlipFill().addFillMode("stretch").getElement();
        MatrixConverter.applyFromSupplier(zoomFrame.getPictureFormat().getContext().getTransform().copy(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(stretch)
                        + "BackgroundFill.addFillRect()";
            }

            public SourceRectangle createFillRect() {
                return stretch.addFillRect();
            }

            @Override
            public Object invoke() {
                return createFillRect();
            }
        });

        ShapePropertiesWriter.writeFormatProperties(zoomFrame, zoom.getShapeProperties(), exportContext);
        PresetGeometry geom = (PresetGeometry) zoom.getShapeProperties().addGeometry("prstGeom").getElement();
        // The zoom and the fallback picture both use preset 5 with an empty adjust-value list.
        geom.setPreset(5);
        geom.createAvList();

        ZoomFrameExtWriter.writeGraphicFrame(zoomFrame, graphicFrame, exportContext);
    }

    /**
     * Writes the fallback picture: a jump to the first slide of the target section, full picture
     * locks, geometry and image fill.
     */
    private static void writePictureZoom(SectionZoomFrame zoomFrame, GroupShapeCompatContainer fallback, SlideRenderContext2 renderContext) {
        ChartLoadContext exportContext = renderContext.getWriteContext();

        Picture pic = (Picture) fallback.createElement("pic").getElement();

        NonVisualPictureBase props = pic.getNonVisualProps();
        ShapePropertiesWriter.writeApplicationProps(zoomFrame, props.getApplicationProps(), exportContext);
        ShapePropertiesWriter.writeDrawingHyperlinks(zoomFrame, props.getDrawingProps(), exportContext);

        Hyperlink5 hlink = props.getDrawingProps().getHyperlinkClick();
        // The target slide is the first slide of the section; the jump number is one-based.
        hlink.setRelId(renderContext.getExportContext().getRelationships().findOrCreateRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide",
                exportContext.getSlideNames().get_Item(zoomFrame.getTargetSlide()), (byte) 0).getId());
        hlink.setAction(StringHelper.concat("ppaction://hlinksldjump?num=", IntegerParser.toStringValue(((Slide) zoomFrame.getTargetSlide()).getSlideIndex() + 1)));

        // Every lock is set, so the fallback picture cannot be edited, moved or selected.
        PictureFrameLock picLocks = new PictureFrameLock();
        picLocks.setAdjustHandlesLocked(true);
        picLocks.setArrowheadsLocked(true);
        picLocks.setAspectRatioLocked(true);
        picLocks.setEditPointsLocked(true);
        picLocks.setGroupingLocked(true);
        picLocks.setPositionLocked(true);
        picLocks.setRotationLocked(true);
        picLocks.setSelectLocked(true);
        picLocks.setShapeTypeLocked(true);
        picLocks.setSizeLocked(true);

        final PictureNonVisualProperties picProps = props.getPictureLocks();
        ShapeLockSync.savePictureFrameLock(picLocks, new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(picProps)
                        + "NonVisualPictureProperties.createPicLocks()";
            }

            public ShapeLocks4 createPicLocks() {
                return picProps.createPictureLocks();
            }

            @Override
            public Object invoke() {
                return createPicLocks();
            }
        });

        ShapePropertiesWriter.writeFormatProperties(zoomFrame, pic.getShapeProps(), exportContext);
        PresetGeometry geom = (PresetGeometry) pic.getShapeProps().addGeometry("prstGeom").getElement();
        geom.setPreset(5);
        geom.createAvList();

        PictureFillSerializer.saveFillFormat(zoomFrame.getPictureFormat(), pic.getBlipFill(), exportContext);
    }
}
