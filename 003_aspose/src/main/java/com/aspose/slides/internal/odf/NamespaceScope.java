/*
 * Captures an element's full markup as one string and later writes it back unchanged through a
 * UriMappingXmlReader. Before writing, writeTo strips declarations of four fixed namespace URIs
 * whose prefix the writer can already resolve, so the replayed markup does not declare them again.
 * The markup is fetched through getContent, which subclasses may override.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class NamespaceScope extends ElementReader {
    private String[] namespaceUris = {
            "http://schemas.openxmlformats.org/presentationml/2006/main",
            "http://schemas.openxmlformats.org/drawingml/2006/main",
            "http://schemas.openxmlformats.org/drawingml/2006/chart",
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships"
    };
    private String content;

    private void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        content = reader.readOuterXml();
    }

    NamespaceScope(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readContent(reader);
    }

    NamespaceScope() {

    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String nameOverride) {
        String content = getContent();
        // drop namespace declarations that the writer already has in scope
        for (String namespaceUri : namespaceUris) {
            String prefix1 = writer.resolveValue(namespaceUri);
            if (prefix1 != null) {
                // Only an exact match is removed: with presentationml resolved to p, the text
                // xmlns:p="…/presentationml/2006/main" goes away, but a single-quoted or
                // differently prefixed declaration stays.
                content = com.aspose.slides.ms.System.StringExtensions.replace(content,
                        com.aspose.slides.ms.System.StringExtensions.concat(" xmlns:", prefix1, "=\"", namespaceUri,
                                "\""), com.aspose.slides.ms.System.StringExtensions.EMPTY);
            }
        }
        writer.writeRaw(content);
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
