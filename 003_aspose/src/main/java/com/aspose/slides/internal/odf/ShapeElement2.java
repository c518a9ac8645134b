/*
 * Represents a shape element with a useBgFill flag and up to five child blocks, read from XML or
 * built in code and written back under the presentation namespace. The reading constructor takes
 * useBgFill from the attributes and each child from its name-table index. The default constructor
 * creates only the non-visual and shape-property blocks, which writeTo always writes; style, text
 * body and extension list are written only when present. The OverridablePropertyBase overrides map
 * onto these fields, and two of them create the style or text body on their first call.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeElement2 extends OverridablePropertyBase {

    /**
     * Index 0 is the only attribute and indices 1 to 5 are child element names; the switch cases
     * below follow this order.
     */
    private static final NameIndex attributeNames = new NameIndex(new String[]{"useBgFill", "nvSpPr",
            "spPr", "style", "txBody", "extLst"});

    /**
     * isVisible and setVisible read and write this same field.
     */
    private boolean useBgFill;
    private NonVisualShapeElement nvSpPr;
    private ShapeProperties2 spPr;
    private ShapeStyle style;
    private TextBody txBody;

    private ExtensionContainer extLst;

    /**
     * Only useBgFill gets a default before reading; any child missing from the input stays null.
     */
    public ShapeElement2(XmlReader reader) {
        initDefaults();

        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                int declaredName = attributeNames.indexOf(name);
                switch (declaredName) {
                    case 0: {
                        useBgFill = NumberParser.parseBoolean(value);
                        return true;
                    }


                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                int declaredName = attributeNames.indexOf(reader.getName());
                switch (declaredName) {
                    case 1: {
                        nvSpPr = new NonVisualShapeElement(reader);
                        break;
                    }

                    case 2: {
                        spPr = new ShapeProperties2(reader);
                        break;
                    }

                    case 3: {
                        style = new ShapeStyle(reader);
                        break;
                    }

                    case 4: {
                        txBody = new TextBody(reader);
                        break;
                    }

                    case 5: {
                        extLst = new ExtensionContainer(reader);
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
     * nvSpPr and spPr are created here because writeTo writes both without a null check, so they
     * must exist before writing.
     */
    public ShapeElement2() {
        initDefaults();
        this.nvSpPr = new NonVisualShapeElement();
        this.spPr = new ShapeProperties2();
    }


    private void initDefaults() {
        useBgFill = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // The namespace is passed only when p is not already bound to it; otherwise null reuses
        // the writer's binding.
        if (!"p".equals(writer.resolveValue("http://schemas.openxmlformats.org/presentationml/2006/main"))) {
            writer.writeAttribute(prefix, localName, "http://schemas.openxmlformats.org/presentationml/2006/main");
        } else {
            writer.writeAttribute(prefix, localName, null);
        }

        // useBgFill is written only when true, always as "1", so false and an absent attribute
        // read back the same way.
        if (this.useBgFill) {
            writer.writeUriAttribute("useBgFill", this.useBgFill ? "1" : "0");
        }

        nvSpPr.writeTo("p", writer, "nvSpPr");
        spPr.writeTo("p", writer, "spPr");
        // The three optional children follow in the order style, txBody, extLst, after the two
        // required blocks.
        if (style != null) {
            style.writeTo("p", writer, "style");
        }
        if (txBody != null) {
            txBody.writeTo("p", writer, "txBody");
        }
        if (extLst != null) {
            extLst.writeTo("p", writer, "extLst");
        }


        writer.writeEndElement();
    }


    @Override
    public void setExtension(Extension value) {
        // The value must be an ExtensionContainer; any other Extension implementation fails this
        // cast.
        extLst = (ExtensionContainer) value;
    }

    @Override
    public boolean isVisible() {
        return useBgFill;
    }

    @Override
    public void setVisible(boolean value) {
        useBgFill = value;
    }

    @Override
    public NonVisualPropsBase2 getOverrideFill() {
        return nvSpPr;
    }

    @Override
    public ShapeProperties2 getOverrideLine() {
        return spPr;
    }

    /**
     * Creates and returns a new empty style and throws if one already exists. It is therefore
     * usable once per shape, and getOverrideEffects is the accessor that reads the same field
     * afterwards.
     */
    @Override
    public ShapeStyle getOverrideGeometry() {
        if (style != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
        }

        style = new ShapeStyle();
        return style;
    }

    @Override
    public ShapeStyle getOverrideEffects() {
        return style;
    }

    @Override
    public TextBody getOverrideStyle() {
        // Same one-time rule as getOverrideGeometry, applied to txBody; later reads go through
        // getOverrideTextBody.
        if (txBody != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <txBody> element can be added.");
        }

        txBody = new TextBody();
        return txBody;
    }

    @Override
    public TextBody getOverrideTextBody() {
        return txBody;
    }

    @Override
    public Extension getExtension() {
        return extLst;
    }

}
