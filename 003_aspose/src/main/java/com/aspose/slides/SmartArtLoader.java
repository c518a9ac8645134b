/*
 * Loading fills the diagram's parts holder from the package, and saving writes it back. On load,
 * the four relationship ids stored in the graphic frame (colors, data, layout, quick style) are
 * resolved against the context's current relationships, and each target part goes to its
 * serializer. A drawing part is found through a data model extension and read only if that
 * extension is present. On save, the layout is regenerated if it is stale, and a free part number
 * is picked. Five parts are then created and written, and their relationship ids are recorded on
 * the frame. Both directions swap the context's relationships to those of the data part for a
 * while and then restore them.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DiagramHelper;
import com.aspose.slides.internal.odf.GraphicFrame2;
import com.aspose.slides.internal.odf.SmartArtRelId;
import com.aspose.slides.internal.odf.XmlPart;
import com.aspose.slides.internal.packaging2.DiagramColorsContentType;
import com.aspose.slides.internal.packaging2.DiagramDataContentType;
import com.aspose.slides.internal.packaging2.DiagramDrawingContentType;
import com.aspose.slides.internal.packaging2.DiagramLayoutContentType;
import com.aspose.slides.internal.packaging2.DiagramStyleContentType;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.RelationshipCollection;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * Loads and saves SmartArt diagrams.
 */
class SmartArtLoader {
    /**
     * Loads a drawing into single object.
     *
     * @param shapeCollection The shape collection.
     * @param graphicFrame2s  The graphic frame element.
     * @param context2        The load context.
     * @return The loaded SmartArt, or null if no graphic frame is given.
     */
    public static SmartArt loadSmartArt(IShapeCollection shapeCollection, GraphicFrame2 graphicFrame2s, ControlContext2 context2) {
        // A null frame returns before a SmartArt is created, so nothing is added to the shape
        // collection.
        if (graphicFrame2s == null) {
            return null;
        }

        final SmartArt pShape = ((ShapeCollection) shapeCollection).createSmartArt();


        SmartArtParts parts = pShape.getParts();

        ZoomFrameExtWriter.readGraphicFrame(pShape, graphicFrame2s, context2);
        ResourceRegistry context = context2.getContext();

        // The four ids are resolved one by one against the relationships active in the context,
        // which at this point are those of the containing slide.
        SmartArtRelId pParts = graphicFrame2s.getGraphic().getContent().getSmartArtRelIds();

        String colorDef = pParts.getColorsRelId();
        Part colorPart = context.getRelationships().getById(colorDef).getTargetPart();
        new ColorsDefSerializer(colorPart, context).readColors(parts);

        String dataDef = pParts.getDataRelId();
        Part dataPart = context.getRelationships().getById(dataDef).getTargetPart();
        new DataModelSerializer(dataPart, context).readDataModel(parts);
        // The data part's relationships are kept for later, because the background fill, effects
        // and node data refer to targets through the data part rather than the slide.
        RelationshipCollection dataRel = dataPart.getRelationships();

        String layoutDef = pParts.getLayoutRelId();
        Part layoutPart = context.getRelationships().getById(layoutDef).getTargetPart();
        new LayoutDefSerializer(layoutPart, context).parseLayoutDef(parts);

        String styleDef = pParts.getQuickStyleRelId();
        Part stylePart = context.getRelationships().getById(styleDef).getTargetPart();
        new StyleDefReader(stylePart, context).readStyleDefs(parts);

        // The drawing part is not named in the frame. It is reached through a dataModelExt element
        // in the data model's extension list, whose relId attribute is resolved like the other
        // ids.
        XmlElement mc = null;
        XmlPart pMcPart = DiagramHelper.findDiagramDataPart(parts.getDrawingBody().getExtensionList());

        if (pMcPart != null) {
            mc = (XmlElement) XmlElementFinder.findChildElementInDocument(pMcPart.getDocument().getDocumentElement(), "dataModelExt", "http://schemas.microsoft.com/office/drawing/2008/diagram");
        }
        if (mc != null) {
            final String relId = mc.getAttribute("relId");
            Relationship pDrawingRel = context.getRelationships().getById(relId);
            if (pDrawingRel != null) {
                Part pDrawingPart = pDrawingRel.getTargetPart();
                if (pDrawingPart != null) {
                    // A relationship whose target is not a diagram drawing part is skipped, so the
                    // group is then not read from any drawing.
                    if (ValueConverter.isInstanceOf(pDrawingPart.getContentType(), DiagramDrawingContentType.class)) {
                        new DrawingSerializer(pDrawingPart, context).readDrawing(parts, context2);
                        // Recording the part and context marks the group as built and lets a later
                        // refresh rebuild it from the same part after its cache is cleared.
                        parts.setDrawingPart(pDrawingPart, context2);
                    }
                }
            }
            ((GroupShape) parts.getGroupShape()).setParentInternal(pShape);
        }

        RelationshipCollection relCollection = context.getRelationships();
        // The context now resolves ids through the data part's relationships. This holds until the
        // context is restored after the data load below.
        context.setRelationships(dataRel);

        if (parts.getDrawingBody().getBackground() != null) {
            if (parts.getDrawingBody().getBackground().getFillProperties() != null) {
                FillPropertiesWriter.readFill(pShape.getFillFormat(), parts.getDrawingBody().getBackground().getFillProperties(), context);
            }
            if (parts.getDrawingBody().getBackground().getEffectProperties() != null) {
                EffectListParser.parseEffectListElement(new EffectListParser.EffectFormatSupplier() {
                    @Override
                    public IEffectFormat getFormat() {

                        return pShape.getEffectFormatInternal();
                    }
                }, parts.getDrawingBody().getBackground().getEffectProperties(), context);
            }
        }

        if (parts.getDrawingBody().getWholeDiagram() != null) {
            if (parts.getDrawingBody().getWholeDiagram().getLineProperties() != null) {
                LineFormatConverter.readLine(pShape.getLineFormatInternal(), parts.getDrawingBody().getWholeDiagram().getLineProperties());
            }
        }

        // Node data is loaded while the data part's relationships are still active. Only after
        // that are the slide's relationships put back.
        pShape.loadData(context);
        context.setRelationships(relCollection);

        return pShape;
    }

    /**
     * Saves a SmartArt into a drawing.
     *
     * @param smartArt      The SmartArt.
     * @param graphicFrame2 The graphic frame element.
     * @param context       The slide context.
     */
    public static void saveSmartArt(SmartArt smartArt, GraphicFrame2 graphicFrame2, SlideRenderContext2 context) {
        // Edited nodes are laid out again, so that the drawing written follows them.
        if (!smartArt.isLayoutValid()) smartArt.regenerate();
        SmartArtParts parts = smartArt.getParts();
        ChartLoadContext chartLoadContext = context.getWriteContext();

        ResourceRegistry chartContextBase = new ResourceRegistry(smartArt.getPresentation(), InterruptionToken.getNone());

        chartContextBase.setRelationships(parts.getPartData());

        ZoomFrameExtWriter.writeGraphicFrame(smartArt, graphicFrame2, chartLoadContext);



        String rel1, rel2, rel3, rel4, rel5;
        // Part paths start with "drs" when the write context is a drs package, otherwise with
        // "ppt".
        final String obType = context.getWriteContext().isDrsPackage() ? "drs" : "ppt";

        // Pick the first part number for which none of the five diagram parts exists yet.
        do {
            // Each pass takes the next number; for example, 4 gives "/ppt/diagrams/drawing4.xml",
            // "/ppt/diagrams/data4.xml" and so on. The loop retries while any of the five paths
            // already exists.
            int partNo = chartLoadContext.nextOleNumber();
            rel1 = StringExtensions.concat("/", obType, "/diagrams/drawing", IntegerParser.toString(partNo), ".xml");
            rel2 = StringExtensions.concat("/", obType, "/diagrams/data", IntegerParser.toString(partNo), ".xml");
            rel3 = StringExtensions.concat("/", obType, "/diagrams/layout", IntegerParser.toString(partNo), ".xml");
            rel4 = StringExtensions.concat("/", obType, "/diagrams/quickStyle", IntegerParser.toString(partNo), ".xml");
            rel5 = StringExtensions.concat("/", obType, "/diagrams/colors", IntegerParser.toString(partNo), ".xml");
        } while (chartLoadContext.getContext().getPart(rel1) != null || chartLoadContext.getContext().getPart(rel2) != null || chartLoadContext.getContext().getPart(rel3) != null || chartLoadContext.getContext().getPart(rel4) != null || chartLoadContext.getContext().getPart(rel5) != null);

        Relationship relDrawingPart = null;

        // The drawing part is written only when a color definition exists. Otherwise
        // relDrawingPart stays null when it is passed to the data model writer.
        if (parts.getColorDef() != null) {
            Part rDrawingPart = chartLoadContext.getContext().createPart(rel1, null, new DiagramDrawingContentType());

            new DrawingSerializer(rDrawingPart, chartLoadContext).writeDrawing(parts, context);
            // The relationship to the drawing part is added from the current relationships, which
            // are those of the slide being written.
            relDrawingPart = chartLoadContext.getRelationships().addRelationshipTo(rDrawingPart);
        }

        SmartArtRelId rParts = graphicFrame2.getGraphic().getContent().addSmartArtRelIds();

        Part dataPart = chartLoadContext.getContext().createPart(rel2, null, new DiagramDataContentType());

        RelationshipCollection dataRel = chartLoadContext.getRelationships();

        // The data part's relationships are made current, so that anything saveData links to is
        // related from the data part.
        chartLoadContext.setRelationships(dataPart.getRelationships());

        smartArt.saveData(chartLoadContext);

        // The previous relationships must be restored before the remaining relationships are
        // added, so that the data, layout, style and color parts hang off the slide.
        chartLoadContext.setRelationships(dataRel);

        // The data model is written after the node data and is given the drawing relationship,
        // which may be null, so that it can refer to the drawing part.
        new DataModelSerializer(dataPart, chartLoadContext).writeDataModel(parts, relDrawingPart);

        // Each id is stored on the frame under the same role that loadSmartArt reads it from,
        // which is how a saved diagram finds its parts when loaded again.
        rParts.setDataRelId(chartLoadContext.getRelationships().addRelationshipTo(dataPart).getId());

        Part layoutPart = chartLoadContext.getContext().createPart(rel3, null, new DiagramLayoutContentType());

        new LayoutDefSerializer(layoutPart, chartLoadContext).writeLayoutDef(parts);

        rParts.setLayoutRelId(chartLoadContext.getRelationships().addRelationshipTo(layoutPart).getId());

        Part stylePart = chartLoadContext.getContext().createPart(rel4, null, new DiagramStyleContentType());

        new StyleDefReader(stylePart, chartLoadContext).writeStyleDefs(parts);

        rParts.setQuickStyleRelId(chartLoadContext.getRelationships().addRelationshipTo(stylePart).getId());

        Part colorPart = chartLoadContext.getContext().createPart(rel5, null, new DiagramColorsContentType());

        new ColorsDefSerializer(colorPart, chartLoadContext).writeColors(parts);

        rParts.setColorsRelId(chartLoadContext.getRelationships().addRelationshipTo(colorPart).getId());
    }
}
