package com.aspose.slides;

/**
 * Digital signature object; holds the members its callers use.
 */
public interface IDigitalSignature {
    String getComments();

    void setComments(String value);

    /**
     * Whether the signature was verified against the signed content when it was read.
     */
    boolean isValid();
}
