/*
 * Represents a graphic frame on a slide: non-visual properties, a 2D transform, the graphic object
 * and optional extensions. Reading fills each part from its child element. The building
 * constructor creates the three parts that writeTo writes unconditionally, while the extension
 * list stays optional. The overrides expose these parts to SlidePart callers, and setExtensionList
 * attaches extensions, which must be an ExtensionContainer.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GraphicFrame2 extends SlidePart
{
    private GraphicFrameNonVisual graphicFrameProps;
    private Transform2D2 transform;
    private GraphicObject graphic;
    private ExtensionContainer extensionList;
    /**
     * Indexes 0 to 3 map to nvGraphicFramePr, xfrm, graphic and extLst.
     */
    private static final NameIndex childKeys = new NameIndex("nvGraphicFramePr", "xfrm", "graphic", "extLst");

    public GraphicFrame2(XmlReader reader)
    {
        readChildren(reader, new ChildHandler2()
        {
            public boolean handle(XmlReader childReader)
            {
                switch (childKeys.indexOf(reader.getName()))
                {
                    case 0:
                        graphicFrameProps = new GraphicFrameNonVisual(reader);
                        break;
                    case 1:
                        transform = new Transform2D2(reader);
                        break;
                    case 2:
                        graphic = new GraphicObject(reader);
                        break;
                    case 3:
                        // Parsed as an ExtensionContainer, so a mod attribute on extLst is kept.
                        extensionList = new ExtensionContainer(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public GraphicFrame2()
    {
        graphicFrameProps = new GraphicFrameNonVisual();
        transform = new Transform2D2();
        graphic = new GraphicObject();
    }

    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        // When the presentation namespace is not bound to the p prefix, the namespace is passed
        // along with the element; when it already is, null is passed.
        if (!"p".equals(writer.resolveValue("http://schemas.openxmlformats.org/presentationml/2006/main")))
        {
            writer.writeAttribute(prefix, name, "http://schemas.openxmlformats.org/presentationml/2006/main");
        }
        else
        {
            writer.writeAttribute(prefix, name, null);
        }
        graphicFrameProps.writeTo("p", writer, "nvGraphicFramePr");
        transform.writeTo("p", writer, "xfrm");
        // The graphic is written with the a prefix, unlike its siblings, which use p.
        graphic.writeTo("a", writer, "graphic");
        if (extensionList != null)
            extensionList.writeTo("p", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    public void setExtensionList(Extension extension)
    {
        // Throws ClassCastException when given an Extension of another class, such as
        // ExtensionList.
        extensionList = (ExtensionContainer)(Object)extension;
    }

    @Override
    public NonVisualFrameProps getNonVisualProps()
    {
        return graphicFrameProps;
    }

    @Override
    public Transform2D2 getTransform()
    {
        return transform;
    }

    @Override
    public GraphicObject getGraphic()
    {
        return graphic;
    }

    @Override
    public Extension getExtensionList()
    {
        return extensionList;
    }
}
