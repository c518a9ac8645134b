/*
 * Converts between slide shape-tree markup and the shape model in both directions. On load,
 * fillGroupShape copies a group element's fill, effects, 3D scene, identity, locks and extension
 * lists onto a group shape, empties its children and calls createShape for each child element.
 * createShape picks a concrete shape by element name, graphic-data URI or media name, and it
 * recurses into fillGroupShape for nested groups. On save, parseGroupShape writes the group's own
 * properties through element factories and calls parseShape for each child, which appends one
 * child element per shape by runtime type and recurses for nested groups. Extension lists stored
 * on the group's holder during load are written back on save, and both directions check the
 * interruption token once per group.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.diagnostics.Diagnostics;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.packaging2.DocumentLoader;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.GltfBinaryContentType;
import com.aspose.slides.internal.odf.AlternateContent2;
import com.aspose.slides.internal.odf.BlipReference;
import com.aspose.slides.internal.odf.ConnectorShape2;
import com.aspose.slides.internal.odf.ContentPartElement;
import com.aspose.slides.internal.odf.ElementReader;
import com.aspose.slides.internal.odf.GraphicFrame2;
import com.aspose.slides.internal.odf.GraphicObject;
import com.aspose.slides.internal.odf.GroupLocks;
import com.aspose.slides.internal.odf.GroupShape2;
import com.aspose.slides.internal.odf.GroupShape4;
import com.aspose.slides.internal.odf.GroupShapeBase;
import com.aspose.slides.internal.odf.ShapeGroup;
import com.aspose.slides.internal.odf.GroupShapeNonVisualProperties;
import com.aspose.slides.internal.odf.HyperlinkRef;
import com.aspose.slides.internal.odf.ImageLink;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NonVisualPropsBase;
import com.aspose.slides.internal.odf.Picture;
import com.aspose.slides.internal.odf.PictureBase;
import com.aspose.slides.internal.odf.PictureElement;
import com.aspose.slides.internal.odf.Scene3D;
import com.aspose.slides.internal.odf.ShapeCompatContainer;
import com.aspose.slides.internal.odf.OverridablePropertyBase;
import com.aspose.slides.internal.odf.ShapeProperties;
import com.aspose.slides.internal.odf.SlidePart;
import com.aspose.slides.internal.odf.TimeRange;
import com.aspose.slides.internal.odf.Transform2D;
import com.aspose.slides.internal.odf.VideoFileMedia;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

import java.util.Iterator;

class ShapeTreeParser {
    // Element names and graphic data URIs; the position of an entry is the index tested by the switches below.
    private static final NameIndex markupNameTable = new NameIndex("AlternateContent",
            "sp", "grpSp", "graphicFrame", "cxnSp", "pic", "contentPart", 
            "http://schemas.microsoft.com/office/powerpoint/2016/slidezoom",
            "http://schemas.microsoft.com/office/powerpoint/2016/summaryzoom",
            "http://schemas.microsoft.com/office/powerpoint/2016/sectionzoom",
            "http://schemas.openxmlformats.org/drawingml/2006/table",
            "http://schemas.openxmlformats.org/presentationml/2006/ole",
            "http://schemas.openxmlformats.org/drawingml/2006/chart",
            "http://schemas.microsoft.com/office/drawing/2014/chartex",
            "http://schemas.microsoft.com/office/drawing/2015/9/8/chartex",
            "http://schemas.microsoft.com/office/drawing/2015/10/21/chartex",
            "http://schemas.microsoft.com/office/drawing/2016/5/10/chartex",
            "http://schemas.openxmlformats.org/drawingml/2006/diagram",
            "http://schemas.openxmlformats.org/drawingml/2006/compatibility",
            "audioCd", "wavAudioFile", "audioFile", "videoFile", "quickTimeFile");

    /**
     * Loads a group element into an existing group shape, which must be a GroupShape because it is
     * cast to one. A null source returns before anything changes. The interruption check runs
     * before any property is copied.
     */
    public static void fillGroupShape(IGroupShape shape, GroupShapeBase source, ControlContext2 alContext) {
        if (source == null)
            return;

        alContext.getContext().getInterruptionToken().throwIfInterruptionRequested();

        // The holder keeps raw extension lists for this group, so data that nothing here
        // interprets can be written back unchanged by parseGroupShape.
        ShapeHyperlinkHolder holder = ((GroupShape)shape).getParentEntry();
        ShapeProperties shapeProperties = source.getShapeProperties();
        FillPropertiesWriter.readFill(shape.getFillFormat(), shapeProperties.getFillProperties(), alContext.getContext());
        EffectListParser.parseEffectListElement((new EffectListParser.EffectFormatSupplier()
        {
            @Override
            public IEffectFormat getFormat()
            {
                return shape.getEffectFormat();
            }
        }), shapeProperties.getEffectProperties(), alContext.getContext());
        ThreeDFormatHelper.applyFormatTo(new ThreeDFormatHelper.FormatSupplier()
        {
            @Override
            public IThreeDFormat get()
            {
                return shape.getThreeDFormat();
            }
        }, shapeProperties.getScene3D(), null, null);

        NonVisualPropsBase nvPorps = source.getNvProps();
        // Identity comes from the application properties and the remaining non-visual data from
        // the drawing properties; both read through alContext.
        ShapePropertiesWriter.writeShapeIdentity(shape, nvPorps.getAppProps(), alContext);
        ShapePropertiesWriter.writeNonVisualProps(shape, nvPorps.getDrawingProps(), alContext);

        GroupShapeNonVisualProperties groupProps = nvPorps.getGroupLocks();
        // Copies the group-lock flags from the group's non-visual properties onto the shape's lock
        // object.
        ShapeLockSync.setGroupShapeLockData(shape.getGroupShapeLock(), groupProps.getGroupShapeLocks());

        // Both lists are stored verbatim. On save, parseGroupShape puts the hover part back on the
        // group-locks properties and the relationship part back on the group element.
        holder.setHoverPart(groupProps.getExtensionList());
        holder.setRelationshipPart(source.getExtensionList());

        ((ShapeCollection)shape.getShapes()).clear();
        // The child collection is cleared on the line above, so loading into a shape that already
        // has children replaces them instead of appending. Each child element then goes through
        // createShape with this group as parent, which can recurse for nested groups.
        Iterator iterator = source.getChildren().iterator();
        try {
            while (iterator.hasNext())
            {
                createShape((NamedElement)iterator.next(), shape, alContext);
            }
        } finally {
            // The iterator is disposed even when createShape throws part-way through the children.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        // The group transform is read only after every child has been created, so it runs against
        // the complete child collection.
        GroupShapeUtil.readGroupTransform((GroupShape)shape, source);
    }

    /**
     * Creates one shape for a child element through the parent's shape collection and returns it.
     * Element names 0 to 6 of the table are handled. Any other name throws an exception whose
     * message quotes the element name.
     */
    static IShape createShape(NamedElement element, IGroupShape parent, ControlContext2 alContext) {
        ShapeCollection shapes = (ShapeCollection)parent.getShapes();
        switch (markupNameTable.getIndex(element.getName()))
        {
            case 0:
                // AlternateContent is handed to its reader whole, and that reader creates the
                // resulting shape under the same parent.
                return AlternateContentReader.readShape((AlternateContent2)element.getElement(), parent, alContext);
            case 1:
                {
                    OverridablePropertyBase sp = (OverridablePropertyBase)element.getElement();
                    AutoShape autoShape = shapes.createAutoShape();
                    AutoShapeFormatter.applyShapeProperties(autoShape, sp, alContext);
                    // finishLoading is called only after all shape properties are applied, and the
                    // same order is used for connectors.
                    autoShape.finishLoading();
                    return autoShape;
                }
            case 2:
                {
                    GroupShapeBase grpSp = (GroupShapeBase)element.getElement();

                    GroupShape result = shapes.createGroupShape();
                    // A nested group is created empty and filled recursively, so arbitrarily deep
                    // group nesting follows the markup depth.
                    fillGroupShape(result, grpSp, alContext);
                    return result;
                }
            case 3:
                {
                    GraphicFrame2 graphicFrame = (GraphicFrame2)element.getElement();

                    // The graphic-data URI is passed through the package's mapUri before lookup,
                    // so the table is matched against mapped URIs. A URI with no case goes to
                    // createGraphicalObject, which keeps the raw graphic.
                    switch (markupNameTable.getIndex(alContext.getSlideEntity().getPackage().mapUri(graphicFrame.getGraphic().getContent().getUri()))) {
                        case 7:
                            {
                                ZoomFrame zoomFrame = shapes.addZoomFrame();
                                ZoomFrameSerializer.writeZoomFrame(zoomFrame, graphicFrame, alContext);
                                return zoomFrame;
                            }
                        case 8:
                            {
                                SummaryZoomFrame summaryZoomFrame = shapes.addSummaryZoomFrame();
                                SummaryZoomXmlHelper.readSections(summaryZoomFrame, graphicFrame, alContext);
                                return summaryZoomFrame;
                            }
                        case 9:
                            {
                                SectionZoomFrame sectionZoomFrame = shapes.addSectionZoomFrame();
                                SectionZoomFrameHelper.readSectionZoom(sectionZoomFrame, graphicFrame, alContext);
                                return sectionZoomFrame;
                            }
                        case 10:
                            return TableConverter.readTable(shapes, graphicFrame, alContext);
                        case 11:
                            {
                                OleObjectFrame oleObject = shapes.createOleObjectFrame();
                                OleObjectFrameHelper.readOleObjectFrame(oleObject, graphicFrame, alContext);
                                return oleObject;
                            }
                        case 12:
                            // The boolean is false for the standard chart URI and true for the
                            // four extended chart URIs in the cases just below.
                            return ChartWriter.createChart(shapes, graphicFrame, alContext, false);
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                            return ChartWriter.createChart(shapes, graphicFrame, alContext, true);
                        case 17:
                            return SmartArtLoader.loadSmartArt(shapes, graphicFrame, alContext);
                        case 18:
                            return LegacyDiagramVmlWriter.createLegacyDiagram(shapes, graphicFrame, alContext);
                        default:
                            return createGraphicalObject(graphicFrame, parent, alContext);
                    }
                }
            case 4:
                {
                    ConnectorShape2 cxnSp = (ConnectorShape2)element.getElement();
                    Connector connector = shapes.createConnector();
                    ConnectorSerializer.saveConnector(connector, cxnSp, alContext);
                    connector.finishLoading();
                    return connector;
                }
            case 5:
                {
                    // The element is either a wrapper that holds the picture or the picture
                    // element itself, and both forms end up as one PictureBase.
                    PictureBase pic;
                    if (ValueConverter.isInstanceOf(element.getElement(), PictureElement.class)) {
                        pic = ((PictureElement)element.getElement()).getPic();
                    } else {
                        pic = (PictureBase)element.getElement();
                    }
                    IPictureFrame pictureFrame = null;

                    // Without application properties or without a media child, the element becomes
                    // a plain picture frame and no media handling runs.
                    if(pic.getNonVisualProps().getApplicationProps() == null || pic.getNonVisualProps().getApplicationProps().getMedia() == null) {
                        pictureFrame = shapes.createPictureFrame();
                    }
                    else {
                        // Media names 19 to 23 have a case each. Any other media name throws
                        // ArgumentOutOfRangeException, so an unexpected media child stops the
                        // whole load.
                        switch (markupNameTable.getIndex(pic.getNonVisualProps().getApplicationProps().getMedia().getName()))
                        {
                            case 22:
                                {
                                    VideoFileMedia mediaFile = (VideoFileMedia)pic.getNonVisualProps().getApplicationProps().getMedia().getContent();

                                    // The embedded-video relationship id is taken from a media
                                    // element in the application-properties extension list, and
                                    // only when that element carries the embed attribute in the
                                    // relationships namespace.
                                    XmlElement videoFileElem = XmlNodeLoader.findMediaElement(pic.getNonVisualProps().getApplicationProps().getExtensionList());

                                    if (videoFileElem != null && videoFileElem.hasAttribute("embed",
                                            "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
                                    {
                                        String rId = videoFileElem.getAttribute("embed",
                                                "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                                        if (!StringExtensions.isNullOrEmpty(rId))
                                        {
                                            Relationship rel = alContext.getContext().getRelationships().getById(rId);

                                            // A video file that points to an already loaded audio becomes an audio frame.
                                            if ((rel != null) && alContext.getContext().getAudioMap().containsKey(rel.getTargetPart()))
                                            {
                                                // The audio already loaded for that part is reused
                                                // rather than loaded again, and the new audio frame
                                                // gets play mode 0.
                                                IAudio audio = alContext.getContext().getAudioMap().get_Item(rel.getTargetPart());

                                                pictureFrame = ((ShapeCollection)parent.getShapes()).addAudioFrame(
                                                        audio);

                                                // If addAudioFrame yields null, pictureFrame stays
                                                // null and the video path below takes over.
                                                if (pictureFrame != null)
                                                    ((AudioFrame)pictureFrame).playMode = 0;
                                            }
                                        }
                                    }

                                    // A video frame is made whenever no matching audio was found:
                                    // the media element is missing, the id is empty, the
                                    // relationship is unknown, or its target is not in the audio
                                    // map.
                                    if (pictureFrame == null)
                                        pictureFrame = VideoFrameLoader.findOrCreateVideoFrame(parent, pic,
                                                mediaFile, alContext.getContext());
                                }
                                break;
                            case 20:
                                // Embedded wave audio is read from the blip reference the media
                                // element carries.
                                pictureFrame = XmlNodeLoader.createEmbeddedAudioFrame(parent,
                                        (BlipReference)pic.getNonVisualProps().getApplicationProps().getMedia().getContent(),
                                        alContext.getContext());
                                break;
                            case 19:
                                // An audio CD entry only carries a time range, so no relationship
                                // lookup is done.
                                pictureFrame = XmlNodeLoader.applyAudioCdSettings(parent,
                                        (TimeRange)pic.getNonVisualProps().getApplicationProps().getMedia().getContent());
                                break;
                            case 21:
                                // A linked audio file is resolved through its hyperlink reference
                                // and the load context.
                                pictureFrame = XmlNodeLoader.createAudioFrame(parent, pic,
                                        (HyperlinkRef)pic.getNonVisualProps().getApplicationProps().getMedia().getContent(), alContext.getContext());
                                break;
                            case 23:
                                // For this media kind the frame gets the presentation's default
                                // image in place of content, and a warning with level 1 is raised
                                // on the context.
                                ImageLink link = (ImageLink)pic.getNonVisualProps().getApplicationProps().getMedia().getContent();
                                pictureFrame = shapes.createPictureFrame();
                                pictureFrame.getPictureFormat().getPicture().setImage(alContext.getContext().getPresentation().getImages().getDefaultImage());

                                alContext.getContext()
                                        .warn("Loading of the quickTimeFile media type is not implemented yet.", 1);

                                break;
                            default:
                                throw new ArgumentOutOfRangeException();
                        }
                    }
                    // Every path through this case, plain pictures and all media kinds, ends here,
                    // so shared picture properties are applied the same way to audio, video and
                    // image frames.
                    VideoFrameUtil.applyProperties(pictureFrame, pic, alContext);
                    return pictureFrame;
                }
            case 6: {
                // A content part becomes an ink shape filled by the ink serializer.
                ContentPartElement contentPart = (ContentPartElement)element.getElement();
                Ink ink = shapes.addInk();
                InkSerializer.readInk(ink, contentPart, alContext);
                return ink;
            }
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Unknown element \"", element.getName(), "\""));
        }
    }

    /**
     * Handles graphic frames whose URI is not in the table by keeping the graphic untouched for a
     * later save. A linked 3D model part, if any, is recorded as well.
     */
    private static IShape createGraphicalObject(GraphicFrame2 graphicFrame, IGroupShape groupShape, ControlContext2 alContext)
    {
        GraphicalObject gObj = ((ShapeCollection)groupShape.getShapes()).addGraphicalObject();

        ZoomFrameExtWriter.readGraphicFrame(gObj, graphicFrame, alContext);
        // The raw graphic is stored on the holder; parseGraphicalObject later copies its URI and
        // fragment back out.
        gObj.getGraphicFrameHolder().setGraphicFrame(graphicFrame.getGraphic());

        if (graphicFrame.getGraphic().getContent() != null)
        {
            // A model3d child is looked for in the graphic content's fragment, and only when that
            // content exists.
            XmlNode node3d = XmlElementFinder.findChildElement(graphicFrame.getGraphic().getContent().getFragment(), "model3d", "http://schemas.microsoft.com/office/drawing/2017/model3d");

            // The attribute is looked up by its literal prefixed name r:embed. A missing
            // attribute, an empty id, an unknown relationship or a relationship without a target
            // part all leave the object without a part index.
            if (node3d != null && node3d.getAttributes().getNamedItem("r:embed") != null)
            {
                String rId = node3d.getAttributes().getNamedItem("r:embed").getValue();

                if (!StringExtensions.isNullOrEmpty(rId))
                {
                    Relationship rel = alContext.getContext().getRelationships().getById(rId);
                    if (rel != null && rel.getTargetPart() != null)
                    {
                        // Stores the target part's index on the holder and flags that part as
                        // loaded.
                        gObj.getGraphicFrameHolder().setPartIndex(rel.getTargetPart().getIndex());
                        rel.getTargetPart().setLoaded(true);
                    }
                }
            }
        }
        return gObj;
    }

    /**
     * Writes a group shape and all its children into the group element source; despite its name,
     * data flows from shape to markup here. A null shape returns at once, while source is used
     * without a null check.
     */
    public static void parseGroupShape(final IGroupShape shape, final GroupShapeBase source, SlideRenderContext2 context, final ChartWriteContext chartContext) {
        if (shape == null)
            return;

        context.getWriteContext().getInterruptionToken().throwIfInterruptionRequested();

        final ShapeProperties shapeProperties = source.getShapeProperties();

        ShapeHyperlinkHolder holder = ((GroupShape)shape).getParentEntry();

        ChartLoadContext al = context.getWriteContext();

        // Only these two group element kinds get the stored relationship-part extension list back.
        // A ShapeGroup source receives nothing.
        if (ValueConverter.isInstanceOf(source, GroupShape4.class))
            source.setExtensionList(holder.getRelationshipPart());
        else if (ValueConverter.isInstanceOf(source, GroupShape2.class))
            source.setExtensionList(holder.getRelationshipPart());
        else if (ValueConverter.isInstanceOf(source, ShapeGroup.class))
        {
        }

        // The factory creates a fill element on the properties only when writeFill asks for one by
        // name. Its delegate id joins the identity hash of this properties object with a fixed
        // label, tying the id to this object.
        FillPropertiesWriter.writeFill(shape.getFillFormat(), new NamedElement.XmlElementFactory() {
            @Override
            public String getDelegateId()
            {
                return Integer.toString(System.identityHashCode(shapeProperties)) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddFillProperties(System.String)";
            }

            @Override
            public NamedElement createElement(String name)
            {
                return shapeProperties.addFillProperties(name);
            }
        }, al);
        EffectListParser.readEffectList(shape.getEffectFormat(), new NamedElement.XmlElementFactory() {
            @Override
            public String getDelegateId()
            {
                return Integer.toString(System.identityHashCode(shapeProperties)) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddEffectProperties(System.String)";
            }

            @Override
            public NamedElement createElement(String name)
            {
                return shapeProperties.addEffectProperties(name);
            }
        }, al);
        // The 3D scene element is created through the Func only when the reader invokes it, and
        // the Func returns the new Scene3D.
        ThreeDFormatHelper.readFormat(shape.getThreeDFormat(), new Func() {
            @Override
            public String getDelegateId() {
                return Integer.toString(System.identityHashCode(shapeProperties)) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddScene3d()";
            }

            public Scene3D addScene3D() {
                return shapeProperties.addScene3D();
            }

            @Override
            public Object invoke() {
                return addScene3D();
            }
        }, null, null);

        // The transform factory re-reads source.getShapeProperties() each time it is invoked
        // rather than using the captured local.
        GroupShapeUtil.writeGroupFrame((GroupShape)shape, new Func() {
            @Override
            public String getDelegateId() {
                return Integer.toString(System.identityHashCode(source.getShapeProperties())) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddXfrm()";
            }

            public Transform2D addTransform() {
                return source.getShapeProperties().addTransform();
            }

            @Override
            public Object invoke() {
                return addTransform();
            }
        });

        NonVisualPropsBase nvProps = source.getNvProps();
        // Writes the identity through the application properties and the hyperlinks through the
        // drawing properties.
        ShapePropertiesWriter.writeApplicationProps(shape, nvProps.getAppProps(), al);
        ShapePropertiesWriter.writeDrawingHyperlinks(shape, nvProps.getDrawingProps(), al);

        final GroupShapeNonVisualProperties groupProps = nvProps.getGroupLocks();
        // Puts back the hover-part extension list that fillGroupShape stored on the holder.
        groupProps.setExtensionList(holder.getHoverPart());

        // Lock elements are written only when the shape has a lock object, and the factory creates
        // them on demand.
        if (shape.getGroupShapeLock() != null) {
            ShapeLockSync.saveGroupShapeLock((GroupShapeLock)shape.getGroupShapeLock(),
                    new Func() {
                        @Override
                        public String getDelegateId() {
                            return Integer.toString(System.identityHashCode(groupProps)) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGroupDrawingShapePropsElementData.AddGrpSpLocks()";
                        }

                        public GroupLocks createGroupShapeLocks() {
                            return groupProps.createGroupShapeLocks();
                        }

                        @Override
                        public Object invoke() {
                            return createGroupShapeLocks();
                        }
                    });
        }

        // Legacy diagrams converted to SmartArt during export; removed again once written.
        List<IShape> linkedShapes = new List<>();

        // The size is re-read on every pass, so shapes appended to the collection during the loop
        // are visited too.
        for (int i = 0; i < shape.getShapes().size(); i++) {
            context.getWriteContext().getInterruptionToken().throwIfInterruptionRequested();

            IShape parsedShape = shape.getShapes().get_Item(i);
            // Excluded shapes produce no markup.
            if (((Shape)parsedShape).isExcluded()) {
                continue;
            }

            // With a non-zero write state, a legacy diagram is converted to SmartArt and the
            // converted shape is written in its place. With state 0 it reaches parseShape
            // unchanged and is written as a compatibility frame.
            if (context.getWriteContext().getState() != 0 &&
                    ValueConverter.isInstanceOf(parsedShape, LegacyDiagram.class)) {
                parsedShape = ValueConverter.castTo(shape.getShapes().get_Item(i), LegacyDiagram.class)
                        .convertToSmartArt();

                // The converted shape is marked excluded so that, if it shows up later in this
                // loop, it is not written a second time. It is also recorded for removal.
                linkedShapes.addItem(parsedShape);
                ((Shape)parsedShape).setExcluded(true);
            }

            // The excluded flag set above does not stop this call; a converted diagram is still
            // written once as SmartArt.
            parseShape(parsedShape, source, context, chartContext);
        }

        // Converted shapes are removed only after the loop, because removing them inside the index
        // loop would shift the positions of shapes not yet visited.
        Iterator iterator = linkedShapes.iterator();
        try {
            while (iterator.hasNext()) {
                IShape s = (IShape)iterator.next();
                shape.getShapes().remove(s);
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }
    /**
     * Appends one child element to source for the given shape and fills it, choosing the branch by
     * runtime type. The first matching test wins, so the order of the checks decides which writer
     * handles a shape that matches several types.
     */
    static void parseShape(IShape shape, GroupShapeBase source, SlideRenderContext2 context, ChartWriteContext chartContext) {
        ChartLoadContext al = context.getWriteContext();
        if (ValueConverter.isInstanceOf(shape, AutoShape.class)) {
            AutoShape autoShape = (AutoShape)shape;
            // An auto shape loaded from alternate content is written back as AlternateContent; all
            // other auto shapes become an sp element.
            if (autoShape.isAlternateContent()) {
                AlternateContent2 altContent = (AlternateContent2)source.createChild("AlternateContent").getElement();
                AlternateContentReader.applyAlternateContent(autoShape, altContent, context, chartContext);
            } else {
                OverridablePropertyBase sp = (OverridablePropertyBase)source.createChild("sp").getElement();
                AutoShapeFormatter.readShapeProperties(autoShape, sp, context, chartContext);
            }

        } else if (ValueConverter.isInstanceOf(shape, Connector.class)) {

            // Connectors get a cxnSp element filled by the connector serializer.
            ConnectorShape2 cxnSp = (ConnectorShape2)source.createChild("cxnSp").getElement();
            ConnectorSerializer.loadConnector((Connector)shape, cxnSp, al);
        } else {

            Picture pic;

            if (ValueConverter.isInstanceOf(shape, AudioFrame.class)) {

                // Audio and video frames are written into a picture created inside a pic wrapper
                // element.
                pic = ((PictureElement)source.createChild("pic").getElement()).addPic();
                XmlNodeLoader.writeAudioFrame((AudioFrame)shape, pic, al);
            } else if (ValueConverter.isInstanceOf(shape, VideoFrame.class)) {
                pic = ((PictureElement)source.createChild("pic").getElement()).addPic();
                VideoFrameLoader.writeVideoFrame((VideoFrame)shape, pic, al);
            } else if (ValueConverter.isInstanceOf(shape, IChart.class)) {
                // Charts choose their graphic-data URI from their series inside parseChart.
                parseChart(shape, source, context, chartContext);
            } else if (ValueConverter.isInstanceOf(shape, SmartArt.class)) {
                // SmartArt, OLE and table frames each get a graphicFrame whose URI is set before
                // their writer runs.
                GraphicFrame2 graphicFrame = (GraphicFrame2)source.createChild("graphicFrame").getElement();
                graphicFrame.getGraphic().getContent().setUri("http://schemas.openxmlformats.org/drawingml/2006/diagram");
                SmartArtLoader.saveSmartArt((SmartArt)shape, graphicFrame, context);
            } else if (ValueConverter.isInstanceOf(shape, OleObjectFrame.class)) {
                GraphicFrame2 graphicFrame = (GraphicFrame2)source.createChild("graphicFrame").getElement();
                graphicFrame.getGraphic().getContent().setUri("http://schemas.openxmlformats.org/presentationml/2006/ole");
                OleObjectFrameHelper.writeOleObjectFrame((OleObjectFrame)shape, graphicFrame, context);
            } else if (ValueConverter.isInstanceOf(shape, Table.class)) {
                GraphicFrame2 graphicFrame = (GraphicFrame2)source.createChild("graphicFrame").getElement();
                graphicFrame.getGraphic().getContent().setUri("http://schemas.openxmlformats.org/drawingml/2006/table");
                TableConverter.writeTable((Table)shape, graphicFrame, al);
            } else if (ValueConverter.isInstanceOf(shape, GroupShape.class)) {
                GroupShapeBase grpSp = (GroupShapeBase)source.createChild("grpSp").getElement();
                // Nested groups recurse with the newly created grpSp as their source.
                parseGroupShape((IGroupShape)shape, grpSp, context, chartContext);
            } else if (ValueConverter.isInstanceOf(shape, PictureFrame.class)) {
                // The created pic child may be a wrapper, where a picture is added inside it, or
                // the picture itself. Either way, the same style properties are applied.
                ElementReader element = source.createChild("pic").getElement();
                PictureBase picture;
                if (ValueConverter.isInstanceOf(element, PictureElement.class)) {

                    picture = ((PictureElement)element).addPic();
                    VideoFrameUtil.applyStyleProperties((PictureFrame)shape, picture, al);
                } else {

                    picture = (PictureBase)element;
                    VideoFrameUtil.applyStyleProperties((PictureFrame)shape, picture, al);
                }

            } else if (ValueConverter.isInstanceOf(shape, LegacyDiagram.class)) {

                // This branch handles legacy diagrams that parseGroupShape did not convert, which
                // happens when the write state is 0.
                SlidePart graphicFrame = (SlidePart)source.createChild("graphicFrame").getElement();
                graphicFrame.getGraphic().getContent().setUri("http://schemas.openxmlformats.org/drawingml/2006/compatibility");
                LegacyDiagramVmlWriter.updateLegacyDiagram((LegacyDiagram)shape, graphicFrame, context);

            } else if (ValueConverter.isInstanceOf(shape, Ink.class)) {

                // Ink shapes are written into a contentPart element.
                ContentPartElement contentPart = (ContentPartElement)source.createChild("contentPart").getElement();
                InkSerializer.writeInk((Ink)shape, contentPart, al);

            } else if (ValueConverter.isInstanceOf(shape, SummaryZoomFrame.class)) {

                // In write state 2, zoom frames of all three kinds are skipped and no element is
                // appended for them.
                if (context.getWriteContext().getState() != 2) {
                    SummaryZoomXmlHelper.writeAlternateContent((SummaryZoomFrame)shape, source, context);
                }
            } else if (ValueConverter.isInstanceOf(shape, SectionZoomFrame.class)) {

                if (context.getWriteContext().getState() != 2) {
                    SectionZoomFrameHelper.writeSectionZoom((SectionZoomFrame)shape, source, context);
                }
            } else if (ValueConverter.isInstanceOf(shape, ZoomFrame.class)) {

                if (context.getWriteContext().getState() != 2) {
                    ZoomFrameSerializer.readZoomFrame((ZoomFrame)shape, source, context);
                }
            } else if (ValueConverter.isInstanceOf(shape, GraphicalObject.class)) {

                // Any remaining graphical object goes to parseGraphicalObject, which may produce
                // AlternateContent or a plain graphicFrame.
                parseGraphicalObject((GraphicalObject)shape, source, context);
            } else {

                // An unrecognised shape type only logs a diagnostic warning, and nothing is
                // appended for it.
                Diagnostics.warn("Unknown type of the shape: " + shape);
            }
        }

    }


    /**
     * Writes a chart as a graphicFrame and picks the extended or the standard chart URI from the
     * types of its series.
     */
    private static void parseChart(IShape shape, GroupShapeBase source, SlideRenderContext2 context, ChartWriteContext chartContext) {
        boolean isExtChart = false;

        Iterator iterator = ((IChart)shape).getChartData().getSeries().iterator();
        try {
            while (iterator.hasNext()) {
                // The scan stops at the first extended series. For example, with series types
                // standard then extended, the second series sets the flag. A chart with no series
                // keeps the standard URI.
                if (ChartTypeCharacterizer.isExtendedChartType(((IChartSeries)iterator.next()).getType())) {
                    isExtChart = true;
                    break;
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }

        // The frame element is created only after the scan, so its URI can be set once from the
        // result.
        GraphicFrame2 graphicFrame = (GraphicFrame2)source.createChild("graphicFrame").getElement();

        if (isExtChart) {
            graphicFrame.getGraphic().getContent().setUri("http://schemas.microsoft.com/office/drawing/2014/chartex");
        } else {
            graphicFrame.getGraphic().getContent().setUri("http://schemas.openxmlformats.org/drawingml/2006/chart");
        }

        ChartWriter.serializeChart((IChart)shape, graphicFrame, context);
    }

    /**
     * Writes a graphical object back out. A 3D model that has a picture frame becomes
     * AlternateContent with a picture fallback; every other object becomes a plain graphicFrame.
     */
    private static void parseGraphicalObject(GraphicalObject shape, GroupShapeBase source, SlideRenderContext2 alContext)
    {
        GraphicObject gObj = shape.getGraphicFrameHolder().getGraphicObject();

        // A 3D model is written as AlternateContent with a picture fallback.
        if (gObj != null && shape.getPictureFrame() != null && StringExtensions.equals("http://schemas.microsoft.com/office/drawing/2017/model3d", gObj.getContent().getUri()))
        {

            // The AlternateContent element replaces the single graphicFrame that other graphical
            // objects get.
            AlternateContent2 altContent = (AlternateContent2)source.createChild("AlternateContent").getElement();

            // The am3d prefix is declared on the AlternateContent so the Choice can list it in its
            // Requires value.
            altContent.addNamespace("am3d", "http://schemas.microsoft.com/office/drawing/2017/model3d");

            ShapeCompatContainer choice = altContent.addChoice();
            choice.setRequires("am3d");

            GraphicFrame2 graphicFrame = (GraphicFrame2)choice.createElement("graphicFrame").getElement();
            // Frame properties are written to the Choice frame, and then the stored model3d
            // fragment is copied in.
            ZoomFrameExtWriter.writeGraphicFrame(shape, graphicFrame, alContext.getWriteContext());

            graphicFrame.getGraphic().getContent().setUri("http://schemas.microsoft.com/office/drawing/2017/model3d");
            graphicFrame.getGraphic().getContent().setFragment(gObj.getContent().getFragment());

            Picture pic = (Picture)altContent.addFallback().createElement("pic").getElement();
            PictureFrame pictureFrame = shape.getPictureFrame();
            // The source image is set on the picture frame only while its style properties are
            // written into the fallback pic, and it is reset to null right after.
            pictureFrame.setSourceImage(shape.getSourceImage());
            VideoFrameUtil.applyStyleProperties(pictureFrame, pic, alContext.getWriteContext());
            pictureFrame.setSourceImage(null);

            byte[] modelData = shape.getGraphicFrameHolder().getModelData();

            // Without model data, no part is created, and the copied fragment is left without a
            // new embed id.
            if (shape.getGraphicFrameHolder().getModelData() != null)
            {
                GltfBinaryContentType holder = new GltfBinaryContentType();
                // The part name carries a placeholder, and the number supplied for it comes from
                // the same counter that numbers image files.
                Part part = alContext.getWriteContext().getContext().createPart("/ppt/media/model3d{0}.glb", new DocumentLoader.FormatOptions()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return Integer.toString(System.identityHashCode(alContext.getWriteContext())) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
                    }

                    @Override
                    public int getFormat()
                    {
                        return alContext.getWriteContext().nextImageFileNumber();
                    }
                }, holder);

                // The model bytes become the content of the new part.
                part.setContent(modelData);

                XmlElement elem3d = (XmlElement)XmlElementFinder.findChildElement(graphicFrame.getGraphic().getContent().getFragment(), "model3d", "http://schemas.microsoft.com/office/drawing/2017/model3d");

                XmlElement rasterElem = (XmlElement)XmlElementFinder.findChildElementInDocument(elem3d, "raster", "http://schemas.microsoft.com/office/drawing/2017/model3d");

                // The model's raster blip is pointed at the fallback picture's image relationship,
                // but only if the raster and its blip exist and the fallback picture has a
                // non-empty embed id.
                if (rasterElem != null && pic.getBlipFill().getBlip() != null && !StringExtensions.isNullOrEmpty(pic.getBlipFill().getBlip().getEmbed()))
                {
                    XmlElement rasterElemBlip = (XmlElement)XmlElementFinder.findChildElementInDocument(rasterElem, "blip", "http://schemas.microsoft.com/office/drawing/2017/model3d");

                    if (rasterElemBlip != null)
                    {
                        rasterElemBlip.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                                pic.getBlipFill().getBlip().getEmbed());
                    }
                }

                // The model3d element's embed attribute is set to the relationship for the new
                // part. getOrCreateRelationship returns the id for this type and target.
                elem3d.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                        alContext.getExportContext().getRelationships().getOrCreateRelationship(holder.getRelationshipType().getUri(), part.getPartName()).getId());
            }
        }
        else
        {
            // Objects that are not a 3D model, or that have no picture frame, are written as a
            // plain graphicFrame. The stored URI and fragment are copied only when a graphic
            // object exists.
            SlidePart graphicFrame = (SlidePart)source.createChild("graphicFrame").getElement();
            ZoomFrameExtWriter.writeGraphicFrame(shape, graphicFrame, alContext.getWriteContext());
            if (gObj != null) {
                graphicFrame.getGraphic().getContent().setUri(gObj.getContent().getUri());
                graphicFrame.getGraphic().getContent().setFragment(gObj.getContent().getFragment());
            }
        }
    }
}
