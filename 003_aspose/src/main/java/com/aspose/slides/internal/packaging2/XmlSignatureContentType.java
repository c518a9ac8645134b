package com.aspose.slides.internal.packaging2;

/**
 * Content type of a XML digital signature part ("application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml").
 */
public class XmlSignatureContentType extends XmlPart {
    public XmlSignatureContentType() {
        super("application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml", "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/signature");
    }
}
