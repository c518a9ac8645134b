package com.aspose.slides.internal.packaging2;

/**
 * Content type of a binary ActiveX control data part ("application/vnd.ms-office.activeX").
 */
public class ActiveXContentType extends ContentType {
    public ActiveXContentType() {
        super("application/vnd.ms-office.activeX", "http://schemas.microsoft.com/office/2006/relationships/activeXControlBinary");
    }
}
