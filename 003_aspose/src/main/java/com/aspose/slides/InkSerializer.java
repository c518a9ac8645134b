package com.aspose.slides;

import com.aspose.slides.internal.odf.ContentPartElement;
import com.aspose.slides.internal.odf.InkDocument;
import com.aspose.slides.internal.odf.NonVisualShape;
import com.aspose.slides.internal.odf.Transform2D2;
import com.aspose.slides.internal.packaging2.DocumentLoader;
import com.aspose.slides.internal.packaging2.InkMlContentType;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

/**
 * Reads and writes an ink shape as a content part element: the shape's identity and frame sit in
 * the element, the ink document itself in the part the element refers to.
 */
final class InkSerializer
{
    private InkSerializer()
    {
    }

    /**
     * Fills the ink from the element and from the ink document of the part it refers to; an
     * element without a reference leaves the ink without traces.
     */
    static void readInk(Ink ink, ContentPartElement contentPart, ControlContext2 context)
    {
        NonVisualShape nonVisual = contentPart.getNvContentPartPr();
        if (nonVisual != null)
        {
            ShapePropertiesWriter.writeShapeIdentity(ink, nonVisual.getNvProps(), context);
            if (nonVisual.getNonVisualProps() != null)
                ShapePropertiesWriter.writeNonVisualProps(ink, nonVisual.getNonVisualProps(), context);
        }

        Transform2D2 xfrm = contentPart.getXfrm();
        if (xfrm != null)
        {
            PointD[] offset = new PointD[] { new PointD() };
            PointD[] extent = new PointD[] { new PointD() };
            FlipState[] flip = new FlipState[1];
            ShapeFrameHelper.extractTransform(xfrm, offset, extent, flip);

            ShapeBounds2 bounds = ink.getTransform();
            bounds.setOffset(offset[0].copy());
            ink.setSize(extent[0].copy());
            bounds.setRotationAndFlip(flip[0].rotation, (byte)(flip[0].flipH ? 1 : 0), (byte)(flip[0].flipV ? 1 : 0));
        }
        ink.setBlackWhiteMode(contentPart.getBwMode());

        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(contentPart.getRelId()))
        {
            Part inkPart = context.getContext().getRelationships().getById(contentPart.getRelId()).getTargetPart();
            InkTreeSerializer.readRoot(ink, new InkPartSerializer(inkPart, context.getContext()).readDocument());
        }
    }

    /**
     * Writes the ink's identity and frame into the element and its ink document into a new ink
     * part of the package, which the element refers to.
     */
    static void writeInk(Ink ink, ContentPartElement contentPart, final ChartLoadContext context)
    {
        NonVisualShape nonVisual = contentPart.addNvContentPartPr();
        ShapePropertiesWriter.writeApplicationProps(ink, nonVisual.getNvProps(), context);
        ShapePropertiesWriter.writeDrawingHyperlinks(ink, nonVisual.getNonVisualProps(), context);
        ShapeFrameHelper.applyFrame(ink.getFrame(), contentPart.addXfrm());
        contentPart.setBwMode(ink.getBlackWhiteMode());

        Part inkPart = context.getContext().createPart("/ppt/ink/ink{0}.xml",
            new DocumentLoader.FormatOptions()
            {
                @Override
                public String getDelegateId()
                {
                    return System.identityHashCode(context) + "ChartLoadContext.nextPartNumber()";
                }

                @Override
                public int getFormat()
                {
                    return context.nextPartNumber();
                }
            },
            new InkMlContentType());

        InkDocument document = new InkDocument();
        InkTreeSerializer.writeRoot(ink, document, context);
        new InkPartSerializer(inkPart, context).writeDocument(document);

        Relationship rel = context.getRelationships().addRelationshipTo(inkPart);
        contentPart.setRelId(rel.getId());
    }

    /**
     * Reads or writes the ink document root of an ink part.
     */
    private static final class InkPartSerializer extends ChartElementBase
    {
        InkPartSerializer(Part part, ResourceRegistry registry)
        {
            super(part, registry);
        }

        InkPartSerializer(Part part, ChartLoadContext context)
        {
            super(part, context);
        }

        /**
         * The ink root of the part; null when the part has none.
         */
        InkDocument readDocument()
        {
            InkDocument document = null;
            beginRead();
            while (document == null && getReader().read())
            {
                if (getReader().getNodeType() == XmlNodeType.Element && "ink".equals(getReader().getLocalName()))
                {
                    document = new InkDocument(getReader());
                }
            }
            endRead();
            return document;
        }

        void writeDocument(InkDocument document)
        {
            beginWrite();
            document.writeTo("inkml", getWriter(), "ink");
            endWrite();
        }
    }
}
