package com.aspose.slides.internal.packaging2;

/**
 * Content type of a digital signature origin part ("application/vnd.openxmlformats-package.digital-signature-origin").
 */
public class DigitalSignatureOriginContentType extends ContentType {
    public DigitalSignatureOriginContentType() {
        super("application/vnd.openxmlformats-package.digital-signature-origin", "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin");
    }
}
