/*
 * Pairs cell metadata parts with the sheetMetadata relationship type URI as an XML part type.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a cell metadata part ("application/vnd.openxmlformats-officedocument.spreadsheetml.sheetMetadata+xml").
 */
public class SheetMetadataContentType extends XmlPart {
    public SheetMetadataContentType() {
        // The content type comes first, then the relationship type URI.
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.sheetMetadata+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/sheetMetadata");
    }
}
