/*
 * Gives pivot table parts their media type and the pivotTable relationship type that links other
 * parts to them.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a pivot table part ("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotTable+xml").
 */
public class PivotTableContentType extends XmlPart {
    public PivotTableContentType() {
        // Because this is an XmlPart, PackageBuilder.createPart gives a new part of this type its
        // relationships part at once.
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotTable+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotTable");
    }
}
