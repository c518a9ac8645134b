package com.aspose.slides.internal.packaging2;

/**
 * Content type of a pivot cache records part ("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheRecords+xml").
 */
public class PivotCacheRecordsContentType extends XmlPart {
    public PivotCacheRecordsContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheRecords+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheRecords");
    }
}
