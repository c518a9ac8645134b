/*
 * Models table text styling: bold and italic settings held as ints, one font choice, one color
 * choice and an optional extension list. The reader constructor fills these from attributes and
 * children, recording each choice as a NamedElement that pairs the element name with its parsed
 * part. writeTo maps that name back through the same name table to pick the cast and write the
 * part under that name. addThemeableFont and addColor create empty choices for code that builds a
 * style, and bold or italic values equal to the defaults are left out on output.
 */
package com.aspose.slides.internal.odf;

public class TableTextStyle extends ElementReader {
    private int bold;

    public final int getBold()
    {
        return this.bold;
    }
    public final void setBold(int value)
    {
        this.bold = value;
    }

    private int italic;

    public final int getItalic()
    {
        return this.italic;
    }
    public final void setItalic(int value)
    {
        this.italic = value;
    }

    /**
     * Holds either a font or a fontRef part; the NamedElement's name tells which.
     */
    private NamedElement themeableFont;

    public final NamedElement getThemeableFont()
    { return themeableFont; }

    /**
     * Holds one of six color parts, keyed by the element name stored in the NamedElement.
     */
    private NamedElement color;

    public final NamedElement getColor()
    { return color; }

    private ExtensionList3 extensionList;

    public final Extension getExtensionList()
    { return extensionList; }

    /**
     * Computed once from "def" by the same parse used for the b and i attributes, so an attribute
     * written as def compares equal to the default and is dropped by writeTo.
     */
    public static final int defaultBold
            = com.aspose.slides.internal.odf.DefaultableInt.parse("def");
    public static final int defaultItalic
            = com.aspose.slides.internal.odf.DefaultableInt.parse("def");

    /**
     * initFields runs first, so a missing b or i attribute leaves the default, which writeTo then
     * omits.
     */
    public TableTextStyle(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.initFields();

        this.readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (styleElementNames.indexOf(name) ) {
                    case 0:
                        bold = com.aspose.slides.internal.odf.DefaultableInt.parse(value);
                        return true;

                    case 1:
                        italic = com.aspose.slides.internal.odf.DefaultableInt.parse(value);
                        return true;

                    default:
                        return false;
                }
            }
        });

        this.readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                // Cases 2 and 3 share themeableFont and cases 4 to 9 share color, so a later font
                // or color child replaces an earlier one; names 0 and 1 are attributes and fall to
                // default here.
                switch (styleElementNames.indexOf(reader.getLocalName() )) {
                    case 2:
                        themeableFont = new NamedElement("font", new ThemeFont(reader));
                        break;

                    case 3:
                        themeableFont = new NamedElement("fontRef", new ColorChoice3(reader));
                        break;

                    case 4:
                        color = new NamedElement("scrgbClr", new SrgbColor(reader));
                        break;

                    case 5:
                        color = new NamedElement("srgbClr", new ColorTransforms(reader));
                        break;

                    case 6:
                        color = new NamedElement("hslClr", new ColorTransform2(reader));
                        break;

                    case 7:
                        color = new NamedElement("sysClr", new SysColor(reader));
                        break;

                    case 8:
                        color = new NamedElement("schemeClr", new ColorTransformList(reader));
                        break;

                    case 9:
                        color = new NamedElement("prstClr", new PresetColor(reader));
                        break;

                    case 10:
                        extensionList = new ExtensionList3(reader);
                        break;

                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public TableTextStyle() {
        this.initFields();
    }

    private void initFields() {
        this.bold = defaultBold;
        this.italic = defaultItalic;
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, (String)null);

        // Only values that differ from the defaults are formatted back with DefaultableInt.format;
        // an unset bold or italic writes nothing.
        if (bold != defaultBold)
            writer.writeUriAttribute("b", com.aspose.slides.internal.odf.DefaultableInt.format(bold));

        if (italic != defaultItalic)
            writer.writeUriAttribute("i", com.aspose.slides.internal.odf.DefaultableInt.format(italic));

        if (themeableFont != null) {
            // The stored name, font or fontRef, picks the cast and is also the element name
            // written; a name outside cases 2 and 3 writes nothing.
            switch (styleElementNames.indexOf(themeableFont.getName()) ) {
                case 2:
                    ((ThemeFont) themeableFont.getElement()).writeTo("a", writer, themeableFont.getName());
                    break;

                case 3:
                    ((ColorChoice3) themeableFont.getElement()).writeTo("a", writer, themeableFont.getName());
                    break;

                default:
                    break;
            }
        }

        if (color != null) {
            // Same dispatch for the six color names, indices 4 to 9; each cast matches the part
            // type that the constructor or addColor paired with that name.
            switch (styleElementNames.indexOf(color.getName()) ) {
                case 4:
                    ((SrgbColor) color.getElement()).writeTo("a", writer, color.getName());
                    break;

                case 5:
                    ((ColorTransforms) color.getElement()).writeTo("a", writer, color.getName());
                    break;

                case 6:
                    ((ColorTransform2) color.getElement()).writeTo("a", writer, color.getName());
                    break;

                case 7:
                    ((SysColor) color.getElement()).writeTo("a", writer, color.getName());
                    break;

                case 8:
                    ((ColorTransformList) color.getElement()).writeTo("a", writer, color.getName());
                    break;

                case 9:
                    ((PresetColor) color.getElement()).writeTo("a", writer, color.getName());
                    break;

                default:
                    break;
            }
        }

        if (extensionList != null)
            extensionList.writeTo("a", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Because of the cast, this requires an ExtensionList3 or null, and it replaces any existing
     * list.
     */
    public final void setExtensionList(Extension extension) {
        this.extensionList = (ExtensionList3)extension;
    }

    /**
     * Throws if a color was already read or added, so this method creates at most one color; the
     * returned NamedElement carries an empty part to fill.
     */
    public final NamedElement addColor(String nodeName) {
        if (color != null)
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");

        // Example: addColor("sysClr") gives index 7 and stores a SysColor named sysClr, while a
        // non-color name such as "font" (index 2) or "b" (index 0) hits default and throws Wrong
        // element.
        switch (styleElementNames.indexOf(nodeName) ) {
            case 4:
                color = new NamedElement("scrgbClr", new SrgbColor());
                break;

            case 5:
                color = new NamedElement("srgbClr", new ColorTransforms());
                break;

            case 6:
                color = new NamedElement("hslClr", new ColorTransform2());
                break;

            case 7:
                color = new NamedElement("sysClr", new SysColor());
                break;

            case 8:
                color = new NamedElement("schemeClr", new ColorTransformList());
                break;

            case 9:
                color = new NamedElement("prstClr", new PresetColor());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", nodeName));
        }

        return color;
    }

    /**
     * Mirrors addColor for the font choice: only font and fontRef are accepted, and an existing
     * font or fontRef, whether read or added, makes it throw.
     */
    public final NamedElement addThemeableFont(String name) {
        if (themeableFont != null)
            throw new com.aspose.slides.exceptions.Exception("ThemeableFontStyles already is initialized.");

        switch (styleElementNames.indexOf(name) ) {
            case 2:
                themeableFont = new NamedElement("font", new ThemeFont());
                break;

            case 3:
                themeableFont = new NamedElement("fontRef", new ColorChoice3());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
        }

        return themeableFont;
    }

    /**
     * Indices 0 and 1 are attributes, 2 and 3 the font choices, 4 to 9 the colors and 10 the
     * extension list; every case number in this class depends on this order.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex styleElementNames = new com.aspose.slides.internal.conversion.NameIndex(
            "b",
            "i",
            "font",
            "fontRef",
            "scrgbClr",
            "srgbClr",
            "hslClr",
            "sysClr",
            "schemeClr",
            "prstClr",
            "extLst"
    );
}
