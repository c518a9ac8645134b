package com.aspose.slides.internal.xmldsig;

/**
 * The inclusive XML canonicalization transform (Canonical XML 1.0 without comments) applied to the
 * referenced data before its digest is computed.
 */
public class C14NTransform
{
    /**
     * The algorithm URI of the transform.
     */
    public String getAlgorithm()
    {
        return javax.xml.crypto.dsig.CanonicalizationMethod.INCLUSIVE;
    }
}
