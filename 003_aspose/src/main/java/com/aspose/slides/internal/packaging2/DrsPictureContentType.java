package com.aspose.slides.internal.packaging2;

/**
 * Content type of a down-level picture part ("application/vnd.ms-office.DrsPicture+xml").
 */
public class DrsPictureContentType extends XmlPart {
    public DrsPictureContentType() {
        super("application/vnd.ms-office.DrsPicture+xml", (String) null);
    }
}
