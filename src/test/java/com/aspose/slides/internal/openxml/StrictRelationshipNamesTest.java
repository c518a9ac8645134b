/*
 * Checks that XmlWriter.tryMapUri maps the transitional handoutMaster relationship type to its
 * strict form, keeping the last path segment whole rather than shortened.
 */
package com.aspose.slides.internal.openxml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Every strict relationship type keeps the name of its transitional counterpart. */
class StrictRelationshipNamesTest {

    @Test
    void handoutMasterKeepsItsFullName() {
        // A one-element array acts as the out parameter that tryMapUri fills with the mapped URI.
        String[] strict = new String[1];
        assertTrue(XmlWriter.tryMapUri(
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships/handoutMaster", strict));
        assertEquals("http://purl.oclc.org/ooxml/officeDocument/relationships/handoutMaster", strict[0]);
    }
}
