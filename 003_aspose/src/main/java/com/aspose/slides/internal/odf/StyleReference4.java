/*
 * Reads and writes a style reference made of a numeric "idx", an optional "mods", at most one
 * color choice and an optional style color. Each color child is parsed into a type-specific object
 * and stored with its element name in one NamedElement. writeTo reads that name back to pick the
 * cast, and the style color is a ColorTransforms3. Output order is fixed: idx, mods, the color
 * under prefix "a", then styleClr under "cs".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleReference4 extends ElementReader {
    /**
     * Stays 0 when no "idx" attribute is read, and is written in every case.
     */
    private long index;
    private String modifiers;
    /**
     * Only one color survives, because each color child overwrites the previous one. If both
     * srgbClr and schemeClr are present, the later one in the document is kept.
     */
    private NamedElement colorChoice;
    /**
     * Kept apart from colorChoice, so a reference may carry both.
     */
    private ColorTransforms3 styleColor;

    public StyleReference4(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (nameTable.getIndex(name)) {
                    case 0: {
                        // The index is converted to a long at read time, while "mods" stays raw
                        // text.
                        StyleReference4.this.index = parseLong(value);
                        return true;
                    }
                    case 1: {
                        StyleReference4.this.modifiers = value;
                        return true;
                    }
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Color names sit at indices 2 to 7 and "styleClr" at 8. Indices 0 and 1 are
                // attribute names and fall to the default.
                switch (nameTable.getIndex(reader.getLocalName())) {
                    case 2: {
                        // The stored name is the element's own name, so writeTo can emit it
                        // unchanged and choose the matching cast.
                        StyleReference4.this.colorChoice = new NamedElement("scrgbClr", new SrgbColor(reader));
                        break;
                    }
                    case 3: {
                        StyleReference4.this.colorChoice = new NamedElement("srgbClr", new ColorTransforms(reader));
                        break;
                    }
                    case 4: {
                        StyleReference4.this.colorChoice = new NamedElement("hslClr", new ColorTransform2(reader));
                        break;
                    }
                    case 5: {
                        StyleReference4.this.colorChoice = new NamedElement("sysClr", new SysColor(reader));
                        break;
                    }
                    case 6: {
                        StyleReference4.this.colorChoice = new NamedElement("schemeClr",
                                new ColorTransformList(reader));
                        break;
                    }
                    case 7: {
                        StyleReference4.this.colorChoice = new NamedElement("prstClr", new PresetColor(reader));
                        break;
                    }
                    case 8: {
                        // A second styleClr child replaces the first.
                        StyleReference4.this.styleColor = new ColorTransforms3(reader);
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
     * Leaves idx at 0 and all other parts null, so writeTo writes only the idx attribute on an
     * otherwise empty element.
     */
    public StyleReference4() {
    }

    /**
     * Positions must match the cases in both the child handler and writeTo.
     */
    private static final NameIndex nameTable = new NameIndex("idx", "mods", "scrgbClr", "srgbClr", "hslClr", "sysClr",
            "schemeClr", "prstClr", "styleClr");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // Written even when no idx was read, in which case it is the formatted 0.
        writer.writeUriAttribute("idx", NumberParser.formatLong(index));
        if (modifiers != null)
            writer.writeUriAttribute("mods", modifiers);
        if (colorChoice != null)
            switch (nameTable.getIndex(colorChoice.getName())) {
                case 2: {
                    SrgbColor scrgbClr = (SrgbColor) colorChoice.getValue();
                    scrgbClr.writeTo("a", writer, colorChoice.getName());
                    break;
                }
                case 3: {
                    ColorTransforms srgbClr = (ColorTransforms) colorChoice.getValue();
                    srgbClr.writeTo("a", writer, colorChoice.getName());
                    break;
                }
                case 4: {
                    ColorTransform2 hslClr = (ColorTransform2) colorChoice.getValue();
                    hslClr.writeTo("a", writer, colorChoice.getName());
                    break;
                }
                case 5: {
                    SysColor sysClr = (SysColor) colorChoice.getValue();
                    sysClr.writeTo("a", writer, colorChoice.getName());
                    break;
                }
                case 6: {
                    ColorTransformList schemeClr = (ColorTransformList) colorChoice.getValue();
                    schemeClr.writeTo("a", writer, colorChoice.getName());
                    break;
                }
                case 7: {
                    PresetColor prstClr = (PresetColor) colorChoice.getValue();
                    prstClr.writeTo("a", writer, colorChoice.getName());
                    break;
                }
            }


        // The style color uses the "cs" prefix, while the color choice above uses "a".
        if (styleColor != null)
            styleColor.writeTo("cs", writer, "styleClr");
        writer.endElement();
    }

    public final long getIndex() {
        return index;
    }

    public final NamedElement getColorChoice() {
        return colorChoice;
    }

    public final ColorTransforms3 getStyleColor() {
        return styleColor;
    }

    /**
     * The colour choice under the name the chart style reader uses.
     */
    public final NamedElement getColorNode() {
        return colorChoice;
    }

    /**
     * The cs:styleClr element under the name the chart style reader uses.
     */
    public final ColorTransforms3 getTransforms() {
        return styleColor;
    }
}
