/*
 * Wraps one SmartArt diagram data point in an AutoShape so that its text, fill, line, effect, 3D
 * and non-visual properties can be edited through the usual shape formats, and writes them back
 * into the point. The constructor reads the point into the shape and snapshots three change
 * counters; isModified compares the live counters against that snapshot. updateShape rebuilds the
 * point's text body, shape properties and extension list from the shape. A change handler on the
 * text frame format marks the owning SmartArt's layout invalid, and copyFormatTo and
 * copyFormatFrom move formatting between this node and a SmartArtShape.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class SmartArtNodeShape
{
    /**
     * The diagram point this node reads from and writes back to; SmartArtNodeCollection reaches it
     * through getNodeData to keep its point list in step.
     */
    private final com.aspose.slides.internal.odf.DataPoint2 sourceNode;
    private boolean hasSourceFrame;
    /**
     * This field and the next two hold counter values taken in the constructor right after the
     * text is loaded; isModified compares only their low 32 bits with the live counters.
     */
    private long initialParagraphSum;
    private long initialVersion;
    private long initialTextSum;
    private final AutoShape shape;

    public SmartArtNodeShape(com.aspose.slides.internal.odf.DataPoint2 dataPoint, SmartArt smartArt, ResourceRegistry resources)
    {
        this.sourceNode = dataPoint;
        this.shape = new AutoShape(smartArt);
        // An empty text frame is added first, so the format step and the snapshots below have a
        // frame to work on.
        shape.addTextFrame(StringExtensions.Empty);


        setHasSourceFrame(dataPoint.getT() != null);


        // The point's text body is passed as it is, including null when hasSourceFrame was just
        // set to false.
        TextFrameFormatConverter.applyTextFrameFormat(shape.getTextFrameInternal(), dataPoint.getT(), resources);

        // Remember statistics
        this.initialParagraphSum = shape.getTextFrameInternal().getParagraphs().getRevision();
        this.initialVersion = shape.getTextFrameInternal().getTextFrameFormat().getVersion();
        // Taken after the text is loaded, so the data read from the point counts as the starting
        // state and not as a modification.
        this.initialTextSum = computeParagraphSum();

        (shape.getTextFrameInternal().getTextFrameFormat()).changedHandler = new TextFrameFormat.ChangedHandler()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.SmartArt.DiagramPoint.OnTextFrameChanged()";
            }

            @Override
            public void onChanged()
            {
                // Any change to the text frame format invalidates the diagram layout through
                // resetSmartArtDirty.
                resetSmartArtDirty();
            }
        };




        // Shape properties are created when missing, so the writer here and updateShape later can
        // call getSpPr without a null check.
        if (dataPoint.getSpPr() == null)
            dataPoint.newSpPr();
        ShapePropertiesWriter.writeShapeProperties(shape, dataPoint.getSpPr(), resources);
        // copyFormatTo decides whether to copy the line from this same fill type test, which is
        // why the line fill type is set here when the point carries line properties.
        if (dataPoint.getSpPr().getLineProps() != null && shape.getLineFormat().getFillFormat().getFillType() == FillType.NotDefined)
        {
            shape.getLineFormat().getFillFormat().setFillType((byte)1);
        }


        if (this.sourceNode.getExtLst() != null)
        {
            // Name, description, hidden flag and hyperlinks are kept in the point's extension
            // list; when none can be read there, the shape keeps its defaults.
            com.aspose.slides.internal.odf.ShapeNonVisualProperties nvProps = com.aspose.slides.internal.odf.DiagramHelper.readNonVisualProps(this.sourceNode.getExtLst());
            if (nvProps != null)
            {
                HyperlinkConverter.readHyperlinks(shape, nvProps.getHyperlinkClick(), nvProps.getHyperlinkHover(), resources);


                shape.setHidden(nvProps.isHidden());
                shape.setAlternativeText(nvProps.getDescription());
                shape.setName(nvProps.getShapeName());
            }
        }
    }

    public final TextFrame getTextFrame() {return shape.getTextFrameInternal();}

    public final ThreeDFormat getThreeDFormat() {return shape.getThreeDFormatInternal();}

    /**
     * Creates the point's property set when it is missing, so even a read such as findNodeByIds
     * leaves one on the point; getStyleInfo returns the same object.
     */
    public final com.aspose.slides.internal.odf.PresLayoutVarsElement getTextBody()
    {
        if (sourceNode.getPrSet() == null)
            sourceNode.newPrSet();
        return sourceNode.getPrSet();
    }

    public final void setText(String value)
    {
        sourceNode.setCxnId(value);
    }

    /**
     * findNode matches its text argument against this value, and toString returns it too.
     */
    public final String getText2() {return sourceNode.getModelId();}

    /**
     * The presentation settings of the node's data point (style label, index and count), made
     * when the point has none yet.
     */
    public final com.aspose.slides.internal.odf.PresLayoutVarsElement getStyleInfo()
    {
        if (sourceNode.getPrSet() == null)
            sourceNode.newPrSet();
        return sourceNode.getPrSet();
    }

    public final void setStyleId(String value)
    {
        sourceNode.setModelId(value);
    }

    /**
     * findNode compares this value with its type argument, where 0 matches any type.
     */
    public final int getNodeType() {return sourceNode.getType();}

    public final void setNodeType(int value)
    {
        sourceNode.setType(value);
    }

    public final int getShapeType() {return shape.getShapeType();}

    public final void setShapeType(int value)
    {
        shape.setShapeType(value);
    }

    public final boolean isModified()
    {
        // Reports a change when any of the three counters differs from its snapshot in the low 32
        // bits. For example, portion versions 3 and 5 give a starting sum of 8; an edit that takes
        // the second to 6 makes the sum 9, so the node counts as modified.
        return (((shape.getTextFrameInternal().getParagraphs()).getRevision() & 4294967295L) != (initialParagraphSum & 4294967295L)) || (((shape.getTextFrameInternal().getTextFrameFormat()).getVersion() & 4294967295L) != (initialVersion & 4294967295L)) || ((computeParagraphSum() & 4294967295L) != (initialTextSum & 4294967295L));
    }

    /**
     * Non-visual properties, 3D and effects are always copied, but fill and line only when this
     * node defines them, so shape2 keeps its own fill or line when this node has none.
     */
    public final void copyFormatTo(SmartArtShape shape2)
    {
        copyNonVisualProperties(this.shape, shape2);


        if (this.shape.getFillFormat().getFillType() != FillType.NotDefined) {((FillFormat)shape2.getFillFormat()).copyFrom(shape.getFillFormat());}
        if (this.shape.getLineFormatInternal().getFillFormat().getFillType() != FillType.NotDefined) {shape2.getEditableLineFormat().copyFrom(shape.getLineFormatInternal());}
        shape2.getThreeDFormatInternal().copyFrom(shape.getThreeDFormatInternal());


        shape2.getEffectFormatInternal().copyFrom(shape.getEffectFormatInternal());
    }

    /**
     * Unlike copyFormatTo, fill and line are copied from shape1 without any defined-type test.
     */
    public final void copyFormatFrom(SmartArtShape shape1)
    {
        copyNonVisualProperties(shape1, this.shape);


        ((FillFormat)this.shape.getFillFormat()).copyFrom(shape1.getFillFormat());
        this.shape.getEditableLineFormat().copyFrom(shape1.getLineFormatInternal());
        this.shape.getThreeDFormatInternal().copyFrom(shape1.getThreeDFormatInternal());


        this.shape.getEffectFormatInternal().copyFrom(shape1.getEffectFormatInternal());
    }

    /**
     * Rebuilds the point from the shape in a fixed order: first a new text body, then each shape
     * property child is cleared and written again only when the matching format is defined, and
     * last the extension list. Clearing first means a format removed from the shape since the last
     * write also disappears from the point.
     */
    public final void updateShape(ChartLoadContext context)
    {
        // Replacing the text body discards what the point held before, so the text and body format
        // written below are all it will contain.
        sourceNode.setT(new com.aspose.slides.internal.odf.TextBody());
        // Handle first all text properties: Is there any text, is there any character...
        if (!StringExtensions.areEqual(shape.getTextFrameInternal().getText(), StringExtensions.Empty))
        {
            // This calls getTextBody, so the property set is created when the data point has none.
            getTextBody().setPhldr((byte)-1);
        }
        if (shape.getTextFrameInternal() != null)
        {
            Iterator paragraphs = shape.getTextFrameInternal().getParagraphs().iterator();
            try
            {
                while (paragraphs.hasNext())
                {
                    Iterator portions = ((IParagraph)paragraphs.next()).getPortions().iterator();
                    try
                    {
                        while (portions.hasNext())
                        {
                            // a portion with an explicit font height marks the text as custom
                            if (!FloatChecker.isNaN(((IPortion)portions.next()).getPortionFormat().getFontHeight()))
                            {
                                // The break leaves only the portion loop, so the flag may be set
                                // once for each paragraph that has such a portion, always with the
                                // same value.
                                getTextBody().setCustT((byte)1);
                                break;
                            }
                        }
                    }
                    finally
                    {
                        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(portions, IDisposable.class))
                        {
                            ((IDisposable)portions).dispose();
                        }
                    }
                }
            }
            finally
            {
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(paragraphs, IDisposable.class))
                {
                    ((IDisposable)paragraphs).dispose();
                }
            }
        }
        TextFrameFormatConverter.writeTextFrameFormat(shape.getTextFrameInternal(), sourceNode.getT(), context);


        sourceNode.getSpPr().setGeometry(null);


        // Shape types other than NotDefined and Custom get their geometry written; those two leave
        // it null after the line above.
        if (shape.getShapeType() != ShapeType.NotDefined && shape.getShapeType() != ShapeType.Custom)
            GeometryShapeConverter.writeGeometry(shape, sourceNode.getSpPr());


        sourceNode.getSpPr().setFill(null);
        if (shape.getFillFormat().getFillType() != FillType.NotDefined)
            FillPropertiesWriter.writeFill(shape.getFillFormat(), new com.aspose.slides.internal.odf.NamedElement.XmlElementFactory()
            {
                // The delegate id joins this SpPr object's identity hash with a fixed name; the
                // factory adds a fill child to SpPr only when the writer asks for one.
                public String getDelegateId() {return System.identityHashCode(sourceNode.getSpPr())+"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddFillProperties(System.String)";}
                @Override
                public com.aspose.slides.internal.odf.NamedElement createElement(String ns)
                {
                    return sourceNode.getSpPr().addFill(ns);
                }
            },
            context);


        sourceNode.getSpPr().setLn(null);
        if (!shape.getLineFormat().isFormatNotDefined())
        {
            // The line element is created through the Func, so SpPr gets an ln child only when
            // writeLineLazy invokes it.
            LineFormatConverter.writeLineLazy(shape.getLineFormat(), new com.aspose.slides.internal.delegates.Func()
            {
                public String getDelegateId() {return System.identityHashCode(sourceNode.getSpPr())+"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddLn()";}
                public com.aspose.slides.internal.odf.LineProperties createLine() {return sourceNode.getSpPr().addLn();}
                public Object invoke() {return createLine();}
            });
        }


        sourceNode.getSpPr().setEffect(null);
        if (!shape.getEffectFormat().isNoEffects())
            EffectListParser.readEffectList(shape.getEffectFormat(), new com.aspose.slides.internal.odf.NamedElement.XmlElementFactory()
            {
                // Effects are handed to EffectListParser.readEffectList with a factory that adds
                // effect elements to SpPr when they are requested.
                public String getDelegateId() {return System.identityHashCode(sourceNode.getSpPr())+"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddEffectProperties(System.String)";}
                @Override
                public com.aspose.slides.internal.odf.NamedElement createElement(String ns)
                {
                    return sourceNode.getSpPr().addEffect(ns);
                }
            },
            context);
        // Both 3D children are cleared together and are written again only when the 3D format
        // reports itself defined.
        sourceNode.getSpPr().setScene3d(null);
        sourceNode.getSpPr().setSp3d(null);


        if (shape.getThreeDFormatInternal().isDefined(true))
            ThreeDFormatHelper.readFormat(shape.getThreeDFormatInternal(),
                new com.aspose.slides.internal.delegates.Func()
                {
                    public String getDelegateId() {return System.identityHashCode(sourceNode.getSpPr())+"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddScene3d()";}
                    public com.aspose.slides.internal.odf.Scene3D createScene3d() {return sourceNode.getSpPr().addScene3d();}
                    public Object invoke() {return createScene3d();}
                },
                new com.aspose.slides.internal.delegates.Func()
                {
                    public String getDelegateId() {return System.identityHashCode(sourceNode.getSpPr())+"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddSp3d()";}
                    public com.aspose.slides.internal.odf.ShapeThreeD createSp3d() {return sourceNode.getSpPr().addSp3d();}
                    public Object invoke() {return createSp3d();}
                },
                null);


        // The non-visual properties are written only when there is a name, alternative text or a
        // hyperlink. Otherwise the whole extension list is dropped, so a hidden flag with none of
        // these is not kept, and any other extension content goes with it.
        if (hasShapeProperties())
        {
            if (sourceNode.getExtLst() == null)
                sourceNode.newExtLst();

            // A fresh properties object gathers the values so that writeNonVisualProps receives
            // them all at once; the hyperlinks are added through factories bound to it.
            com.aspose.slides.internal.odf.ShapeNonVisualProperties nvProps = new com.aspose.slides.internal.odf.ShapeNonVisualProperties();
            nvProps.setShapeName(shape.getName());
            nvProps.setDescription(shape.getAlternativeText());
            nvProps.setHidden(shape.getHidden());
            HyperlinkConverter.writeHyperlinks(shape, new com.aspose.slides.internal.delegates.Func()
            {
                public String getDelegateId() {return System.identityHashCode(nvProps)+"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.AddHlinkClick()";}
                public com.aspose.slides.internal.odf.Hyperlink5 createHlinkClick() {return nvProps.createHyperlinkClick();}
                public Object invoke() {return createHlinkClick();}
            }, new com.aspose.slides.internal.delegates.Func()
            {
                public String getDelegateId() {return System.identityHashCode(nvProps)+"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.AddHlinkHover()";}
                public com.aspose.slides.internal.odf.Hyperlink5 createHlinkHover() {return nvProps.createHyperlinkHover();}
                public Object invoke() {return createHlinkHover();}
            },
            context);


            com.aspose.slides.internal.odf.DiagramHelper.writeNonVisualProps(sourceNode.getExtLst(), nvProps);
        }
        else
        {
            sourceNode.setExtLst(null);
        }
    }

    public final void setHasSourceFrame(boolean value)
    {
        hasSourceFrame = value;
    }

    @Override
    public String toString()
    {
        return getText2();
    }

    /**
     * Decides whether updateShape keeps an extension list; the hidden flag is not part of this
     * test.
     */
    private boolean hasShapeProperties()
    {
        return (!StringExtensions.isNullOrEmpty(shape.getName()) || !StringExtensions.isNullOrEmpty(shape.getAlternativeText()) || shape.getHyperlinkClick() != null || shape.getHyperlinkMouseOver() != null);
    }

    /**
     * Shared by copyFormatTo and copyFormatFrom, which only swap the source and destination.
     */
    private static void copyNonVisualProperties(IShape srcShape, IShape destShape)
    {
        destShape.setHidden(srcShape.getHidden());
        destShape.setAlternativeText(srcShape.getAlternativeText());
        destShape.setName(srcShape.getName());
        destShape.setHyperlinkClick(srcShape.getHyperlinkClick());
        destShape.setHyperlinkMouseOver(srcShape.getHyperlinkMouseOver());
    }

    /**
     * Adds the format versions of every portion in the frame, wrapping at 32 bits. With a running
     * sum of 4294967295 and a portion version of 2, the new sum is 1, because both operands and
     * the result are masked. A frame with no portions gives 0.
     */
    private long computeParagraphSum()
    {
        long sum = 0;
        if (shape.getTextFrameInternal() != null)
        {
            Iterator paragraphs = shape.getTextFrameInternal().getParagraphs().iterator();
            try
            {
                while (paragraphs.hasNext())
                {
                    Iterator portions = ((IParagraph)paragraphs.next()).getPortions().iterator();
                    try
                    {
                        while (portions.hasNext())
                        {
                            sum = ((sum & 4294967295L) + (((Portion)portions.next()).getPortionFormat().getVersion() & 4294967295L)) & 4294967295L;
                        }
                    }
                    finally
                    {
                        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(portions, IDisposable.class))
                        {
                            ((IDisposable)portions).dispose();
                        }
                    }
                }
            }
            finally
            {
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(paragraphs, IDisposable.class))
                {
                    ((IDisposable)paragraphs).dispose();
                }
            }
        }

        return sum;
    }


    private void resetSmartArtDirty()
    {
        // Only a non-null SmartArt from castTo is marked; with any other result the change goes
        // unrecorded.
        SmartArt smartArt = com.aspose.slides.internal.conversion.ValueConverter.castTo(this.shape.getParent_Immediate(), SmartArt.class);
        if (smartArt != null) smartArt.setLayoutValid(false);
    }

    /**
     * Static accessor through which SmartArtNodeCollection adds and removes the same point object
     * in its source list.
     */
    public static com.aspose.slides.internal.odf.DataPoint2 getNodeData(SmartArtNodeShape node)
    {
        return node.sourceNode;
    }
}
