package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The font reference of a chart style entry (cs:fontRef, CT_FontReference): a font collection
 * index (major, minor or none), optional modifiers, at most one colour choice and an optional
 * style colour (cs:styleClr).
 */
public class StyleColorRef extends ElementReader {
    private byte index;
    private String modifiers;
    private NamedElement colorNode;
    private ColorTransforms3 transforms;

    public StyleColorRef(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (nameTable.getIndex(name)) {
                    case 0: {
                        StyleColorRef.this.index = FontCollectionIndexConverter.parse(value);
                        return true;
                    }
                    case 1: {
                        StyleColorRef.this.modifiers = value;
                        return true;
                    }
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // A later colour element replaces an earlier one: the schema allows only one.
                switch (nameTable.getIndex(child.getLocalName())) {
                    case 2: {
                        colorNode = new NamedElement("scrgbClr", new SrgbColor(child));
                        break;
                    }
                    case 3: {
                        colorNode = new NamedElement("srgbClr", new ColorTransforms(child));
                        break;
                    }
                    case 4: {
                        colorNode = new NamedElement("hslClr", new ColorTransform2(child));
                        break;
                    }
                    case 5: {
                        colorNode = new NamedElement("sysClr", new SysColor(child));
                        break;
                    }
                    case 6: {
                        colorNode = new NamedElement("schemeClr", new ColorTransformList(child));
                        break;
                    }
                    case 7: {
                        colorNode = new NamedElement("prstClr", new PresetColor(child));
                        break;
                    }
                    case 8: {
                        transforms = new ColorTransforms3(child);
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
     * A new reference to the major font (code 0), with no colour.
     */
    public StyleColorRef() {
    }

    /**
     * Index 0 and 1 are attributes; 2 to 7 are the colour-choice elements and 8 is "styleClr".
     */
    private static final NameIndex nameTable = new NameIndex("idx", "mods", "scrgbClr", "srgbClr", "hslClr", "sysClr",
            "schemeClr", "prstClr", "styleClr");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // idx is required by the schema, so it is always written.
        writer.writeUriAttribute("idx", FontCollectionIndexConverter.format(index));
        if (modifiers != null)
            writer.writeUriAttribute("mods", modifiers);
        if (colorNode != null)
            switch (nameTable.getIndex(colorNode.getName())) {
                case 2:
                    ((SrgbColor) colorNode.getValue()).writeTo("a", writer, colorNode.getName());
                    break;
                case 3:
                    ((ColorTransforms) colorNode.getValue()).writeTo("a", writer, colorNode.getName());
                    break;
                case 4:
                    ((ColorTransform2) colorNode.getValue()).writeTo("a", writer, colorNode.getName());
                    break;
                case 5:
                    ((SysColor) colorNode.getValue()).writeTo("a", writer, colorNode.getName());
                    break;
                case 6:
                    ((ColorTransformList) colorNode.getValue()).writeTo("a", writer, colorNode.getName());
                    break;
                case 7:
                    ((PresetColor) colorNode.getValue()).writeTo("a", writer, colorNode.getName());
                    break;
            }
        // The style colour is in the chart style namespace, the colour choice in DrawingML's.
        if (transforms != null)
            transforms.writeTo("cs", writer, "styleClr");
        writer.endElement();
    }

    /**
     * The font collection code: major 0, minor 1, none 2.
     */
    public final byte getIndex() {
        return index;
    }

    /**
     * The colour element under its name, or null when the reference has none.
     */
    public final NamedElement getColorNode() {
        return colorNode;
    }

    /**
     * The cs:styleClr element (its val and transforms), or null.
     */
    public final ColorTransforms3 getTransforms() {
        return transforms;
    }
}
