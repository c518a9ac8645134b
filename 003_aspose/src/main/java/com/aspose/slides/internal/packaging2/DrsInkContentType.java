package com.aspose.slides.internal.packaging2;

/**
 * Content type of a down-level ink part ("application/vnd.ms-office.DrsInk+xml").
 */
public class DrsInkContentType extends XmlPart {
    public DrsInkContentType() {
        super("application/vnd.ms-office.DrsInk+xml", (String) null);
    }
}
