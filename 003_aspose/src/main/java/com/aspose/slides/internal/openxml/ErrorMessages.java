package com.aspose.slides.internal.openxml;

/**
 * The messages that License reports when a licence cannot be loaded, read through an anonymous
 * subclass (new ErrorMessages() { }.expired). Their texts are hidden in this code base and are not
 * restored here: each message is only its key, the name of its field.
 */
public class ErrorMessages {
    public final String xmlParseFailed = "xmlParseFailed";
    public final String signatureFailed = "signatureFailed";
    public final String verificationFailed = "verificationFailed";
    public final String signatureInvalid = "signatureInvalid";
    public final String blackListed = "blackListed";
    public final String blackListMissing = "blackListMissing";
    public final String blackListLoadFailed = "blackListLoadFailed";
    public final String productFamilyMismatch = "productFamilyMismatch";
    public final String expired = "expired";
    public final String licenseExpired = "licenseExpired";
    public final String unknownEdition = "unknownEdition";
}
