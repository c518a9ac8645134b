/*
 * Reads a sheet-properties element and writes it back, keeping nine attributes as fields and up to
 * three child elements as objects. The constructor first resets defaults, then handles attributes
 * through readAttributes, then handles children through readChildren. Both handlers look up names
 * in the same NameIndex. writeTo writes each attribute only when it differs from its default or is
 * non-null, then writes any child objects that are present, in a fixed order, and closes the
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SheetPr extends ElementReader {
    private boolean syncHorizontal;
    private boolean syncVertical;
    private String syncRef;
    private boolean transitionEvaluation;
    private boolean transitionEntry;
    private boolean published;
    private String codeName;
    private boolean filterMode;
    private boolean enableFormatConditionsCalculation;
    /**
     * This field and the two after it stay null unless the matching child element was read, and
     * writeTo skips whichever are null.
     */
    private ColorValue tabColor;
    private OutlinePr outlinePr;
    private PageSetupPr pageSetUpPr;

    // Attribute names first, then child element names.
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
        "syncHorizontal",
        "syncVertical",
        "syncRef",
        "transitionEvaluation",
        "transitionEntry",
        "published",
        "codeName",
        "filterMode",
        "enableFormatConditionsCalculation",
        "tabColor",
        "outlinePr",
        "pageSetUpPr");

    public SheetPr(XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
                @Override
                public boolean handle(String name, String value) {
                    switch (ATTRIBUTE_NAMES.indexOf(name)) {
                        case 0:
                            syncHorizontal = NumberParser.parseBoolean(value);
                            return true;
                        case 1:
                            syncVertical = NumberParser.parseBoolean(value);
                            return true;
                        case 2:
                            // syncRef and codeName are kept as raw strings with no parsing or
                            // checking.
                            syncRef = value;
                            return true;
                        case 3:
                            transitionEvaluation = NumberParser.parseBoolean(value);
                            return true;
                        case 4:
                            transitionEntry = NumberParser.parseBoolean(value);
                            return true;
                        case 5:
                            published = NumberParser.parseBoolean(value);
                            return true;
                        case 6:
                            codeName = value;
                            return true;
                        case 7:
                            filterMode = NumberParser.parseBoolean(value);
                            return true;
                        case 8:
                            enableFormatConditionsCalculation = NumberParser.parseBoolean(value);
                            return true;
                        default:
                            return false;
                    }
                }
            });
        // Children are matched against indexes 9 to 11 only, so a child whose name falls in the
        // attribute range, or is unknown, reaches default and returns false.
        readChildren(reader, new ElementReader.ChildHandler2() {
                @Override
                public boolean handle(XmlReader xmlReader) {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                        case 9:
                            // A repeated tabColor child replaces the earlier object; outlinePr and
                            // pageSetUpPr behave the same way.
                            tabColor = new ColorValue(reader);
                            break;
                        case 10:
                            outlinePr = new OutlinePr(reader);
                            break;
                        case 11:
                            pageSetUpPr = new PageSetupPr(reader);
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
            });
    }

    public SheetPr() {
        resetDefaults();
    }

    /**
     * syncRef and codeName are not assigned here and stay null, which writeTo treats as absent.
     */
    private void resetDefaults() {
        syncHorizontal = false;
        syncVertical = false;
        transitionEvaluation = false;
        transitionEntry = false;
        // published and enableFormatConditionsCalculation default to true, so writeTo writes them
        // only when they are false.
        published = true;
        filterMode = false;
        enableFormatConditionsCalculation = true;
    }
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        if (syncHorizontal) {
            writer.writeUriAttribute("syncHorizontal", syncHorizontal ? "1" : "0");
        }
        if (syncVertical) {
            writer.writeUriAttribute("syncVertical", syncVertical ? "1" : "0");
        }
        if (syncRef != null) {
            writer.writeUriAttribute("syncRef", syncRef);
        }
        if (transitionEvaluation) {
            writer.writeUriAttribute("transitionEvaluation", transitionEvaluation ? "1" : "0");
        }
        if (transitionEntry) {
            writer.writeUriAttribute("transitionEntry", transitionEntry ? "1" : "0");
        }
        // This branch runs only when published is false, so the value written is always "0".
        if (!published) {
            writer.writeUriAttribute("published", published ? "1" : "0");
        }
        if (codeName != null) {
            writer.writeUriAttribute("codeName", codeName);
        }
        if (filterMode) {
            writer.writeUriAttribute("filterMode", filterMode ? "1" : "0");
        }
        if (!enableFormatConditionsCalculation) {
            writer.writeUriAttribute("enableFormatConditionsCalculation", enableFormatConditionsCalculation ? "1" : "0");
        }
        // The children always follow the attributes in the order tabColor, outlinePr, pageSetUpPr
        // under the ssml prefix, whatever order they were read in.
        if (tabColor != null) {
            tabColor.writeTo("ssml", writer, "tabColor");
        }
        if (outlinePr != null) {
            outlinePr.writeTo("ssml", writer, "outlinePr");
        }
        if (pageSetUpPr != null) {
            pageSetUpPr.writeTo("ssml", writer, "pageSetUpPr");
        }
        writer.writeEndElement();
    }
}
