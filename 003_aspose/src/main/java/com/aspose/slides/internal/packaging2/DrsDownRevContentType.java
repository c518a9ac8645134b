package com.aspose.slides.internal.packaging2;

/**
 * Content type of a down-level drawing document part ("application/vnd.ms-office.DrsDownRev+xml").
 */
public class DrsDownRevContentType extends XmlPart {
    public DrsDownRevContentType() {
        super("application/vnd.ms-office.DrsDownRev+xml", "http://schemas.microsoft.com/office/2006/relationships/downRev");
    }
}
