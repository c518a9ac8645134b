/*
 * Pairs the pivot cache definition media type with the relationship type URI that points at such
 * parts, as an XML part type.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a pivot cache definition part ("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheDefinition+xml").
 */
public class PivotCacheDefinitionContentType extends XmlPart {
    public PivotCacheDefinitionContentType() {
        // The first string is the content type and the second is the relationship type URI.
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheDefinition+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheDefinition");
    }
}
