/*
 * Writes a small presentation fragment through UriMappingXmlReader into a StringWriter and checks
 * which URIs come out in strict form. The int mode picks the behaviour: the tests use 2 for
 * mapping and 1 for preserving. A third test calls XmlWriter.tryMapUri directly for relationship
 * types and a foreign namespace.
 */
package com.aspose.slides.internal.openxml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.ms.convert.fileio.StringWriter;
import org.junit.jupiter.api.Test;

/**
 * The writer that puts transitional namespace and relationship URIs out under their strict
 * (ISO/IEC 29500 strict) names when mapping is on.
 */
class StrictUriMappingTest {

    private static final String PML = "http://schemas.openxmlformats.org/presentationml/2006/main";
    private static final String TABLE = "http://schemas.openxmlformats.org/drawingml/2006/table";

    /**
     * The first call opens the p:sld root, as the startsWith checks show, so its xmlns:p
     * declaration carries the namespace the mode produces. The two writeEndElement calls close
     * graphicData and then the root.
     */
    private static String writeGraphicData(int mode) {
        StringWriter text = new StringWriter();
        UriMappingXmlReader writer = new UriMappingXmlReader(text, mode);
        writer.writeAttribute("p", "sld", PML);
        writer.writeStartElement("p", "graphicData", PML);
        writer.writeUriAttribute("uri", TABLE);
        writer.writeUriAttribute("name", TABLE);
        writer.writeEndElement();
        writer.writeEndElement();
        writer.flush();
        return text.toString();
    }

    @Test
    void mappingModeWritesStrictNamespaceAndUriAttribute() {
        String xml = writeGraphicData(2);
        assertTrue(xml.startsWith("<p:sld xmlns:p=\"http://purl.oclc.org/ooxml/presentationml/main\">"), xml);
        // Only an attribute named "uri" carries a mapped value.
        assertTrue(xml.contains("uri=\"http://purl.oclc.org/ooxml/drawingml/table\""), xml);
        // The name attribute gets the same table URI through the same method yet stays
        // transitional, so mapping depends on the attribute being named uri.
        assertTrue(xml.contains("name=\"" + TABLE + "\""), xml);
    }

    @Test
    void preservingModeWritesUrisUnchanged() {
        String xml = writeGraphicData(1);
        assertTrue(xml.startsWith("<p:sld xmlns:p=\"" + PML + "\">"), xml);
        assertTrue(xml.contains("uri=\"" + TABLE + "\""), xml);
    }

    @Test
    void relationshipTypesMapToStrictNames() {
        String[] strict = new String[1];
        assertTrue(XmlWriter.tryMapUri(
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout", strict));
        assertEquals("http://purl.oclc.org/ooxml/officeDocument/relationships/slideLayout", strict[0]);
        // The bare relationships namespace maps as well as the types under it, while an unknown
        // URI returns false.
        assertTrue(XmlWriter.tryMapUri("http://schemas.openxmlformats.org/officeDocument/2006/relationships", strict));
        assertEquals("http://purl.oclc.org/ooxml/officeDocument/relationships", strict[0]);
        assertFalse(XmlWriter.tryMapUri("http://example.com/ns", strict));
    }
}
