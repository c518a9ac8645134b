package com.aspose.slides;

/**
 * Digital signature object; holds the members its callers use.
 */
public interface IDigitalSignature {
    String getComments();
}
