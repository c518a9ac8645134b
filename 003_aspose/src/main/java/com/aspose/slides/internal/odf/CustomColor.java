/*
 * Reads and writes a named custom color: an optional "name" attribute and at most one color child.
 * The child is kept as a NamedElement that pairs its element name with the object parsed from it.
 * Reading fills name from attributes and then picks the color object from the child's local name.
 * writeTo uses that stored name both to choose the cast and as the element name it writes, so a
 * color read from "hslClr" is written back as "hslClr".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CustomColor extends ElementReader {
    private String name;
    /**
     * Null until a recognised color child is read; the name inside it is always one of keys
     * positions 1 to 6.
     */
    private NamedElement colorChoice;
    private static final NameIndex keys;

    public CustomColor(XmlReader reader) {
        super();
        // Starts name as the empty string, so writeTo can leave the attribute out when none was
        // read.
        this.initName();
        this.readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (CustomColor.keys.indexOf(name)) {
                    case 0: {
                        CustomColor.this.name = value;
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        this.readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Each recognised child replaces colorChoice, so when there are two color children
                // only the last one is kept; an unknown child returns false and leaves colorChoice
                // as it was.
                switch (CustomColor.keys.indexOf(reader.getLocalName())) {
                    case 1: {
                        CustomColor.this.colorChoice = new NamedElement("scrgbClr", new SrgbColor(reader));
                        break;
                    }
                    case 2: {
                        CustomColor.this.colorChoice = new NamedElement("srgbClr", new ColorTransforms(reader));
                        break;
                    }
                    case 3: {
                        CustomColor.this.colorChoice = new NamedElement("hslClr", new ColorTransform2(reader));
                        break;
                    }
                    case 4: {
                        CustomColor.this.colorChoice = new NamedElement("sysClr", new SysColor(reader));
                        break;
                    }
                    case 5: {
                        CustomColor.this.colorChoice = new NamedElement("schemeClr", new ColorTransformList(reader));
                        break;
                    }
                    case 6: {
                        CustomColor.this.colorChoice = new NamedElement("prstClr", new PresetColor(reader));
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                // Reached only through one of the six matched cases, so every recognised child is
                // reported as handled.
                return true;
            }
        });
    }

    public CustomColor() {
        this.initName();
    }

    private void initName() {
        this.name = "";
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // An empty name, which is the default, writes no "name" attribute.
        if (!"".equals(this.name)) {
            writer.writeUriAttribute("name", this.name);
        }
        if (this.colorChoice != null) {
            // The stored element name is looked up in keys again; because the reader stored the
            // same strings it matched, each case's cast agrees with the type built for that name.
            // A name outside positions 1 to 6 writes no child.
            switch (CustomColor.keys.indexOf(this.colorChoice.getName())) {
                case 1: {
                    ((SrgbColor) this.colorChoice.getValue()).writeTo("a", writer, this.colorChoice.getName());
                    break;
                }
                case 2: {
                    ((ColorTransforms) this.colorChoice.getValue()).writeTo("a", writer, this.colorChoice.getName());
                    break;
                }
                case 3: {
                    ((ColorTransform2) this.colorChoice.getValue()).writeTo("a", writer, this.colorChoice.getName());
                    break;
                }
                case 4: {
                    ((SysColor) this.colorChoice.getValue()).writeTo("a", writer, this.colorChoice.getName());
                    break;
                }
                case 5: {
                    ((ColorTransformList) this.colorChoice.getValue()).writeTo("a", writer, this.colorChoice.getName());
                    break;
                }
                case 6: {
                    ((PresetColor) this.colorChoice.getValue()).writeTo("a", writer, this.colorChoice.getName());
                    break;
                }
                default: {
                    break;
                }
            }
        }
        writer.writeEndElement();
    }

    static {
        // Position 0 is the only attribute; positions 1 to 6 are the color child names, in the
        // order both the reading and the writing switches use.
        keys = new NameIndex("name", "scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");
    }
}
