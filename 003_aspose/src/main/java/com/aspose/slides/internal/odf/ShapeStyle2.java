/*
 * Reads and writes a shape-style element made of an optional "mods" attribute, line, fill, effect
 * and font references, and an optional line width scale. It may also hold optional shape-property,
 * run-property, body-property and extension children. The constructor parses each recognized child
 * into its own object, and a later duplicate replaces an earlier one. writeTo writes the parts
 * back in a fixed order under the "cs" prefix, using NaN and null to decide which optional parts
 * to leave out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeStyle2 extends ElementReader {
    private String modifiers;
    private StyleReference4 lineReference;
    /**
     * NaN marks "not set", since 0 is a valid scale. writeTo omits the element while the value is
     * NaN.
     */
    private double lineWidthScale;
    private StyleReference4 fillReference;
    private StyleReference4 effectReference;
    private StyleColorRef fontReference;
    private ShapeProperties2 shapeProperties;
    private DefaultRunProperties defaultRunProperties;
    private BodyProperties bodyProperties;
    private ExtensionList3 extensionList;

    /**
     * initLineWidthScale runs first so that a missing lineWidthScale child leaves NaN rather than
     * 0.
     */
    public ShapeStyle2(XmlReader reader) {
        initLineWidthScale();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // One table serves both attributes and children. Index 0 ("mods") is the only
                // attribute name, so any other name returns false here.
                switch (attributeNameTable.getIndex(name)) {
                    case 0: {
                        ShapeStyle2.this.modifiers = value;
                        return true;
                    }
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Indices 1 to 9 are child elements, and index 0 falls to the default.
                switch (attributeNameTable.getIndex(reader.getLocalName())) {
                    case 1: {
                        ShapeStyle2.this.lineReference = new StyleReference4(reader);
                        break;
                    }
                    case 2: {
                        // lineWidthScale is a text-only element, so its text content is parsed as
                        // a double instead of being handed to a child reader.
                        reader.moveToContent();
                        ShapeStyle2.this.lineWidthScale = parseDouble(reader.readText());
                        break;
                    }
                    case 3: {
                        ShapeStyle2.this.fillReference = new StyleReference4(reader);
                        break;
                    }
                    case 4: {
                        ShapeStyle2.this.effectReference = new StyleReference4(reader);
                        break;
                    }
                    case 5: {
                        ShapeStyle2.this.fontReference = new StyleColorRef(reader);
                        break;
                    }
                    case 6: {
                        ShapeStyle2.this.shapeProperties = new ShapeProperties2(reader);
                        break;
                    }
                    case 7: {
                        ShapeStyle2.this.defaultRunProperties = new DefaultRunProperties(reader);
                        break;
                    }
                    case 8: {
                        ShapeStyle2.this.bodyProperties = new BodyProperties(reader);
                        break;
                    }
                    case 9: {
                        ShapeStyle2.this.extensionList = new ExtensionList3(reader);
                        break;
                    }
                    // Unrecognized children, and a child named "mods", are reported as not
                    // handled.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Creates the four references that writeTo writes without a null check. The optional parts
     * stay null and are skipped on output.
     */
    public ShapeStyle2() {
        initLineWidthScale();
        lineReference = new StyleReference4();
        fillReference = new StyleReference4();
        effectReference = new StyleReference4();
        fontReference = new StyleColorRef();
    }

    private void initLineWidthScale() {
        // 0.0 / 0.0 evaluates to NaN, the "absent" marker that writeTo tests.
        lineWidthScale = (0.0 / 0.0);
    }

    /**
     * The case labels in the constructor are positions in this table, so its order must not change
     * on its own.
     */
    private static final NameIndex attributeNameTable = new NameIndex("mods", "lnRef", "lineWidthScale", "fillRef",
            "effectRef", "fontRef", "spPr", "defRPr", "bodyPr", "extLst");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        if (modifiers != null)
            writer.writeUriAttribute("mods", modifiers);
        // The four references are written unconditionally, so lineReference, fillReference,
        // effectReference and fontReference must be non-null when writeTo runs.
        lineReference.writeTo("cs", writer, "lnRef");
        // Skipped while the scale still holds the NaN set at construction, for example when no
        // lineWidthScale child was read.
        if (!FloatUtil.isNaN(lineWidthScale))
            writeStringElement("cs", writer, "lineWidthScale", NumberParser.formatDouble(lineWidthScale), false);
        fillReference.writeTo("cs", writer, "fillRef");
        effectReference.writeTo("cs", writer, "effectRef");
        fontReference.writeTo("cs", writer, "fontRef");
        // Optional children are written only when present, after the references, in the order
        // shown.
        if (shapeProperties != null)
            shapeProperties.writeTo("cs", writer, "spPr");
        if (defaultRunProperties != null)
            defaultRunProperties.writeTo("cs", writer, "defRPr");
        if (bodyProperties != null)
            bodyProperties.writeTo("cs", writer, "bodyPr");
        if (extensionList != null)
            extensionList.writeTo("cs", writer, "extLst");
        writer.endElement();
    }

    public final StyleReference4 getLineReference() {
        return lineReference;
    }

    public final StyleReference4 getFillReference() {
        return fillReference;
    }

    public final StyleReference4 getEffectReference() {
        return effectReference;
    }

    public final StyleColorRef getFontReference() {
        return fontReference;
    }

    public final ShapeProperties2 getShapeProperties() {
        return shapeProperties;
    }

    public final DefaultRunProperties getDefaultRunProperties() {
        return defaultRunProperties;
    }

    public final BodyProperties getBodyProperties() {
        return bodyProperties;
    }
}
