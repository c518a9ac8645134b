package com.aspose.slides.internal.packaging2;

/**
 * Content type of a ActiveX control properties part ("application/vnd.ms-office.activeX+xml").
 */
public class ActiveXXmlContentType extends XmlPart {
    public ActiveXXmlContentType() {
        super("application/vnd.ms-office.activeX+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/control");
    }
}
