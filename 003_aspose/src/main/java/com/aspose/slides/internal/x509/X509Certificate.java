package com.aspose.slides.internal.x509;

import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.security.auth.x500.X500Principal;

/**
 * An X.509 certificate, read from its DER encoding with the JDK's certificate factory, together
 * with the private key that belongs to it when one is known (a certificate read from a signature
 * has none; one loaded with its key can sign).
 */
public class X509Certificate
{
    private final java.security.cert.X509Certificate certificate;
    private final byte[] rawData;
    private final PrivateKey privateKey;

    /**
     * Reads a DER (or PEM) encoded certificate; the certificate has no private key.
     */
    public X509Certificate(byte[] rawData)
    {
        this(parse(rawData), null);
    }

    /**
     * Wraps a JDK certificate and its private key (null when unknown).
     */
    public X509Certificate(java.security.cert.X509Certificate certificate, PrivateKey privateKey)
    {
        this.certificate = certificate;
        this.privateKey = privateKey;
        try
        {
            this.rawData = certificate.getEncoded();
        }
        catch (java.security.cert.CertificateEncodingException e)
        {
            throw new com.aspose.slides.runtime.system.ArgumentException("The certificate cannot be encoded: " + e.getMessage());
        }
    }

    private static java.security.cert.X509Certificate parse(byte[] rawData)
    {
        if (rawData == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("rawData");
        try
        {
            return (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new java.io.ByteArrayInputStream(rawData));
        }
        catch (CertificateException e)
        {
            throw new com.aspose.slides.runtime.system.ArgumentException("The data is no X.509 certificate: " + e.getMessage());
        }
    }

    /**
     * The DER encoding of the certificate.
     */
    public byte[] getRawData()
    {
        return rawData.clone();
    }

    /**
     * The distinguished name of the issuer; getName gives it in RFC 2253 form.
     */
    public X500Principal getIssuerName()
    {
        return certificate.getIssuerX500Principal();
    }

    /**
     * The serial number as upper-case hexadecimal digits, most significant first.
     */
    public String getSerialNumber()
    {
        return certificate.getSerialNumber().toString(16).toUpperCase(java.util.Locale.ROOT);
    }

    /**
     * The private key of the certificate; null when the certificate was read without it.
     */
    public PrivateKey getPrivateKey()
    {
        return privateKey;
    }
}
