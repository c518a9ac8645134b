package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementReader;
import com.aspose.slides.internal.odf.GroupShape4;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

/**
 * Converts one shape between a slide and a drawing part of the round-trip package a binary
 * presentation keeps with the shape. The root element of the part holds the shape elements (sp,
 * grpSp, graphicFrame, cxnSp, pic, contentPart, AlternateContent) the way a shape tree does, and
 * they are read and written by the shape tree reader and writer.
 */
class ShapeXmlConverter extends ChartElementBase
{
    /**
     * A converter that reads the part while a presentation is loaded.
     */
    ShapeXmlConverter(Part part, ResourceRegistry registry)
    {
        super(part, registry);
    }

    /**
     * A converter that writes the part while a presentation is saved.
     */
    ShapeXmlConverter(Part part, ChartLoadContext context)
    {
        super(part, context);
    }

    /**
     * The root element of the part, with the shape elements under it; null when the part has no
     * element. The part becomes the slide entity of the reading context, so references of its
     * shapes resolve against it. Malformed markup throws XmlException.
     */
    final NamedElement read(ControlContext2 context)
    {
        context.setSlideEntity(getPart());
        NamedElement root = null;
        beginRead();
        while (root == null && getReader().read())
        {
            if (getReader().getNodeType() == XmlNodeType.Element)
            {
                String name = getReader().getLocalName();
                root = new NamedElement(name, new GroupShape4(getReader()));
            }
        }
        endRead();
        return root;
    }

    /**
     * Writes the shape under a shape tree root into the part; false, and nothing written, when
     * the shape tree writer produced no element for the shape.
     */
    final boolean write(Shape shape, SlideRenderContext2 context)
    {
        GroupShape4 root = new GroupShape4();
        beginWrite();
        ShapeTreeParser.parseShape(shape, root, context, new ChartWriteContext(context));
        boolean written = root.getChildren().size() > 0;
        if (written)
        {
            // The part root declares the prefixes its shape elements are written with (in a slide
            // the slide element declares them), then holds what the shape tree holds.
            getWriter().writeAttribute("p", "spTree", "http://schemas.openxmlformats.org/presentationml/2006/main");
            getWriter().writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
            getWriter().writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            getWriter().writeQualifiedAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");
            root.getNvProps().writeTo("p", getWriter(), "nvGrpSpPr");
            root.getGrpProps().writeTo("p", getWriter(), "grpSpPr");
            for (NamedElement child : root.getChildren())
            {
                ((ElementReader) child.getElement()).writeTo("AlternateContent".equals(child.getName()) ? "mc" : "p",
                        getWriter(), child.getName());
            }
            getWriter().writeEndElement();
        }
        endWrite();
        return written;
    }
}
