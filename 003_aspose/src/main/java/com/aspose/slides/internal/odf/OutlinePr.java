/*
 * Holds four boolean outline flags read from the attributes of one element and writes them back,
 * keeping only values that differ from the defaults set in initDefaults. Reading starts from those
 * defaults, so attributes absent from the input keep them, and child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OutlinePr extends ElementReader {
    private boolean applyStyles;
    private boolean summaryBelow;
    private boolean summaryRight;
    private boolean showOutlineSymbols;


    private static final NameIndex attributeNames = new NameIndex(
            "applyStyles",
            "summaryBelow",
            "summaryRight",
            "showOutlineSymbols");


    public OutlinePr(final XmlReader reader) {
        initDefaults();

        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {

                switch (attributeNames.getIndex(localName)) {
                    case 0: //applyStyles
                        applyStyles = NumberParser.toBoolean(value);
                        return true;
                    case 1: //summaryBelow
                        summaryBelow = NumberParser.toBoolean(value);
                        return true;
                    case 2: //summaryRight
                        summaryRight = NumberParser.toBoolean(value);
                        return true;
                    case 3: //showOutlineSymbols
                        showOutlineSymbols = NumberParser.toBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Child elements carry nothing this class keeps, so they are passed over once the
        // attributes are read.
        skipChildren(reader);
    }

    public OutlinePr() {
        initDefaults();
    }

    /**
     * These defaults must match the comparisons in writeTo: a flag equal to its default is omitted
     * on write and restored from here on read, so a round trip keeps its value.
     */
    private void initDefaults() {
        applyStyles = false;
        summaryBelow = true;
        summaryRight = true;
        showOutlineSymbols = true;
    }

    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader reader, String elementName) {
        reader.writeAttribute(namespaceUri, elementName, null);

        // Each flag is written as 1 or 0 only when it differs from its default; for example
        // summaryBelow read as 0 becomes false and is written back as summaryBelow="0", while
        // applyStyles left false writes nothing.
        if (applyStyles != false)
            reader.writeUriAttribute("applyStyles", applyStyles ? "1" : "0");
        if (summaryBelow != true)
            reader.writeUriAttribute("summaryBelow", summaryBelow ? "1" : "0");
        if (summaryRight != true)
            reader.writeUriAttribute("summaryRight", summaryRight ? "1" : "0");
        if (showOutlineSymbols != true)
            reader.writeUriAttribute("showOutlineSymbols", showOutlineSymbols ? "1" : "0");
        reader.writeEndElement();
    }

}
