/*
 * Gives shared strings parts their media type and the sharedStrings relationship type URI.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a shared strings part ("application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml").
 */
public class SharedStringsContentType extends XmlPart {
    public SharedStringsContentType() {
        // Being an XmlPart, a new part of this type from PackageBuilder.createPart gets its
        // relationships part immediately.
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings");
    }
}
