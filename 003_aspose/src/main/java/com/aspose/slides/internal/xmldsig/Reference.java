package com.aspose.slides.internal.xmldsig;

import java.util.ArrayList;
import java.util.List;

/**
 * One reference of a signature to sign: the URI of the signed data (a same-document reference
 * such as "#idPackageObject"), its type, the digest algorithm and the transforms applied before
 * the digest.
 */
public class Reference
{
    private String uri;
    private String type;
    private String digestMethod = javax.xml.crypto.dsig.DigestMethod.SHA1;
    private final List<C14NTransform> transformChain = new ArrayList<C14NTransform>();

    public String getUri()
    {
        return uri;
    }

    public void setUri(String value)
    {
        uri = value;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String value)
    {
        type = value;
    }

    /**
     * The URI of the digest algorithm; SHA-1 until set.
     */
    public String getDigestMethod()
    {
        return digestMethod;
    }

    public void setDigestMethod(String value)
    {
        digestMethod = value;
    }

    /**
     * The transforms applied, in order, to the referenced data before its digest.
     */
    public List<C14NTransform> getTransformChain()
    {
        return transformChain;
    }
}
