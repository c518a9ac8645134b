/*
 * Holds the three non-visual child blocks of a shape (cNvPr, cNvSpPr and nvPr) and moves them
 * between XML and objects. Reading sends each child to a field by its index in the name table. The
 * default constructor creates all three empty. writeTo emits them in a fixed order under the p
 * prefix, declaring the presentation namespace only when p is not already bound to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NonVisualShapeElement extends NonVisualPropsBase2 {

    /**
     * The indices 0 to 2 here are the case labels in the child handler below, so the array order
     * must match them.
     */
    private static final NameIndex attributeNames = new NameIndex(new String[]{"cNvPr", "cNvSpPr",
            "nvPr"});

    private ShapeNonVisualProperties cNvPr;
    private TextBoxNonVisualProperties cNvSpPr;

    private MediaProperties nvPr;

    /**
     * Only children found in the input are created here; a block missing from the XML stays null.
     */
    public NonVisualShapeElement(XmlReader reader) {


        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                int declaredName = attributeNames.indexOf(reader.getName());
                switch (declaredName) {
                    case 0: {
                        cNvPr = new ShapeNonVisualProperties(reader);
                        break;
                    }

                    case 1: {
                        cNvSpPr = new TextBoxNonVisualProperties(reader);
                        break;
                    }

                    case 2: {
                        nvPr = new MediaProperties(reader);
                        break;
                    }


                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * All three blocks are created so that an element built in code has every child writeTo
     * writes.
     */
    public NonVisualShapeElement() {
        this.cNvPr = new ShapeNonVisualProperties();
        this.cNvSpPr = new TextBoxNonVisualProperties();
        this.nvPr = new MediaProperties();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // If the writer does not already map p to the presentation namespace, the namespace is
        // passed so the element carries its own binding. Otherwise null reuses the bound prefix.
        if (!"p".equals(writer.resolveValue("http://schemas.openxmlformats.org/presentationml/2006/main"))) {
            writer.writeAttribute(prefix, localName, "http://schemas.openxmlformats.org/presentationml/2006/main");
        } else {
            writer.writeAttribute(prefix, localName, null);
        }
        // Children are written in this fixed order whatever order they were read in.
        cNvPr.writeTo("p", writer, "cNvPr");
        cNvSpPr.writeTo("p", writer, "cNvSpPr");
        nvPr.writeTo("p", writer, "nvPr");

        writer.writeEndElement();
    }

    @Override
    public ShapeNonVisualProperties getCNvPr() {
        return cNvPr;
    }

    @Override
    public TextBoxNonVisualProperties getCNvSpPr() {
        return cNvSpPr;
    }

    @Override
    public MediaProperties getNvPr() {
        return nvPr;
    }
}
