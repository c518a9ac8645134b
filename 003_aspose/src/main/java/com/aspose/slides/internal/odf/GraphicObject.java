/*
 * Parses a graphic element whose only allowed child is graphicData, storing it as a
 * GraphicDataContent, and writes it back with that child as a:graphicData.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public final class GraphicObject extends ElementReader {
    private GraphicDataContent content;

    private static final NameIndex NAMES = new NameIndex("graphicData");

    GraphicObject(XmlReader reader) {
        String elementName = reader.getLocalName();
        // An empty element leaves content null, whereas the no-argument constructor starts with an
        // empty GraphicDataContent.
        if(reader.isEmptyElement()) return;
        boolean skipNext = false;
        // skipNext is set only when the graphicData parser stops on a node with the outer
        // element's local name; it then lets the loop examine that node without reading past it,
        // unless that node is an end tag.
        while((skipNext && !reader.isEndElement()) || reader.read()){
            skipNext = false;
            if(reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getLocalName(), elementName)) return;
            if(reader.getNodeType() != XmlNodeType.Element) continue;

            switch(NAMES.indexOf(reader.getLocalName())){
                case 0:
                    content = new GraphicDataContent(reader);
                    skipNext = StringExtensions.equals(reader.getLocalName(), elementName);
                    break;
                default:
                    throw

                            new Exception(StringExtensions.concat("Unknown element \"", reader.getLocalName(), "\""));

            }
        }

    }

    GraphicObject() {
        content = new GraphicDataContent();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // The DrawingML main namespace is passed when opening the element only if the writer does
        // not already map it to prefix a.
        if(!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main"))){
            writer.writeAttribute(prefix, localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        } else {
            writer.writeAttribute(prefix, localName, null);
        }

        content.writeTo("a", writer, "graphicData");

        writer.endElement();
    }

    public GraphicDataContent getContent() {
        return content;
    }

}
