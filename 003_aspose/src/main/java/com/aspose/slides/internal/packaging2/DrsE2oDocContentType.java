package com.aspose.slides.internal.packaging2;

/**
 * Content type of a down-level graphic frame document part ("application/vnd.ms-office.DrsE2oDoc+xml").
 */
public class DrsE2oDocContentType extends XmlPart {
    public DrsE2oDocContentType() {
        super("application/vnd.ms-office.DrsE2oDoc+xml", "http://schemas.microsoft.com/office/2006/relationships/graphicFrameDoc");
    }
}
