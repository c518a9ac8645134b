/*
 * Models a slide background as one bwMode attribute plus at most one child, either bgPr
 * (FillEffectProperties) or bgRef (BackgroundReference), wrapped in a NamedElement. The element
 * name stored in the NamedElement decides which type writeTo casts to. The XmlReader constructor
 * fills this state from markup. The no-argument constructor, setBlackWhiteMode and initBackground
 * build the same state in code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BackgroundProperties extends ElementReader {
    /**
     * Black-and-white mode as a BwModeConverter code. It starts at WHITE, and writeTo leaves it
     * out while it keeps that value.
     */
    private byte blackWhiteMode;
    /**
     * The single background choice, null until it is read or initialised. Its name, "bgPr" or
     * "bgRef", selects the cast in writeTo.
     */
    private NamedElement background;

    public BackgroundProperties(XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String str1, String str2) {
                // Names are looked up by position in BACKGROUND_NAMES (bwMode 0, bgPr 1, bgRef 2),
                // so only bwMode is taken as an attribute and any other returns false.
                switch (BACKGROUND_NAMES.indexOf(str1)) {
                    case 0:
                        blackWhiteMode = BwModeConverter.parse(str2);
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader1) {
                // If both bgPr and bgRef appear as children, the later one overwrites the earlier,
                // so only one survives.
                switch (BACKGROUND_NAMES.indexOf(reader.getLocalName())) {
                    case 1:
                        background = new NamedElement("bgPr", new FillEffectProperties(reader));
                        break;
                    case 2:
                        background = new NamedElement("bgRef", new BackgroundReference(reader));
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public BackgroundProperties() {
        initFields();
    }

    private void initFields() {
        blackWhiteMode = WHITE;
    }

    @Override
    public void writeTo(String str, UriMappingXmlReader writer, String str2) {
        // Every attribute and child write happens between this call and writer.endElement() at the
        // end.
        writer.writeAttribute(str, str2, null);
        // A background with no bwMode, or one from the default constructor, therefore writes no
        // bwMode attribute.
        if (blackWhiteMode != WHITE)
            writer.writeUriAttribute("bwMode", BwModeConverter.format(blackWhiteMode));

        if (background != null) {
            switch (BACKGROUND_NAMES.indexOf(background.getName())) {
                case 1:
                    ((FillEffectProperties) background.getElement()).writeTo("p", writer, background.getName());
                    break;
                case 2:
                    ((BackgroundReference) background.getElement()).writeTo("p", writer, background.getName());
                    break;
            }
        }

        writer.endElement();
    }

    /**
     * Creates an empty child for code-built backgrounds and throws if one already exists. A name
     * outside bgPr and bgRef throws as well: initBackground("bwMode") gives index 0, falls to
     * default and raises "Wrong element: bwMode".
     */
    public final NamedElement initBackground(String str) {
        if (background != null)
            throw new Exception("Background already is initialized.");

        switch (BACKGROUND_NAMES.indexOf(str)) {
            case 1:
                background = new NamedElement("bgPr", new FillEffectProperties());
                break;
            case 2:
                background = new NamedElement("bgRef", new BackgroundReference());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", str));

        }

        return background;
    }

    public final byte getBlackWhiteMode() {
        return blackWhiteMode;
    }

    public final void setBlackWhiteMode(byte blackWhiteMode) {
        this.blackWhiteMode = blackWhiteMode;
    }

    public final NamedElement getBackground() {
        return background;
    }

    private static final NameIndex BACKGROUND_NAMES = new NameIndex("bwMode", "bgPr", "bgRef");
    public static final byte WHITE = BwModeConverter.parse("white");
}
