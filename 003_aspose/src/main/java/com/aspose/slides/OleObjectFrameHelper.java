package com.aspose.slides;

import com.aspose.slides.internal.odf.AutoUpdateSettings;
import com.aspose.slides.internal.odf.GraphicFrame2;
import com.aspose.slides.internal.odf.OleObjectElement;
import com.aspose.slides.internal.odf.OleObjectShape;
import com.aspose.slides.internal.odf.Picture;
import com.aspose.slides.internal.odf.PresetGeometry;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.packaging2.DocumentLoader;
import com.aspose.slides.internal.packaging2.OleObjectContentType;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Reads and writes an OLE object frame as a graphic frame whose graphic data holds an oleObj
 * element: the object's name, programmatic id and icon flag, its data in an embedded part or its
 * link to a file, and the substitute picture shown in its place.
 */
final class OleObjectFrameHelper
{
    private static final String OLE_OBJECT_RELATIONSHIP = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject";

    private OleObjectFrameHelper()
    {
    }

    /**
     * Fills the frame from the graphic frame. The plain oleObj is read before the one for the
     * VML namespace; an embedded object takes the bytes of the part its relationship targets.
     */
    static void readOleObjectFrame(OleObjectFrame oleObject, GraphicFrame2 graphicFrame, ControlContext2 context)
    {
        ZoomFrameExtWriter.readGraphicFrame(oleObject, graphicFrame, context);

        OleObjectElement element = graphicFrame.getGraphic().getContent().getOleObject();
        if (element == null)
            return;
        OleObjectShape ole = element.getFallbackOleObject() != null ? element.getFallbackOleObject() : element.getChoiceOleObject();
        if (ole == null)
            return;

        oleObject.setObjectName(ole.getName());
        oleObject.setObjectProgId(ole.getProgId());
        oleObject.setObjectIconInternal(ole.isShowAsIcon());

        ResourceRegistry registry = context.getContext();
        Relationship rel = StringExtensions.isNullOrEmpty(ole.getRelId()) ? null : registry.getRelationships().getById(ole.getRelId());
        if (ole.getOleObject() != null && "link".equals(ole.getOleObject().getName()))
        {
            oleObject.setLinked(true);
            oleObject.updateAutomatic = ((AutoUpdateSettings)ole.getOleObject().getValue()).isUpdateAutomatic();
            if (rel != null)
                oleObject.setLinkPathLong(rel.getTarget());
        }
        else if (rel != null && !rel.isExternal() && rel.getTargetPart() != null)
        {
            oleObject.setEmbeddedData(rel.getTargetPart().getContent());
            readEmbeddedFile(oleObject, rel.getTargetPart(), registry);
        }

        if (ole.getPic() != null && ole.getPic().getPic() != null)
            PictureFillSerializer.loadFillFormat(oleObject.getSubstitutePictureFormat(), ole.getPic().getPic().getBlipFill(), registry);
    }

    /**
     * The file embedded in the object: the file packaged in its OLE data when there is one,
     * otherwise the part itself, with the extension of the part's name (an embedded package such
     * as an xlsx part); OLE data in a plain ".bin" part takes the extension of its kind from the
     * lower-cased prog id, as the binary and OpenDocument readers do, else "bin".
     */
    private static void readEmbeddedFile(OleObjectFrame oleObject, Part part, ResourceRegistry registry)
    {
        com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream(oleObject.getOleData());
        try
        {
            if (OleDataReader.tryReadOleData(stream, oleObject, registry))
                return;
        }
        finally
        {
            stream.dispose();
        }
        String extension = OleDataReader.extensionOf(part.getPartName());
        EmbeddedPartInfo[] kind = { null };
        if ((extension == null || "bin".equalsIgnoreCase(extension))
                && OleProgIdRegistry.getRegistry().tryGetValue(StringExtensions.toLower(oleObject.getObjectProgId()), kind))
            extension = kind[0].getId();
        oleObject.getFileSettings().setEmbeddedFileData(oleObject.getOleData());
        oleObject.getFileSettings().setEmbeddedFileExtension(extension != null ? extension : "bin");
    }

    /**
     * Writes the frame into the graphic frame: the data of an embedded object goes to a new
     * embedding part, a linked object gets an external relationship to its file.
     */
    static void writeOleObjectFrame(OleObjectFrame oleObject, GraphicFrame2 graphicFrame, SlideRenderContext2 renderContext)
    {
        final ChartLoadContext context = renderContext.getWriteContext();
        ZoomFrameExtWriter.writeGraphicFrame(oleObject, graphicFrame, context);

        OleObjectShape ole = graphicFrame.getGraphic().getContent().addOleObject().addFallbackOleObject();
        ole.setName(oleObject.getObjectName());
        ole.setProgId(oleObject.getObjectProgId());
        ole.setShowAsIcon(oleObject.isObjectIcon());

        if (oleObject.isObjectLink())
        {
            Relationship rel = context.getRelationships().findOrCreateRelationship(OLE_OBJECT_RELATIONSHIP, oleObject.getLinkPathLong(), (byte)1);
            ole.setRelId(rel.getId());
            ((AutoUpdateSettings)ole.addOleObject("link").getValue()).setUpdateAutomatic(oleObject.getUpdateAutomatic());
        }
        else
        {
            ole.addOleObject("embed");
            if (oleObject.getOleData() != null)
            {
                Part part = context.getContext().createPart("/ppt/embeddings/oleObject{0}.bin",
                    new DocumentLoader.FormatOptions()
                    {
                        @Override
                        public String getDelegateId()
                        {
                            return System.identityHashCode(context) + "ChartLoadContext.nextOleNumber()";
                        }

                        @Override
                        public int getFormat()
                        {
                            return context.nextOleNumber();
                        }
                    },
                    new OleObjectContentType());
                part.setContent(oleObject.getOleData());
                ole.setRelId(context.getRelationships().addRelationshipTo(part).getId());
            }
        }

        Picture picture = ole.addPic().addPic();
        picture.getNonVisualProps().getDrawingProps().setShapeId(0L);
        picture.getNonVisualProps().getDrawingProps().setShapeName(oleObject.getName());
        PictureFillSerializer.saveFillFormat(oleObject.getSubstitutePictureFormat(), picture.getBlipFill(), context);
        ShapeProperties2 shapeProperties = picture.getShapeProps();
        ShapeFrameHelper.applyFrame(oleObject.getFrame(), shapeProperties.addXfrm());
        ((PresetGeometry)shapeProperties.addGeometry("prstGeom").getValue()).setPreset(5);
    }
}
