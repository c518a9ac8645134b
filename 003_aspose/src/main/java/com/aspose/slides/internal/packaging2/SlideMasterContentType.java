/*
 * Gives slide master parts their media type and the slideMaster relationship type, as an XML part
 * type.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a slide master part ("application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml").
 */
public class SlideMasterContentType extends XmlPart {
    public SlideMasterContentType() {
        // A new part of this type from PackageBuilder.createPart gets its relationships part at
        // once, because it is an XmlPart.
        super("application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");
    }
}
