/*
 * Reads the two page setup flags autoPageBreaks and fitToPage from the attributes of one element
 * and writes them back as 1 or 0, omitting any flag equal to its default. Child elements are
 * skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PageSetupPr extends ElementReader {
    private boolean autoPageBreaks;
    private boolean fitToPage;

    private static final NameIndex attributeNames = new NameIndex(
            "autoPageBreaks",
            "fitToPage");


    public PageSetupPr(final XmlReader reader) {
        initDefaults();

        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {

                switch (attributeNames.getIndex(localName)) {
                    case 0: //autoPageBreaks
                        autoPageBreaks = NumberParser.toBoolean(value);
                        return true;
                    case 1: //fitToPage
                        fitToPage = NumberParser.toBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public PageSetupPr() {
        initDefaults();
    }

    /**
     * autoPageBreaks defaults to true and fitToPage to false; writeTo compares against the same
     * values, so a flag left at its default disappears on write and reappears here on the next
     * read.
     */
    private void initDefaults() {
        autoPageBreaks = true;
        fitToPage = false;
    }

    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader reader, String elementName) {
        reader.writeAttribute(namespaceUri, elementName, null);

        // For example autoPageBreaks="0" reads as false and is written back as 0; a true value
        // writes nothing.
        if (autoPageBreaks != true)
            reader.writeUriAttribute("autoPageBreaks", autoPageBreaks ? "1" : "0");
        if (fitToPage != false)
            reader.writeUriAttribute("fitToPage", fitToPage ? "1" : "0");
        reader.writeEndElement();
    }

}
