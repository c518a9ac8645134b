/*
 * Holds the two non-visual parts of a shape, cNvPr and cNvSpPr, which are read as children. They
 * are written back in that order under the same prefix as the parent element. The base class names
 * each part twice. getNonVisualDrawingProps and getCNvPr return the same object, and so do
 * getNonVisualShapeProps and getCNvSpPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NonVisualShapeProps extends NonVisualPropsBase2 {

    public NonVisualShapeProps(XmlReader xml) {
        readChildren(xml, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader) {
                // Children are matched by local name, and a repeated cNvPr or cNvSpPr replaces the
                // earlier one. Any other name returns false.
                switch (knownAttributes.indexOf(xml.getLocalName())) {
                    case 0:
                        nonVisualDrawingProps = new ShapeNonVisualProperties(xml);
                        break;
                    case 1:
                        nonVisualShapeProps = new TextBoxNonVisualProperties(xml);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Both parts are created here because writeTo calls each of them with no null check.
     */
    public NonVisualShapeProps() {
        nonVisualDrawingProps = new ShapeNonVisualProperties();
        nonVisualShapeProps = new TextBoxNonVisualProperties();
    }

    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader xml, String localName) {
        xml.writeAttribute(namespaceUri, localName, null);
        // The children reuse the parent's namespaceUri, so the prefix the caller chose for this
        // element also names cNvPr and cNvSpPr.
        nonVisualDrawingProps.writeTo(namespaceUri, xml, "cNvPr");
        nonVisualShapeProps.writeTo(namespaceUri, xml, "cNvSpPr");
        xml.endElement();
    }


    @Override
    public ShapeNonVisualProperties getNonVisualDrawingProps() {
        return nonVisualDrawingProps;
    }


    @Override
    public TextBoxNonVisualProperties getNonVisualShapeProps() {
        return nonVisualShapeProps;
    }

    /**
     * The drawing properties, under the base's name for them.
     */
    @Override
    public ShapeNonVisualProperties getCNvPr() {
        return nonVisualDrawingProps;
    }

    /**
     * The shape properties, under the base's name for them.
     */
    @Override
    public TextBoxNonVisualProperties getCNvSpPr() {
        return nonVisualShapeProps;
    }

    private ShapeNonVisualProperties nonVisualDrawingProps;
    private TextBoxNonVisualProperties nonVisualShapeProps;

    private static final NameIndex knownAttributes = new NameIndex(
            "cNvPr",
            "cNvSpPr"
    );
}
