/*
 * Moves slide zoom frames between the ZoomFrame model and DrawingML elements. writeZoomFrame
 * copies fields from a parsed graphicFrame into a ZoomFrame. readZoomFrame fills an existing
 * AlternateContent: its choice gets a graphicFrame that requires the slide zoom namespace, filled
 * by writeZoomFrameProperties. When the write context state is 0, the fallback also gets a locked
 * picture that jumps to the target slide. Ids map both ways the same: SlideId to target id,
 * CreationId to source id, PreviewId to image source.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.AlternateContent2;
import com.aspose.slides.internal.odf.BackgroundFill;
import com.aspose.slides.internal.odf.GraphicFrame2;
import com.aspose.slides.internal.odf.GroupShapeBase;
import com.aspose.slides.internal.odf.GroupShapeCompatContainer;
import com.aspose.slides.internal.odf.Hyperlink5;
import com.aspose.slides.internal.odf.NonVisualPictureBase;
import com.aspose.slides.internal.odf.PictureNonVisualProperties;
import com.aspose.slides.internal.odf.Picture;
import com.aspose.slides.internal.odf.PresetGeometry;
import com.aspose.slides.internal.odf.ShapeCompatContainer;
import com.aspose.slides.internal.odf.ShapeLocks4;
import com.aspose.slides.internal.odf.SlideZoom2;
import com.aspose.slides.internal.odf.SlideZoomObject;
import com.aspose.slides.internal.odf.SourceRectangle;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.StringHelper;

class ZoomFrameSerializer {
    public static void writeZoomFrame(ZoomFrame zoomFrame, GraphicFrame2 zoomFrame2, ControlContext2 ctx)
    {
        // A missing graphic frame leaves the zoom frame unchanged.
        if (zoomFrame2 == null)
	        return;

        SlideZoom2 slideZoom = zoomFrame2.getGraphic().getContent().getSlideZoom();

        ShapePropertiesWriter.writeShapeProperties(zoomFrame, slideZoom.getSlideZoomObject().getZoom().getShapeProperties(), ctx.getContext());
        ZoomFrameExtWriter.readGraphicFrame(zoomFrame, zoomFrame2, ctx);
        zoomFrame.setTargetSlideId(slideZoom.getSlideZoomObject().getSlideId());
        zoomFrame.setImageSource(slideZoom.getSlideZoomObject().getZoom().getPreviewId());
        // The element's creation id becomes SourceSlideId and its preview id becomes ImageSource;
        // writeZoomFrameProperties maps them back the same way.
        zoomFrame.setSourceSlideId(slideZoom.getSlideZoomObject().getCreationId());
        zoomFrame.setImageTypeValue(slideZoom.getSlideZoomObject().getZoom().getImageType());
        zoomFrame.setReturnToParent(slideZoom.getSlideZoomObject().getZoom().isReturnToParent());
        zoomFrame.setShowBackgroundValue(slideZoom.getSlideZoomObject().getZoom().isShowBackground());
        // The element holds the duration as time text; it is parsed here and formatted again with
        // TimeNodeConverter on write.
        zoomFrame.setTransitionDuration(ParamHelper.parseTimeValue(slideZoom.getSlideZoomObject().getZoom().getTransitionDuration()));
        PictureFillSerializer.loadFillFormat(zoomFrame.getPictureFormat(), slideZoom.getSlideZoomObject().getZoom().getBlipFill(), ctx.getContext());
    }
	
	public static void readZoomFrame(ZoomFrame zoomFrame, GroupShapeBase zoomGroup, SlideRenderContext2 renderContext){
		// zoomGroup must already hold an AlternateContent child; this method only fills its choice
		// and fallback.
		AlternateContent2 alternate = (AlternateContent2) zoomGroup.getChild("AlternateContent").getElement();
        // Declares the prefixes the choice needs: pslz for the Requires test below and mc for
        // markup compatibility.
        alternate.addNamespace("pslz", "http://schemas.microsoft.com/office/powerpoint/2016/slidezoom");
        alternate.addNamespace("mc", "http://schemas.openxmlformats.org/markup-compatibility/2006");

        ShapeCompatContainer choice = alternate.addChoice();
        // Markup compatibility rules send readers that don't know the pslz namespace to the
        // fallback instead.
        choice.setRequires("pslz");
        GraphicFrame2 zoomFrame2 = (GraphicFrame2) choice.createElement("graphicFrame").getElement();
        zoomFrame2.getGraphic().getContent().setUri("http://schemas.microsoft.com/office/powerpoint/2016/slidezoom");

        writeZoomFrameProperties(zoomFrame, zoomFrame2, renderContext);

        GroupShapeCompatContainer compatContainer = alternate.getFallback();

        // With any other state, nothing is added to the fallback here.
        if (renderContext.getWriteContext().getState() == 0){
			writePictureZoom(zoomFrame, compatContainer, renderContext);
		}
	}
	
	/**
	 * Fills the slide zoom entry of the frame: target slide id, optional creation id, preview id,
	 * flags, duration, image fill and geometry.
	 */
	private static void writeZoomFrameProperties(ZoomFrame zoomFrame, GraphicFrame2 zoomFrame2, SlideRenderContext2 renderContext){
		ChartLoadContext exportContext = renderContext.getWriteContext();
		
		SlideZoomObject slideZoomObj = zoomFrame2.getGraphic().getContent().addSlideZoom().getSlideZoomObject();
		slideZoomObj.setSlideId(zoomFrame.getTargetSlideId());
		
		// Only a non-zero creation id (cId) is written.
		if ((zoomFrame.getSourceSlideId() & 0xFFFFFFFFL) != 0)
			slideZoomObj.setCreationId(zoomFrame.getSourceSlideId());
		
		slideZoomObj.getZoom().setPreviewId(zoomFrame.getImageSource());
		slideZoomObj.getZoom().setReturnToParent(zoomFrame.getReturnToParent());
		slideZoomObj.getZoom().setShowBackground(zoomFrame.getShowBackground());
		
		// An invalid duration is replaced by 1.0 on the ZoomFrame itself, so writing also changes
		// the model.
		if (FloatHelper.isInvalid(zoomFrame.getTransitionDuration())){
			zoomFrame.setTransitionDuration(1.0f);
		}
		
		slideZoomObj.getZoom().setTransitionDuration(TimeNodeConverter.formatTimeValue(zoomFrame.getTransitionDuration()));
		slideZoomObj.getZoom().setImageType(zoomFrame.getImageType());
		
		// The preview image is resolved to a package part, and the blip refers to it through a new
		// relationship id.
		Part imagePart = exportContext.resolveImageHandle(zoomFrame.getPictureFormat().getPicture().getImage());
		slideZoomObj.getZoom().getBlipFill().getBlip().setEmbed(exportContext.getRelationships().addRelationshipTo(imagePart).getId());
		// A DPI of 96 is written as 0xFFFFFFFF and any other value in its unsigned 32-bit form;
		// for example, 150 stays 150.
		slideZoomObj.getZoom().getBlipFill().setDpi( zoomFrame.getPictureFormat().getDpi() == 96? 0xFFFFFFFFL: zoomFrame.getPictureFormat().getDpi() & 0xFFFFFFFFL );
		
		BackgroundFill stretch = (BackgroundFill) slideZoomObj.getZoom().getBlipFill().addFillMode("stretch").getElement();
		// The anonymous Func below captures this, and Java requires captured locals to be final or
		// effectively final.
		final BackgroundFill stretch5 = stretch;

		// invoke() adds a fillRect to the stretch element; MatrixConverter receives a copy of the
		// picture transform and decides whether to call it. The delegate id joins the stretch
		// element's identity hash with a fixed name.
		MatrixConverter.applyFromSupplier(zoomFrame.getPictureFormat().getContext().getTransform().copy(), new Func() {
			@Override
			public String getDelegateId() {
				return System.identityHashCode(stretch5)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StretchInfoPropertiesElementData.AddFillRect()";
			}

			public SourceRectangle createFillRect(){
				return stretch5.addFillRect();
			}

			@Override
			public Object invoke(){
				return createFillRect();
			}
		});
		
		ShapePropertiesWriter.writeFormatProperties(zoomFrame, slideZoomObj.getZoom().getShapeProperties(), exportContext);
		PresetGeometry geom = (PresetGeometry) slideZoomObj.getZoom().getShapeProperties().addGeometry("prstGeom").getElement();
		// The fallback picture gets the same preset value 5 and an empty avList, so both shapes
		// share one geometry.
		geom.setPreset(5);
		geom.createAvList();
		
		ZoomFrameExtWriter.writeGraphicFrame(zoomFrame, zoomFrame2, exportContext);
	}
	
	private static void writePictureZoom(ZoomFrame zoomFrame, GroupShapeCompatContainer fallback, SlideRenderContext2 renderContext){
		ChartLoadContext exportContext = renderContext.getWriteContext();
		
		Picture pic = (Picture) fallback.createElement("pic").getElement();
		
		NonVisualPictureBase props = pic.getNonVisualProps();
		ShapePropertiesWriter.writeApplicationProps(zoomFrame, props.getApplicationProps(), exportContext);
		ShapePropertiesWriter.writeDrawingHyperlinks(zoomFrame, props.getDrawingProps(), exportContext);
		
		// The click hyperlink targets the slide's part name; its action carries the 1-based slide
		// number, so slide index 2 gives num=3.
		Hyperlink5 hlink = props.getDrawingProps().getHyperlinkClick();
		hlink.setRelId(exportContext.getRelationships().findOrCreateRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide",
				exportContext.getSlideNames().get_Item(zoomFrame.getTargetSlide()), (byte) 0).getId());
		// The target slide is cast to Slide; any other slide type throws ClassCastException.
		hlink.setAction(StringHelper.concat("ppaction://hlinksldjump?num=", IntegerParser.toStringValue(((Slide)zoomFrame.getTargetSlide()).getSlideIndex() + 1)));
		
		// All ten picture locks are set on the fallback picture.
		PictureFrameLock picLocks1 = new PictureFrameLock();
		picLocks1.setAdjustHandlesLocked(true);
		picLocks1.setArrowheadsLocked(true);
		picLocks1.setAspectRatioLocked(true);
		picLocks1.setEditPointsLocked(true);
		picLocks1.setGroupingLocked(true);
		picLocks1.setPositionLocked(true);
		picLocks1.setRotationLocked(true);
		picLocks1.setSelectLocked(true);
		picLocks1.setShapeTypeLocked(true);
		picLocks1.setSizeLocked(true);
		
		final PictureNonVisualProperties picProps = props.getPictureLocks();
		// invoke() creates the picLocks element on picProps; savePictureFrameLock decides whether
		// to call it.
		ShapeLockSync.savePictureFrameLock(picLocks1, new Func(){
			@Override
			public String getDelegateId() {
				return System.identityHashCode(picProps)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.AddPicLocks()";
			}

			public ShapeLocks4 createPicLocks(){
				return picProps.createPictureLocks();
			}

			@Override
			public Object invoke(){
				return createPicLocks();
			}
		});
		

		ShapePropertiesWriter.writeFormatProperties(zoomFrame, pic.getShapeProps(), exportContext);
		PresetGeometry geom = (PresetGeometry) pic.getShapeProps().addGeometry("prstGeom").getElement();
		geom.setPreset(5);
		geom.createAvList();
		
		// The general picture fill serializer writes the fallback's image fill, while
		// writeZoomFrameProperties builds the choice's blip fill field by field.
		PictureFillSerializer.saveFillFormat(zoomFrame.getPictureFormat(), pic.getBlipFill(), exportContext);
	}
}
