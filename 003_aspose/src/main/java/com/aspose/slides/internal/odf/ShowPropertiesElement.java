/*
 * Holds print-related show settings (what to print, colour mode and three boolean switches) plus
 * an optional extension list. They are read from XML attributes and one child, or left at their
 * defaults. Both constructors start from resetDefaults. writeTo emits each attribute only when it
 * differs from its default, so an element with default values is written with no attributes apart
 * from an extension list child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShowPropertiesElement extends ElementReader {

    /**
     * Indices 0 to 4 are attributes and 5 is the extLst child; the cases below rely on this order.
     */
    private static final NameIndex attributeNames = new NameIndex(new String[]{"prnWhat", "clrMode", "hiddenSlides",
            "scaleToFitPaper", "frameSlides", "extLst"});

    private int printWhat;
    private int colorMode;

    private ExtensionList extensionList;
    /**
     * The defaults come from parsing "slides" and "clr" through the same converters that parse
     * input, so they share its encoding and writeTo can compare them directly.
     */
    public static final int defaultPrintWhat = PrintWhatConverter.parse("slides");
    public static final int defaultColorMode = ColorModeConverter.parse("clr");


    private boolean hiddenSlides;

    private boolean scaleToFitPaper;

    private boolean frameSlides;


    public ShowPropertiesElement(XmlReader reader) {
        // Setting defaults first means any attribute missing from the input keeps its default
        // value.
        resetDefaults();

        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                int declaredName = attributeNames.indexOf(name);
                switch (declaredName) {
                    case 0: {
                        printWhat = PrintWhatConverter.parse(value);
                        return true;
                    }

                    case 1: {
                        colorMode = ColorModeConverter.parse(value);
                        return true;
                    }

                    case 2: {
                        hiddenSlides = NumberParser.parseBoolean(value);
                        return true;
                    }

                    case 3: {
                        scaleToFitPaper = NumberParser.parseBoolean(value);
                        return true;
                    }

                    case 4: {
                        frameSlides = NumberParser.parseBoolean(value);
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
                    case 5: {
                        extensionList = new ExtensionList(reader);
                        return true;
                    }

                    default:
                        return false;
                }
            }
        });
    }

    public ShowPropertiesElement() {
        resetDefaults();
    }


    /**
     * The values set here are the ones writeTo compares against; the booleans are compared
     * implicitly, because only true is written.
     */
    private void resetDefaults() {
        printWhat = defaultPrintWhat;
        colorMode = defaultColorMode;

        hiddenSlides = false;

        scaleToFitPaper = false;

        frameSlides = false;
    }

    /**
     * Writes element fields to XML.
     *
     * @param writer Xml writer.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        // For example, reading prnWhat="slides" gives the same code as defaultPrintWhat, so
        // writing that element back omits prnWhat.
        if (this.printWhat != defaultPrintWhat) {
            writer.writeUriAttribute("prnWhat", PrintWhatConverter.format(this.printWhat));
        }

        if (this.colorMode != defaultColorMode) {
            writer.writeUriAttribute("clrMode", ColorModeConverter.format(this.colorMode));
        }

        // Booleans are written only when true, so the conditional inside always yields "1".
        if (this.hiddenSlides) {
            writer.writeUriAttribute("hiddenSlides", this.hiddenSlides ? "1" : "0");
        }

        if (this.scaleToFitPaper) {
            writer.writeUriAttribute("scaleToFitPaper", this.scaleToFitPaper ? "1" : "0");
        }

        if (this.frameSlides) {
            writer.writeUriAttribute("frameSlides", this.frameSlides ? "1" : "0");
        }

        // The extension list comes after every attribute call, because attributes cannot be added
        // once child content has been written.
        if (this.extensionList != null) {
            this.extensionList.writeTo("p", writer, "extLst");
        }

        writer.writeEndElement();
    }


}
