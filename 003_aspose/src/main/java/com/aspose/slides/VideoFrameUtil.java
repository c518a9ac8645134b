/*
 * Copies picture frame data between an IPictureFrame and a PictureBase element. applyProperties
 * fills the frame from the element, and applyStyleProperties fills the element from the frame,
 * including its style and picture locks. Both cast the frame to PictureFrame to reach its frame
 * properties. Each direction has a private helper that copies the preferRelativeResize flag the
 * matching way.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.PictureBase;
import com.aspose.slides.internal.odf.PictureNonVisualProperties;
import com.aspose.slides.internal.odf.ShapeLocks4;
import com.aspose.slides.internal.odf.ShapeStyle;
import com.aspose.slides.internal.delegates.Func;

class VideoFrameUtil {
    public static void applyProperties(IPictureFrame picFrame, PictureBase pb, ControlContext2 context) {
        // A null element leaves the frame unchanged.
        if (pb == null)
            return;
        PictureFrameProperties pictureFrameProperties = ((PictureFrame) picFrame).getFrameProperties();
        ShapePropertiesWriter.writeShapeProperties(picFrame, pb.getShapeProps(), context.getContext());
        PictureFillSerializer.loadFillFormat((PictureFillFormat) picFrame.getPictureFormat(), pb.getBlipFill(), context.getContext());
        com.aspose.slides.internal.odf.NonVisualPictureBase pnvPr = pb.getNonVisualProps();
        ShapePropertiesWriter.writeShapeIdentity(picFrame, pnvPr.getApplicationProps(), context);
        ShapePropertiesWriter.writeNonVisualProps(picFrame, pnvPr.getDrawingProps(), context);
        ShapeStyleHelper.applyShapeStyleReferences(picFrame, pb.getStyle());
        com.aspose.slides.internal.odf.PictureNonVisualProperties pvpr = pnvPr.getPictureLocks();
        // Without picture locks, the lock data, extension list and preferRelativeResize flag all
        // keep their current values; applyExtensionData is called only inside this branch because
        // it reads the locks again.
        if (pvpr != null) {
            ShapeLockSync.setPictureFrameLockData(picFrame.getPictureFrameLock(), pvpr.getPictureLocks());
            pictureFrameProperties.setExtensionList(pvpr.getExtensionList());
            applyExtensionData(picFrame, pb);
        }
    }

    private static void applyExtensionData(IPictureFrame picFrame, PictureBase
            pb) {
        PictureFrameProperties pictureFrameProperties = ((PictureFrame) picFrame).getFrameProperties();
        pictureFrameProperties.setPreferRelativeResize(pb.getNonVisualProps().getPictureLocks().isPreferRelativeResize());
    }

    public static void applyStyleProperties(IPictureFrame picFrame, PictureBase pb, ChartLoadContext context) {
        PictureFrameProperties pictureFrameProperties = ((PictureFrame) picFrame).getFrameProperties();
        ShapePropertiesWriter.writeFormatProperties(picFrame, pb.getShapeProps(), context);
        PictureFillSerializer.saveFillFormat((PictureFillFormat) picFrame.getPictureFormat(), pb.getBlipFill(), context);
        // The style is handed over through a Func; its id joins the element's identity hash with a
        // fixed string, so different elements give different ids.
        ShapeStyleHelper.writeShapeStyle(picFrame.getShapeStyle(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(pb)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_PictureElementData.AddStyle()";
            }

            public ShapeStyle get() {
                return pb.getStyle();
            }

            @Override
            public Object invoke() {
                return get();
            }
        });
        com.aspose.slides.internal.odf.NonVisualPictureBase pnvPr = pb.getNonVisualProps();
        ShapePropertiesWriter.writeApplicationProps(picFrame, pnvPr.getApplicationProps(), context);
        ShapePropertiesWriter.writeDrawingHyperlinks(picFrame, pnvPr.getDrawingProps(), context);
        // The picture-lock element is fetched once and used both inside the delegate, which
        // creates the lock element when invoked, and for the extension list below.
        final PictureNonVisualProperties pvpr = pnvPr.getPictureLocks();
        ShapeLockSync.savePictureFrameLock((PictureFrameLock) picFrame.getPictureFrameLock(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(pvpr)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.AddPicLocks()";
            }

            public ShapeLocks4 get() {
                return pvpr.createPictureLocks();
            }

            @Override
            public Object invoke() {
                return get();
            }
        });
        // The extension list goes from the frame properties back to the element, the reverse of
        // applyProperties.
        pvpr.setExtensionList(pictureFrameProperties.getExtensionList());
        applyPictureLocks(picFrame, pb);
    }

    private static void applyPictureLocks(IPictureFrame picFrame, PictureBase
            pb) {
        PictureFrameProperties pictureFrameProperties = ((PictureFrame) picFrame).getFrameProperties();
        // The reverse of applyExtensionData: the flag moves from the frame back onto the element's
        // picture locks.
        pb.getNonVisualProps().getPictureLocks().setPreferRelativeResize(pictureFrameProperties.isPreferRelativeResize());
    }
}
